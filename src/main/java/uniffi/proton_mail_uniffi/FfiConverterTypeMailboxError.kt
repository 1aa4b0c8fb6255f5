/*
 * Converts MailboxException to and from a native buffer: a 4-byte variant tag, then the message as
 * a string. Read and write must agree on the tag numbering.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * A flat error: its Int variant, 1-based in declaration order, then its message.
 */
internal object FfiConverterTypeMailboxError : FfiConverterRustBuffer<MailboxException> {
    override fun read(buf: ByteBuffer): MailboxException {
        val variant = buf.getInt()
        val message = FfiConverterString.read(buf)
        // Only tag 1 exists here, so any other tag fails the call instead of producing a variant.
        return when (variant) {
            1 -> MailboxException.NotFound(message)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: MailboxException) = 4 + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: MailboxException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is MailboxException.NotFound -> 1
            }
        )
        FfiConverterString.write(value.message ?: "", buf)
    }
}
