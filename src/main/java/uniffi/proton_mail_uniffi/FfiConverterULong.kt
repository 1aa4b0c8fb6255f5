/*
 * Reinterprets the same 64 bits, so a ULong above Long.MAX_VALUE travels as a negative Long:
 * ULong.MAX_VALUE becomes -1 and lifts back unchanged.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * Carried in a Long of the same bits.
 */
internal object FfiConverterULong : FfiConverter<ULong, Long> {
    override fun lift(value: Long) = value.toULong()

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: ULong) = value.toLong()

    override fun allocationSize(value: ULong) = 8

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
