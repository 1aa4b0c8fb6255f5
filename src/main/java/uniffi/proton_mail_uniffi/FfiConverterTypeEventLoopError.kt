/*
 * Converts EventLoopException to and from a serialized buffer; the exception's companion handler
 * lifts native errors through this converter.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * A flat error: its Int variant, 1-based in declaration order, then its message.
 */
internal object FfiConverterTypeEventLoopError : FfiConverterRustBuffer<EventLoopException> {
    override fun read(buf: ByteBuffer): EventLoopException {
        val variant = buf.getInt()
        val message = FfiConverterString.read(buf)
        // Http is the only variant, so any other number, such as 2, throws.
        return when (variant) {
            1 -> EventLoopException.Http(message)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * A null message counts as an empty string, so it reserves 4 + 4 = 8 bytes.
     */
    override fun allocationSize(value: EventLoopException) = 4 + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: EventLoopException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is EventLoopException.Http -> 1
            }
        )
        FfiConverterString.write(value.message ?: "", buf)
    }
}
