/*
 * Converts a LocalAttachmentMetadata to and from a byte buffer by handing each of its six fields,
 * in one fixed order, to that field's own converter. write emits the fields, read consumes them in
 * the same order to rebuild the record, and allocationSize sums the per-field size estimates.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

import uniffi.proton_api_mail.FfiConverterTypeDisposition

internal object FfiConverterTypeLocalAttachmentMetadata: FfiConverterRustBuffer<LocalAttachmentMetadata> {
    /**
     * The constructor arguments are positional, so this order must match write exactly. Swapping
     * the two ULong or the two String reads would mix up id with size, or name with mimeType,
     * without raising any error.
     */
    override fun read(buf: ByteBuffer) = LocalAttachmentMetadata(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeAttachmentId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeDisposition.read(buf),
    )

    override fun allocationSize(value: LocalAttachmentMetadata) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterOptionalTypeAttachmentId.allocationSize(value.`rid`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterULong.allocationSize(value.`size`) +
            FfiConverterString.allocationSize(value.`mimeType`) +
            FfiConverterTypeDisposition.allocationSize(value.`disposition`)
    )

    override fun write(value: LocalAttachmentMetadata, buf: ByteBuffer) {
            FfiConverterULong.write(value.`id`, buf)
            FfiConverterOptionalTypeAttachmentId.write(value.`rid`, buf)
            FfiConverterString.write(value.`name`, buf)
            FfiConverterULong.write(value.`size`, buf)
            FfiConverterString.write(value.`mimeType`, buf)
            FfiConverterTypeDisposition.write(value.`disposition`, buf)
    }
}
