/*
 * Serializes a list of LocalConversation, whose item converter lives in the proton_mail_db
 * package, as an Int count followed by each item.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

import uniffi.proton_mail_db.FfiConverterTypeLocalConversation
import uniffi.proton_mail_db.LocalConversation

internal object FfiConverterSequenceTypeLocalConversation : FfiConverterRustBuffer<List<LocalConversation>> {
    /**
     * A count of 0 yields an empty list and reads nothing more.
     */
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeLocalConversation.read(buf) }

    override fun allocationSize(value: List<LocalConversation>) = 4 + value.sumOf { FfiConverterTypeLocalConversation.allocationSize(it) }

    override fun write(value: List<LocalConversation>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeLocalConversation.write(it, buf) }
    }
}
