/*
 * Declares the JNA binding to the native mail component: each function maps by name onto an
 * exported native symbol, with object handles as Pointer, serialized values as RustBuffer.ByValue,
 * booleans as Byte and callback-interface handles as Long. Synchronous calls report failure
 * through a trailing UniffiRustCallStatus out-parameter. Object methods without that parameter
 * instead return a future handle, which is driven through the typed rust_future poll, complete and
 * free functions. Object lifetimes are managed by the clone and free pairs, and buffers by the
 * rustbuffer functions. The companion's lazy INSTANCE loads the library once, checks its contract
 * version and checksums, and registers all six callback interfaces before handing the binding out.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Library
import com.sun.jna.Pointer

/**
 * JNA resolves each function below by its exact name, so renaming one, or changing a parameter's
 * type or order, breaks the call at runtime rather than at compile time.
 */
internal interface UniffiLib : Library {
    /**
     * Clone and free act on the native object's shared reference count: clone returns a pointer
     * holding one more reference, and each pointer obtained must be released once through the
     * matching free function. If the count is decremented twice, the object can be dropped while
     * another pointer still uses it.
     */
    fun uniffi_proton_mail_uniffi_fn_clone_loginflow(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
/**
 * Releases one reference taken by clone or by a constructor; after this call the pointer passed in
 * must not be used again.
 */
fun uniffi_proton_mail_uniffi_fn_free_loginflow(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * Boolean results cross the boundary as a Byte, where 0 means false and 1 means true; the caller
 * must also inspect the status after the call before trusting the byte.
 */
fun uniffi_proton_mail_uniffi_fn_method_loginflow_is_awaiting_2fa(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
fun uniffi_proton_mail_uniffi_fn_method_loginflow_is_logged_in(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
/**
 * No status parameter here because the call is asynchronous: the returned Pointer is a future
 * handle, and errors surface only when the matching rust_future_complete function fills its
 * status. The email and password buffers are handed over by value, so the caller must not free
 * them afterwards.
 */
fun uniffi_proton_mail_uniffi_fn_method_loginflow_login(
        `ptr`: Pointer,
        `email`: RustBuffer.ByValue,
        `password`: RustBuffer.ByValue,
    ): Pointer
/**
 * Also returns a future handle rather than a result; it follows the same poll, complete and free
 * sequence as login.
 */
fun uniffi_proton_mail_uniffi_fn_method_loginflow_submit_totp(
        `ptr`: Pointer,
        `code`: RustBuffer.ByValue,
    ): Pointer
/**
 * Synchronous again: the returned Pointer is an object handle, not a future, and it carries its
 * own reference that must later go to the matching free function.
 */
fun uniffi_proton_mail_uniffi_fn_method_loginflow_to_user_context(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_clone_mailcontext(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_free_mailcontext(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * Takes three directory strings and a debug flag as Byte. keyChain is a Long callback handle,
 * while networkCallback travels as a serialized buffer instead of a bare handle. The returned
 * context pointer is only meaningful if the status reports success.
 */
fun uniffi_proton_mail_uniffi_fn_constructor_mailcontext_new(
        `sessionDir`: RustBuffer.ByValue,
        `userDir`: RustBuffer.ByValue,
        `logDir`: RustBuffer.ByValue,
        `logDebug`: Byte,
        `keyChain`: Long,
        `networkCallback`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_method_mailcontext_is_network_connected(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
/**
 * The cb buffer is serialized, matching networkCallback in the constructor; the returned
 * login-flow pointer is a new reference the caller owns.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailcontext_new_login_flow(
        `ptr`: Pointer,
        `cb`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
/**
 * online is the boolean lowered to a Byte, 1 for connected and 0 for not.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailcontext_set_network_connected(
        `ptr`: Pointer,
        `online`: Byte,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * The result arrives as one serialized buffer, which the caller must decode and then release, even
 * though it describes several stored sessions.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailcontext_stored_sessions(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
/**
 * session is passed as a raw object pointer, so the caller must still hold a live reference to it
 * for the duration of the call.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailcontext_user_context_from_session(
        `ptr`: Pointer,
        `session`: Pointer,
        `cb`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_clone_maillabelslivequery(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_free_maillabelslivequery(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_disconnect(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * Returns the current snapshot as a serialized buffer; each call yields a fresh buffer that the
 * reader must free.
 */
fun uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_value(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
fun uniffi_proton_mail_uniffi_fn_clone_mailusercontext(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_free_mailusercontext(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * Like logout and poll_events, this returns a future handle, and cb is a Long handle to a
 * registered callback object rather than a buffer.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailusercontext_initialize(
        `ptr`: Pointer,
        `cb`: Long,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_method_mailusercontext_logout(
        `ptr`: Pointer,
    ): Pointer
/**
 * The return type is the RustBuffer class of a different package, so Kotlin's types will not let
 * this value be passed to this interface's rustbuffer_free; it must be read and released with that
 * package's helpers.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailusercontext_mail_settings(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): uniffi.proton_api_mail.RustBuffer.ByValue
/**
 * The folder, label and system label queries share this shape: a Long callback handle in, and a
 * live-query object pointer out that must eventually be freed.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailusercontext_new_folder_labels_observed_query(
        `ptr`: Pointer,
        `cb`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_method_mailusercontext_new_label_labels_observed_query(
        `ptr`: Pointer,
        `cb`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_method_mailusercontext_new_system_labels_observed_query(
        `ptr`: Pointer,
        `cb`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_method_mailusercontext_poll_events(
        `ptr`: Pointer,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_clone_mailbox(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_free_mailbox(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * A constructor taking the user context pointer as ctx; the mailbox it returns is a separate
 * object with its own reference.
 */
fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(
        `ctx`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
/**
 * labelId crosses the boundary as a plain Long rather than a serialized buffer.
 */
fun uniffi_proton_mail_uniffi_fn_constructor_mailbox_new(
        `ctx`: Pointer,
        `labelId`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
/**
 * Both limit and the callback handle are Longs; the result is a synchronous object pointer, not a
 * future.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailbox_new_conversation_live_query(
        `ptr`: Pointer,
        `limit`: Long,
        `cb`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_clone_mailboxconversationlivequery(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_free_mailboxconversationlivequery(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * Disconnecting only stops the query; the handle still holds a reference and still needs its free
 * call.
 */
fun uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_disconnect(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_method_mailboxconversationlivequery_value(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
fun uniffi_proton_mail_uniffi_fn_clone_storedsession(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun uniffi_proton_mail_uniffi_fn_free_storedsession(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_method_storedsession_email(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
fun uniffi_proton_mail_uniffi_fn_method_storedsession_name(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
/**
 * Like mail_settings, these two results use another package's RustBuffer type and must be decoded
 * and released with that package's helpers.
 */
fun uniffi_proton_mail_uniffi_fn_method_storedsession_session_id(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): uniffi.proton_api_core.RustBuffer.ByValue
fun uniffi_proton_mail_uniffi_fn_method_storedsession_user_id(
        `ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): uniffi.proton_api_core.RustBuffer.ByValue
/**
 * Each init_callback function hands the native side one ForeignCallback through which it calls
 * back into Kotlin for that interface. The companion's INSTANCE makes each of these calls once,
 * right after the checks.
 */
fun uniffi_proton_mail_uniffi_fn_init_callback_mailusercontextinitializationcallback(
        `handle`: ForeignCallback,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_init_callback_mailboxbackgroundresult(
        `handle`: ForeignCallback,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_init_callback_mailboxlivequeryupdatedcallback(
        `handle`: ForeignCallback,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_init_callback_networkstatuschanged(
        `handle`: ForeignCallback,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_init_callback_oskeychain(
        `handle`: ForeignCallback,
    ): Unit
fun uniffi_proton_mail_uniffi_fn_init_callback_sessioncallback(
        `handle`: ForeignCallback,
    ): Unit
/**
 * The only free-standing function here: a buffer in and a buffer out, with failure reported
 * through the status.
 */
fun uniffi_proton_mail_uniffi_fn_func_locate_blockquote(
        `input`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
/**
 * The four rustbuffer functions let Kotlin allocate, copy into, grow and release buffers owned by
 * the native allocator. A buffer from one of them must be released through rustbuffer_free, never
 * through JVM memory handling.
 */
fun ffi_proton_mail_uniffi_rustbuffer_alloc(
        `size`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
/**
 * Copies the foreign bytes into a new native-owned buffer, so the source bytes remain the caller's
 * to manage.
 */
fun ffi_proton_mail_uniffi_rustbuffer_from_bytes(
        `bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
fun ffi_proton_mail_uniffi_rustbuffer_free(
        `buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * Returns a possibly moved buffer; the ByValue passed in must not be used after this call, only
 * the returned one.
 */
fun ffi_proton_mail_uniffi_rustbuffer_reserve(
        `buf`: RustBuffer.ByValue,
        `additional`: Int,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
/**
 * Each future family shares the same protocol. poll registers callback together with callbackData,
 * which comes back to it once the future can make progress. complete is called once polling
 * reports readiness and yields the typed result and status. free always comes last. Each family is
 * used only for futures whose result has that type.
 */
fun ffi_proton_mail_uniffi_rust_future_poll_u8(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
/**
 * Cancelling asks the future to stop, but the handle still has to be passed to the matching free
 * function afterwards.
 */
fun ffi_proton_mail_uniffi_rust_future_cancel_u8(
        `handle`: Pointer,
    ): Unit
/**
 * After free the handle is invalid; calling poll or complete on it afterwards is not allowed.
 */
fun ffi_proton_mail_uniffi_rust_future_free_u8(
        `handle`: Pointer,
    ): Unit
/**
 * Unsigned and signed variants share a JVM type: u8 and i8 both return Byte, and u16 with i16 both
 * return Short, so a u8 result of 200 reads here as the Byte -56 until reinterpreted as unsigned.
 */
fun ffi_proton_mail_uniffi_rust_future_complete_u8(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
fun ffi_proton_mail_uniffi_rust_future_poll_i8(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_i8(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_i8(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_i8(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
fun ffi_proton_mail_uniffi_rust_future_poll_u16(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_u16(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_u16(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_u16(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
fun ffi_proton_mail_uniffi_rust_future_poll_i16(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_i16(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_i16(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_i16(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
fun ffi_proton_mail_uniffi_rust_future_poll_u32(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_u32(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_u32(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_u32(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
fun ffi_proton_mail_uniffi_rust_future_poll_i32(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_i32(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_i32(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_i32(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
fun ffi_proton_mail_uniffi_rust_future_poll_u64(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_u64(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_u64(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_u64(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
fun ffi_proton_mail_uniffi_rust_future_poll_i64(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_i64(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_i64(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_i64(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
fun ffi_proton_mail_uniffi_rust_future_poll_f32(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_f32(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_f32(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_f32(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float
fun ffi_proton_mail_uniffi_rust_future_poll_f64(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_f64(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_f64(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_f64(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double
/**
 * This family serves futures whose result is an object handle, such as the returned context from
 * to_user-style async calls; the Pointer from complete is an owned reference.
 */
fun ffi_proton_mail_uniffi_rust_future_poll_pointer(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_pointer(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_pointer(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_complete_pointer(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
fun ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_rust_buffer(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_rust_buffer(
        `handle`: Pointer,
    ): Unit
/**
 * Futures yielding serialized values complete with a buffer that the caller decodes and then frees
 * like any other returned buffer.
 */
fun ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
fun ffi_proton_mail_uniffi_rust_future_poll_void(
        `handle`: Pointer,
        `callback`: UniffiRustFutureContinuationCallbackType,
        `callbackData`: USize,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_cancel_void(
        `handle`: Pointer,
    ): Unit
fun ffi_proton_mail_uniffi_rust_future_free_void(
        `handle`: Pointer,
    ): Unit
/**
 * Futures with no result still need complete, since it is the only place their error status is
 * reported.
 */
fun ffi_proton_mail_uniffi_rust_future_complete_void(
        `handle`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
/**
 * Each checksum function returns a Short fingerprint of the native item with the matching name;
 * uniffiCheckApiChecksums receives the loaded library in INSTANCE, so a signature mismatch is
 * caught before any other call is made.
 */
fun uniffi_proton_mail_uniffi_checksum_func_locate_blockquote(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_loginflow_is_awaiting_2fa(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_loginflow_is_logged_in(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_loginflow_login(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_loginflow_submit_totp(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_loginflow_to_user_context(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailcontext_is_network_connected(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailcontext_new_login_flow(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailcontext_set_network_connected(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailcontext_stored_sessions(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailcontext_user_context_from_session(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_disconnect(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_value(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontext_initialize(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontext_logout(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontext_mail_settings(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_folder_labels_observed_query(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_label_labels_observed_query(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_system_labels_observed_query(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontext_poll_events(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailbox_new_conversation_live_query(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_disconnect(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_value(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_storedsession_email(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_storedsession_name(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_storedsession_session_id(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_storedsession_user_id(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_constructor_mailcontext_new(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_constructor_mailbox_inbox(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_constructor_mailbox_new(
    ): Short
/**
 * These checksums cover methods that the native side calls on Kotlin callback objects, so a
 * mismatch here concerns the callback interfaces registered later in INSTANCE.
 */
fun uniffi_proton_mail_uniffi_checksum_method_mailusercontextinitializationcallback_on_stage(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailboxbackgroundresult_on_background_result(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_mailboxlivequeryupdatedcallback_on_updated(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_networkstatuschanged_on_network_status_changed(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_oskeychain_store(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_oskeychain_delete(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_oskeychain_get(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_refresh(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_deleted(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_refresh_failed(
    ): Short
fun uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_error(
    ): Short
/**
 * The contract version is read first in INSTANCE, ahead of the checksums, so an incompatible
 * library is rejected before any per-function check runs.
 */
fun ffi_proton_mail_uniffi_uniffi_contract_version(
    ): Int




/**
 * All native access goes through this companion, so the loading, checks and callback registration
 * in INSTANCE happen before any binding function can be reached.
 */
companion object {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses load the library once.
     * If loading or a check throws, the failure is not cached, and the next access runs the whole
     * block again.
     */
    internal val INSTANCE: UniffiLib by lazy {
        val componentName = "proton_mail_uniffi"
        // Load the native library, verify its contract version and checksums,
        // then register all foreign callback interfaces with it.
        loadIndirect<UniffiLib>(componentName)
            .also { lib: UniffiLib ->
            uniffiCheckContractApiVersion(lib)
            // Registration follows both checks, so callbacks are never handed to a library whose
            // version or signatures did not match.
            uniffiCheckApiChecksums(lib)
            // Registration precedes any use of INSTANCE by callers, so native code never invokes a
            // callback interface that Kotlin has not yet supplied.
            uniffiCallbackInterfaceMailUserContextInitializationCallback.register(lib)
            uniffiCallbackInterfaceMailboxBackgroundResult.register(lib)
            uniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback.register(lib)
            uniffiCallbackInterfaceNetworkStatusChanged.register(lib)
            uniffiCallbackInterfaceOSKeyChain.register(lib)
            uniffiCallbackInterfaceSessionCallback.register(lib)
        }
    }

    /**
     * Kept as its own lazy value, so reading INSTANCE does not create the cleaner; it is built on
     * its first use only.
     */
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiCleaner.create()
    }
}
}
