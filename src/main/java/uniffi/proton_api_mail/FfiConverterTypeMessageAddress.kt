/*
 * Serializes MessageAddress field by field into a ByteBuffer: two strings, three ProtonBoolean
 * flags, then an optional string. read, write and allocationSize must name the same fields in the
 * same order, because the bytes carry no field tags and a mismatch would shift every later field.
 * allocationSize sums each field's own size, so a buffer can be sized before write fills it.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

import uniffi.proton_api_core.FfiConverterTypeProtonBoolean

public object FfiConverterTypeMessageAddress: FfiConverterRustBuffer<MessageAddress> {
    override fun read(buf: ByteBuffer): MessageAddress {
        return MessageAddress(
            address = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            isProton = FfiConverterTypeProtonBoolean.read(buf),
            displaySenderImage = FfiConverterTypeProtonBoolean.read(buf),
            isSimpleLogin = FfiConverterTypeProtonBoolean.read(buf),
            bimiSelector = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: MessageAddress): Int {
        return (FfiConverterString.allocationSize(value.address)
                + FfiConverterString.allocationSize(value.name)
                + FfiConverterTypeProtonBoolean.allocationSize(value.isProton)
                + FfiConverterTypeProtonBoolean.allocationSize(value.displaySenderImage)
                + FfiConverterTypeProtonBoolean.allocationSize(value.isSimpleLogin)
                + FfiConverterOptionalString.allocationSize(value.bimiSelector))
    }

    override fun write(value: MessageAddress, buf: ByteBuffer) {
        FfiConverterString.write(value.address, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterTypeProtonBoolean.write(value.isProton, buf)
        FfiConverterTypeProtonBoolean.write(value.displaySenderImage, buf)
        FfiConverterTypeProtonBoolean.write(value.isSimpleLogin, buf)
        FfiConverterOptionalString.write(value.bimiSelector, buf)
    }
}
