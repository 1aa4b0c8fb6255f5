/*
 * Serializes an optional list of attachment metadata, with the item converter handling each
 * element, so the bytes are the flag, the count and the items back to back.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 followed by the list: its Int count, then the items.
 */
internal object FfiConverterOptionalSequenceTypeLocalAttachmentMetadata : FfiConverterRustBuffer<List<LocalAttachmentMetadata>?> {
    override fun read(buf: ByteBuffer): List<LocalAttachmentMetadata>? =
        if (buf.get().toInt() == 0) null else List(buf.getInt()) { FfiConverterTypeLocalAttachmentMetadata.read(buf) }

    /**
     * The 5 is the flag byte plus the Int count, so an empty list takes 5 bytes and null takes 1.
     */
    override fun allocationSize(value: List<LocalAttachmentMetadata>?) =
        if (value == null) 1 else 5 + value.sumOf { FfiConverterTypeLocalAttachmentMetadata.allocationSize(it) }

    override fun write(value: List<LocalAttachmentMetadata>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            buf.putInt(value.size)
            value.forEach { FfiConverterTypeLocalAttachmentMetadata.write(it, buf) }
        }
    }
}
