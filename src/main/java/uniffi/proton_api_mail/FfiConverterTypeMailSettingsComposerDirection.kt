/*
 * Stores each MailSettingsComposerDirection as a fixed 4-byte int, its ordinal plus one, so the
 * values written start at 1. read subtracts one, and an int below 1 or past the last constant
 * raises a RuntimeException.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeMailSettingsComposerDirection: FfiConverterRustBuffer<MailSettingsComposerDirection> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsComposerDirection.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsComposerDirection) = 4

    override fun write(value: MailSettingsComposerDirection, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
