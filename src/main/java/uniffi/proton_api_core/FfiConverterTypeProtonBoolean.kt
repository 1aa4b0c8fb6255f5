/*
 * Serializes ProtonBoolean as a 4-byte Int equal to its ordinal plus one, so FALSE is 1 and TRUE
 * is 2; read turns 0 or any tag above 2 into a RuntimeException.
 */
package uniffi.proton_api_core

import java.nio.ByteBuffer

public object FfiConverterTypeProtonBoolean: FfiConverterRustBuffer<ProtonBoolean> {
    override fun read(buf: ByteBuffer) = try {
        ProtonBoolean.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ProtonBoolean) = 4

    override fun write(value: ProtonBoolean, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
