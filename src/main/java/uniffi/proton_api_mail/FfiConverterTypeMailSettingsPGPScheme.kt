/*
 * Converts MailSettingsPgpScheme using tags that start at 1 in declaration order, so reordering
 * the enum changes the wire form. A tag outside 1 to values().size makes read fail.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeMailSettingsPGPScheme: FfiConverterRustBuffer<MailSettingsPgpScheme> {
    override fun read(buf: ByteBuffer) = try {
        MailSettingsPgpScheme.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailSettingsPgpScheme) = 4

    override fun write(value: MailSettingsPgpScheme, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
