/*
 * Moves a Long across the FFI unchanged: lift and lower are identity, and inside a buffer it takes
 * 8 bytes.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long) = value

    override fun read(buf: ByteBuffer) = buf.getLong()

    override fun lower(value: Long) = value

    override fun allocationSize(value: Long) = 8

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
