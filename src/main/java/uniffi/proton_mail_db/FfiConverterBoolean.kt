/*
 * Moves a Boolean across the FFI as one byte, and read and write reuse lift and lower.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any non-zero byte lifts to true, so a 2 reads as true.
     */
    override fun lift(value: Byte) = value.toInt() != 0

    override fun read(buf: ByteBuffer) = lift(buf.get())

    override fun lower(value: Boolean): Byte = if (value) 1 else 0

    override fun allocationSize(value: Boolean) = 1

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
