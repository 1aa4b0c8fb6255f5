package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Lowering gives the native side its own reference; lifting wraps a reference the library handed
 * over.
 */
internal object FfiConverterTypeMailboxConversationLiveQuery : FfiConverter<MailboxConversationLiveQuery, Pointer> {
    /**
     * Each call makes a new native reference, so every lowered value must be freed by whoever
     * receives it.
     */
    override fun lower(value: MailboxConversationLiveQuery): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer) = MailboxConversationLiveQuery(value)

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MailboxConversationLiveQuery) = 8

    override fun write(value: MailboxConversationLiveQuery, buf: ByteBuffer) {
        // Writing lowers first, so each serialized object carries its own new reference, sent as a
        // 64-bit address.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
