/*
 * Maps MailSettingsViewMode to a 4-byte integer and back, adding one to the ordinal on write and
 * subtracting one on read.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeMailSettingsViewMode: FfiConverterRustBuffer<MailSettingsViewMode> {
    override fun read(buf: ByteBuffer): MailSettingsViewMode {
        return try {
            MailSettingsViewMode.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: MailSettingsViewMode): Int = 4

    override fun write(value: MailSettingsViewMode, buf: ByteBuffer) {
        // The constant with ordinal 2 is written as 3, and read turns 3 back into index 2.
        buf.putInt(value.ordinal + 1)
    }
}
