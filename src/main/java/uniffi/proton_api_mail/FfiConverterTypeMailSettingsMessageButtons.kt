/*
 * Maps MailSettingsMessageButtons to a 4-byte int, its ordinal plus one, so 0 never appears. read
 * looks up values() at the int minus one, and any out-of-range int raises a RuntimeException
 * wrapping the index error.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeMailSettingsMessageButtons: FfiConverterRustBuffer<MailSettingsMessageButtons> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsMessageButtons.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsMessageButtons) = 4

    override fun write(value: MailSettingsMessageButtons, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
