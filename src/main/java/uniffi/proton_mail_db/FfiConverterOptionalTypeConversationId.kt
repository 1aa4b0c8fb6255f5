/*
 * Writes a nullable ConversationId as 0 for null, or as 1 followed by the id in string form, and
 * reads it back the same way.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeConversationId : FfiConverterRustBuffer<ConversationId?> {
    override fun read(buf: ByteBuffer): ConversationId? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    /**
     * For null the size is exactly 1 byte, the flag alone.
     */
    override fun allocationSize(value: ConversationId?) =
        if (value == null) 1 else 1 + FfiConverterString.allocationSize(value)

    override fun write(value: ConversationId?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
