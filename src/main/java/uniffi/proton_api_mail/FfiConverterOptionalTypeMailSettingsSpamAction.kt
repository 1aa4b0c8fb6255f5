/*
 * Encodes a nullable MailSettingsSpamAction: the byte 0 stands for null, and otherwise the byte 1
 * comes before the 4-byte enum tag. Any nonzero presence byte counts as present, and the reserved
 * size matches the written size.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeMailSettingsSpamAction : FfiConverterRustBuffer<MailSettingsSpamAction?> {
    override fun read(buf: ByteBuffer): MailSettingsSpamAction? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeMailSettingsSpamAction.read(buf)

    override fun allocationSize(value: MailSettingsSpamAction?) =
        if (value == null) 1 else 1 + FfiConverterTypeMailSettingsSpamAction.allocationSize(value)

    override fun write(value: MailSettingsSpamAction?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailSettingsSpamAction.write(value, buf)
        }
    }
}
