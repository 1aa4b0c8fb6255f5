/*
 * Writes an Int element count, then each AttachmentMetadata in list order; read builds a List of
 * that many elements in the same order. An empty list is just the 4-byte count, and a negative
 * count makes List() throw.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeAttachmentMetadata : FfiConverterRustBuffer<List<AttachmentMetadata>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeAttachmentMetadata.read(buf) }

    override fun allocationSize(value: List<AttachmentMetadata>) = 4 + value.sumOf { FfiConverterTypeAttachmentMetadata.allocationSize(it) }

    override fun write(value: List<AttachmentMetadata>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeAttachmentMetadata.write(it, buf) }
    }
}
