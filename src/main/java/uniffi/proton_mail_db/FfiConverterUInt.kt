/*
 * Moves a UInt across the FFI as a 4-byte Int that holds the same bits.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterUInt: FfiConverter<UInt, Int> {
    /**
     * The conversion keeps the bits, so an Int of -1 lifts to 4294967295.
     */
    override fun lift(value: Int): UInt {
        return value.toUInt()
    }

    override fun read(buf: ByteBuffer): UInt {
        return lift(buf.getInt())
    }

    override fun lower(value: UInt): Int {
        return value.toInt()
    }

    override fun allocationSize(value: UInt) = 4

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
