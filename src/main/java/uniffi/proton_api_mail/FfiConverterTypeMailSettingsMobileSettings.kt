/*
 * Serializes MailSettingsMobileSettings as its two fields in declaration order: isCustom's 4-byte
 * tag, then actions as length-prefixed UTF-8. read passes them to the constructor by position, so
 * the order must match write. For example, TRUE with "ab" gives the Int 2, the Int 2, then two
 * bytes.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

import uniffi.proton_api_core.FfiConverterTypeProtonBoolean

public object FfiConverterTypeMailSettingsMobileSettings: FfiConverterRustBuffer<MailSettingsMobileSettings> {
    override fun read(buf: ByteBuffer) = MailSettingsMobileSettings(
        FfiConverterTypeProtonBoolean.read(buf),
        FfiConverterString.read(buf),
    )

    override fun allocationSize(value: MailSettingsMobileSettings) = (
        FfiConverterTypeProtonBoolean.allocationSize(value.isCustom) +
        FfiConverterString.allocationSize(value.actions)
    )

    override fun write(value: MailSettingsMobileSettings, buf: ByteBuffer) {
        FfiConverterTypeProtonBoolean.write(value.isCustom, buf)
        FfiConverterString.write(value.actions, buf)
    }
}
