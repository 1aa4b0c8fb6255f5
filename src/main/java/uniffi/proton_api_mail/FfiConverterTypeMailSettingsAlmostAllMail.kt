/*
 * Encodes MailSettingsAlmostAllMail as a 4-byte int equal to its ordinal plus one, so the first
 * constant is written as 1. read reverses this and rejects any int outside 1..count with a
 * RuntimeException.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeMailSettingsAlmostAllMail: FfiConverterRustBuffer<MailSettingsAlmostAllMail> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsAlmostAllMail.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsAlmostAllMail) = 4

    override fun write(value: MailSettingsAlmostAllMail, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
