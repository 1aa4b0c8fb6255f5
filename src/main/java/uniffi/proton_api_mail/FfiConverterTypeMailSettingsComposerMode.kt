/*
 * Writes a MailSettingsComposerMode as a 4-byte int, its ordinal plus one, so the second constant
 * becomes 2. read indexes values() with the int minus one, and turns a bad index into a
 * RuntimeException.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeMailSettingsComposerMode: FfiConverterRustBuffer<MailSettingsComposerMode> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsComposerMode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsComposerMode) = 4

    override fun write(value: MailSettingsComposerMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
