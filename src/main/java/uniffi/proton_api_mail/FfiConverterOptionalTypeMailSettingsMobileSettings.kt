/*
 * Encodes a nullable MailSettingsMobileSettings as a tag byte followed, when present, by its two
 * fields. A present value reserves 1, plus 4 for the ProtonBoolean, plus 4 and three per char of
 * actions; with empty actions that is 9 bytes, and exactly 9 are written.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeMailSettingsMobileSettings : FfiConverterRustBuffer<MailSettingsMobileSettings?> {
    override fun read(buf: ByteBuffer): MailSettingsMobileSettings? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeMailSettingsMobileSettings.read(buf)

    override fun allocationSize(value: MailSettingsMobileSettings?) =
        if (value == null) 1 else 1 + FfiConverterTypeMailSettingsMobileSettings.allocationSize(value)

    override fun write(value: MailSettingsMobileSettings?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailSettingsMobileSettings.write(value, buf)
        }
    }
}
