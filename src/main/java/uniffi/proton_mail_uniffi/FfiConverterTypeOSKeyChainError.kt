/*
 * Converts OsKeyChainException to and from a native buffer: a 4-byte variant tag, then the message
 * as a string, with tag 1 as the only variant.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * A flat error: its Int variant, 1-based in declaration order, then its message.
 */
internal object FfiConverterTypeOSKeyChainError : FfiConverterRustBuffer<OsKeyChainException> {
    override fun read(buf: ByteBuffer): OsKeyChainException {
        val variant = buf.getInt()
        val message = FfiConverterString.read(buf)
        return when (variant) {
            1 -> OsKeyChainException.Os(message)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Four bytes for the tag plus the string's size; a null message counts as empty, matching what
     * write puts in the buffer.
     */
    override fun allocationSize(value: OsKeyChainException) = 4 + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: OsKeyChainException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is OsKeyChainException.Os -> 1
            }
        )
        FfiConverterString.write(value.message ?: "", buf)
    }
}
