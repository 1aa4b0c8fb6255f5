/*
 * Serializes a nullable MailboxException as a presence byte followed, when present, by the error's
 * own serialized form from FfiConverterTypeMailboxError.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeMailboxError : FfiConverterRustBuffer<MailboxException?> {
    /**
     * Null here means no error, and an exception that is present is returned as a value, not
     * thrown.
     */
    override fun read(buf: ByteBuffer): MailboxException? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeMailboxError.read(buf)

    override fun allocationSize(value: MailboxException?) =
        if (value == null) 1 else 1 + FfiConverterTypeMailboxError.allocationSize(value)

    override fun write(value: MailboxException?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailboxError.write(value, buf)
        }
    }
}
