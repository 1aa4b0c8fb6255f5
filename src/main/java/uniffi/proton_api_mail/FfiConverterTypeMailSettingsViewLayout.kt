/*
 * Converts MailSettingsViewLayout to and from a 4-byte integer holding the constant's ordinal plus
 * one, so write and read must keep that offset in step.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeMailSettingsViewLayout: FfiConverterRustBuffer<MailSettingsViewLayout> {
    override fun read(buf: ByteBuffer): MailSettingsViewLayout {
        return try {
            // A stored 0 or too large a number misses the array and is rethrown below.
            MailSettingsViewLayout.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: MailSettingsViewLayout): Int = 4

    override fun write(value: MailSettingsViewLayout, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
