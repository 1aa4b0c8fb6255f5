/*
 * Wraps a native live query by pointer: methods reach it through callWithPointer and
 * uniffiRustCall, and the cleaner frees it once.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_mail_db.LocalConversation

/**
 * The conversations of one mailbox, kept up to date by the event loop; its callback hears of each
 * change until disconnect().
 */
open class MailboxConversationLiveQuery : FFIObject {

    constructor(pointer: Pointer) : super(pointer)

    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * The clean action holds only the pointer, never this, so the wrapper can still become
     * unreachable and have its native object freed.
     */
    override val cleanable: UniffiCleaner.Cleanable =
        UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailboxconversationlivequery(ptr, status)
                }
            }
        }
    }

    /**
     * Clones through the library, so native code gets its own reference that stays valid after
     * this wrapper is freed.
     */
    override fun uniffiClonePointer(): Pointer = uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailboxconversationlivequery(pointer!!, status)
    }

    fun `disconnect`() = callWithPointer {
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_disconnect(it, status)
        }
    }

    /**
     * Lifted from the returned buffer on each call, so every read is a fresh snapshot and not a
     * cached list.
     */
    fun `value`(): List<LocalConversation> = FfiConverterSequenceTypeLocalConversation.lift(
        callWithPointer {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_value(it, status)
            }
        }
    )

    companion object
}
