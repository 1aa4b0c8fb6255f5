/*
 * Maps LabelType constants to a four-byte integer of the ordinal plus one, and back again.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeLabelType: FfiConverterRustBuffer<LabelType> {
    override fun read(buf: ByteBuffer): LabelType {
        return try {
                LabelType.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: LabelType) = 4

    override fun write(value: LabelType, buf: ByteBuffer) {
        // Writes ordinal 0 as 1, so the subtraction in read restores the same constant.
        buf.putInt(value.ordinal + 1)
    }
}
