/*
 * Serializes the MailUserContextInitializationStage enum as a 4-byte Int equal to its ordinal plus
 * one.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeMailUserContextInitializationStage : FfiConverterRustBuffer<MailUserContextInitializationStage> {
    override fun read(buf: ByteBuffer) = try {
        // The value is 1-based, so 1 maps to the first constant, and a 0 or a number past the last
        // constant throws.
        MailUserContextInitializationStage.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MailUserContextInitializationStage) = 4

    override fun write(value: MailUserContextInitializationStage, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
