/*
 * Serializes Disposition constants as a four-byte integer equal to the ordinal plus one, and
 * reverses the shift on read.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeDisposition: FfiConverterRustBuffer<Disposition> {
    override fun read(buf: ByteBuffer): Disposition {
        return try {
                // An index error from a stored 0, a negative value or a too-large value is
                // rethrown as a RuntimeException.
                Disposition.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: Disposition) = 4

    override fun write(value: Disposition, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
