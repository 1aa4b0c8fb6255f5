/*
 * Encodes a nullable ExternalId as a tag byte followed, when present, by its string form. null
 * writes the single byte 0; "x" writes 1, then the Int 1, then one byte: six bytes out of 8
 * reserved.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeExternalId : FfiConverterRustBuffer<ExternalId?> {
    override fun read(buf: ByteBuffer): ExternalId? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    override fun allocationSize(value: ExternalId?) =
        if (value == null) 1 else 1 + FfiConverterString.allocationSize(value)

    override fun write(value: ExternalId?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
