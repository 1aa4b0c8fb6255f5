/*
 * Encodes AddressType constants as a four-byte integer holding the ordinal plus one, and decodes
 * that integer back.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeAddressType: FfiConverterRustBuffer<AddressType> {
    override fun read(buf: ByteBuffer): AddressType {
        return try {
                // A stored 1 maps to the first constant; a 0 or any value past the last constant
                // is rejected.
                AddressType.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: AddressType) = 4

    override fun write(value: AddressType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
