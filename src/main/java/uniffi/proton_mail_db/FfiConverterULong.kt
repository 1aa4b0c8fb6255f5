/*
 * Moves a ULong across the FFI as an 8-byte Long that holds the same bits.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong {
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    /**
     * Values above Long.MAX_VALUE become negative, so ULong.MAX_VALUE lowers to -1.
     */
    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
