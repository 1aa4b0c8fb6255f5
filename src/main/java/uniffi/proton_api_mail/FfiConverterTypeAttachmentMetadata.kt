/*
 * Serializes AttachmentMetadata as its five fields laid back to back in a byte buffer: id, size,
 * name, MIME type and disposition.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

public object FfiConverterTypeAttachmentMetadata: FfiConverterRustBuffer<AttachmentMetadata> {
    override fun read(buf: ByteBuffer): AttachmentMetadata {
        // Fields are read positionally, in the same order that write emits them, so reordering
        // either side shifts every later field.
        return AttachmentMetadata(
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeDisposition.read(buf),
        )
    }

    /**
     * Sums each field's own size to give the byte count that write will need; the disposition
     * always counts as 4 bytes.
     */
    override fun allocationSize(value: AttachmentMetadata) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterULong.allocationSize(value.size) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.mimeType) +
            FfiConverterTypeDisposition.allocationSize(value.disposition)
    )

    override fun write(value: AttachmentMetadata, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterULong.write(value.size, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.mimeType, buf)
        FfiConverterTypeDisposition.write(value.disposition, buf)
    }
}
