/*
 * Maps SessionError to a 4-byte tag equal to ordinal + 1, so NETWORK is 1 and INVALID_SESSION is
 * 2.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeSessionError : FfiConverterRustBuffer<SessionError> {
    override fun read(buf: ByteBuffer) = try {
        // A tag of 0 or 3 indexes outside the array and becomes a RuntimeException.
        SessionError.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SessionError) = 4

    override fun write(value: SessionError, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
