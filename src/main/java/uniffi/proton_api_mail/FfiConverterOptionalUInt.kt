/*
 * Encodes a nullable UInt as a tag byte, 0 for null and 1 otherwise, followed by
 * FfiConverterUInt's encoding when present. read accepts any nonzero tag as present.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterOptionalUInt : FfiConverterRustBuffer<UInt?> {
    override fun read(buf: ByteBuffer): UInt? =
        if (buf.get().toInt() == 0) null else FfiConverterUInt.read(buf)

    override fun allocationSize(value: UInt?) =
        if (value == null) 1 else 1 + FfiConverterUInt.allocationSize(value)

    override fun write(value: UInt?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterUInt.write(value, buf)
        }
    }
}
