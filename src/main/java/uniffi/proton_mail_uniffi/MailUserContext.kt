/*
 * Wraps a native Rust user mail context, held as a JNA pointer, so Kotlin can read mail settings,
 * open live label queries, and run initialization, logout and event polling. Each method borrows
 * the pointer through callWithPointer and calls an exported native function with a status
 * out-parameter. It then lifts the raw result into a Kotlin type with an FfiConverter. Suspending
 * methods pass the future handle returned by the native call to uniffiRustCallAsync, together with
 * the void-future poll, complete and free functions. The native object is released by a clean
 * action registered with UniffiLib.CLEANER when the wrapper is built.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_mail.FfiConverterTypeMailSettings
import uniffi.proton_api_mail.MailSettings

/**
 * A wrapper built from a Pointer takes over that native handle; one built from NoPointer has no
 * native object, so calls on it fail.
 */
public open class MailUserContext: FFIObject, MailUserContextInterface {

    /**
     * @suppress
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * Creates an object with no connected Rust object; any attempt to actually use it
     * will fail.
     */
    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * @suppress
     */
    override val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        // The pointer is nullable: when it is null, the free function is not called.
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailusercontext(ptr, status)
                }
            }
        }
    }

    /**
     * @suppress
     */
    override fun uniffiClonePointer(): Pointer {
        // Asks the native side for a new pointer to the same object. The pointer!! assertion
        // throws when this wrapper has no pointer.
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailusercontext(pointer!!, status)
        }
    }

    /**
     * Get the current mail settings.
     */
    @Throws(MailContextException::class)
    override fun `mailSettings`(): MailSettings =
        callWithPointer {
    // A native error reported through the status is turned by MailContextException.ErrorHandler
    // into a thrown MailContextException.
    uniffiRustCallWithError(MailContextException.ErrorHandler) { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusercontext_mail_settings(it, _status)
}
    }.let {
            // Lifting runs after callWithPointer has returned, so the wrapper's pointer is no
            // longer borrowed while the returned value is decoded into MailSettings.
            FfiConverterTypeMailSettings.lift(it)
    }

    
    /**
     * Create an observable query for the folder labels of the user.
     */
    override fun `newFolderLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery =
        callWithPointer {
    // The callback is lowered into a form the native side can invoke later. No error handler is
    // given, so only uniffiRustCall's default status handling applies.
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusercontext_new_folder_labels_observed_query(
                it, FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`), _status)
}
    }.let {
            // The returned native handle becomes a MailLabelsLiveQuery wrapper.
            FfiConverterTypeMailLabelsLiveQuery.lift(it)
    }

    
    /**
     * Create an observable query for the user labels of the user.
     */
    override fun `newLabelLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery =
        callWithPointer {
    // Same shape as the folder query; only the native function differs.
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusercontext_new_label_labels_observed_query(
                it, FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`), _status)
}
    }.let {
            FfiConverterTypeMailLabelsLiveQuery.lift(it)
    }

    
    /**
     * Create an observable query for the system labels of the user.
     */
    override fun `newSystemLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery =
        callWithPointer {
    // Same shape as the folder and user label queries, calling the system-labels native function.
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusercontext_new_system_labels_observed_query(
                it, FfiConverterTypeMailboxLiveQueryUpdatedCallback.lower(`cb`), _status)
}
    }.let {
            FfiConverterTypeMailLabelsLiveQuery.lift(it)
    }

    
    /**
     * Initialize the context.
     */
    @Throws(MailContextException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `initialize`(`cb`: MailUserContextInitializationCallback) {
        // Suspending call
        return uniffiRustCallAsync(
            callWithPointer {
    // The native call starts a future and returns its handle immediately. uniffiRustCallAsync then
    // polls it, completes it, frees it, and maps the empty result to Unit. The callback is lowered
    // once and passed in with the pointer.
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusercontext_initialize(
                it, 
                FfiConverterTypeMailUserContextInitializationCallback.lower(`cb`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            // lift function
            { _ -> Unit },
            
            // Error FFI converter
            MailContextException.ErrorHandler,
        )
    }

    
    /**
     * Logout the user context.
     */
    @Throws(MailContextException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `logout`() {
        // Suspending call
        return uniffiRustCallAsync(
            callWithPointer {
    // Uses the same void-future functions and error handler as initialize, with no arguments
    // besides the pointer.
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusercontext_logout(
                it, 
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            // lift function
            { _ -> Unit },
            
            // Error FFI converter
            MailContextException.ErrorHandler,
        )
    }

    
    /**
     * Poll for new events.
     */
    @Throws(EventLoopException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `pollEvents`() {
        // Suspending call
        return uniffiRustCallAsync(
            callWithPointer {
    // Unlike initialize and logout, failures here go through EventLoopException.ErrorHandler, so
    // callers catch EventLoopException rather than MailContextException.
    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailusercontext_poll_events(
                it, 
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            // lift function
            { _ -> Unit },
            
            // Error FFI converter
            EventLoopException.ErrorHandler,
        )
    }

    
    /**
     * The companion object is empty.
     */
    public companion object


}
