/*
 * Serializes a nullable AttachmentId as a presence byte followed, when present, by its string
 * form, using the string converter for everything but the flag.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeAttachmentId : FfiConverterRustBuffer<AttachmentId?> {
    /**
     * A zero flag returns null and consumes just that one byte.
     */
    override fun read(buf: ByteBuffer): AttachmentId? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    override fun allocationSize(value: AttachmentId?) =
        if (value == null) 1 else 1 + FfiConverterString.allocationSize(value)

    override fun write(value: AttachmentId?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
