/*
 * Wraps a native mailbox handle in a Kotlin object that can come from a raw pointer, from a user
 * context plus label id, or from the inbox factory. Each native call runs through uniffiRustCall,
 * which takes a status out-parameter. A cleaner registered at construction frees the handle once
 * the object is unreachable.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

open class Mailbox : FFIObject, MailboxInterface {

    /**
     * @suppress
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * @suppress
     */
    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * Create a new mailbox for the given label.
     */
    constructor(`ctx`: MailUserContext, `labelId`: kotlin.ULong) :
        this(
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_new(FfiConverterTypeMailUserContext.lower(`ctx`),FfiConverterULong.lower(`labelId`),status)
})

    /**
     * The handle is registered at construction so the native mailbox gets freed after the Kotlin
     * object becomes unreachable; the action keeps only the pointer, because keeping this would
     * leave the object always reachable.
     */
    override val cleanable: UniffiCleaner.Cleanable =
        UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer means there is no native object, so no free call is made.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailbox(ptr, status)
                }
            }
        }
    }

    /**
     * @suppress
     */
    override fun uniffiClonePointer(): Pointer {
        // Gets a second native handle to the same mailbox; pointer!! throws if this object holds
        // no pointer.
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailbox(pointer!!, status)
        }
    }

    // Create a new live query that's attached to the given `limit`.
    override fun `newConversationLiveQuery`(`limit`: kotlin.Long, `cb`: MailboxLiveQueryUpdatedCallback): MailboxConversationLiveQuery =
        FfiConverterTypeMailboxConversationLiveQuery.lift(
        callWithPointer {
    // The limit and callback are converted to native form, and the returned handle is lifted into
    // a MailboxConversationLiveQuery.
    uniffiRustCall() { status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailbox_new_conversation_live_query(it,FfiConverterLong.lower(`limit`),FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`),status)
}
    })

    
    companion object {
        // Unlike the label constructor, this factory surfaces native failures as MailboxException.
        fun `inbox`(`ctx`: MailUserContext): Mailbox =
            Mailbox(uniffiRustCallWithError(MailboxException) { status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(FfiConverterTypeMailUserContext.lower(`ctx`),status)
})
        
    }
    
}
