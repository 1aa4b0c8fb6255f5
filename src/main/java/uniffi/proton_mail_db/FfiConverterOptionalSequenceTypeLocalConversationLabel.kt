/*
 * Serializes an optional list of conversation labels; read and write must walk the same layout,
 * since read trusts the count to know how many items follow.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 followed by the list: its Int count, then the items.
 */
internal object FfiConverterOptionalSequenceTypeLocalConversationLabel : FfiConverterRustBuffer<List<LocalConversationLabel>?> {
    /**
     * A zero flag yields null without reading a count, and any other flag value is taken as
     * present.
     */
    override fun read(buf: ByteBuffer): List<LocalConversationLabel>? =
        if (buf.get().toInt() == 0) null else List(buf.getInt()) { FfiConverterTypeLocalConversationLabel.read(buf) }

    override fun allocationSize(value: List<LocalConversationLabel>?) =
        if (value == null) 1 else 5 + value.sumOf { FfiConverterTypeLocalConversationLabel.allocationSize(it) }

    override fun write(value: List<LocalConversationLabel>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            buf.putInt(value.size)
            value.forEach { FfiConverterTypeLocalConversationLabel.write(it, buf) }
        }
    }
}
