package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * A Boolean crosses as one byte, 0 or 1; any non-zero byte lifts to true.
 */
internal object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    override fun lift(value: Byte) = value.toInt() != 0

    override fun read(buf: ByteBuffer) = lift(buf.get())

    /**
     * Only 0 and 1 are ever written, so a lowered value lifts back unchanged.
     */
    override fun lower(value: Boolean): Byte = if (value) 1 else 0

    override fun allocationSize(value: Boolean) = 1

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
