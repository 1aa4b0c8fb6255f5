/*
 * Wraps a native login-flow object in a Kotlin class and routes each method through a held native
 * pointer to a generated native function. The state queries and toUserContext call that function
 * directly and convert its return value. login and submitTotp start a native future and suspend
 * the caller while poll, complete and free callbacks drive it. Native errors become
 * LoginFlowException or MailContextException through their error handlers, and a cleaner
 * registered at construction frees the native object.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

open class LoginFlow : FFIObject, LoginFlowInterface {

    constructor(pointer: Pointer) : super(pointer)
    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * The action keeps only the pointer, not this, so the wrapper can still become unreachable and
     * trigger the free.
     */
    override val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this,
        UniffiCleanAction(pointer))

    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer skips the native free call.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_loginflow(ptr, status)
                }
            }
        }
    }

    /**
     * Returns a fresh handle from the native clone function; pointer!! throws NullPointerException
     * when the pointer is null.
     */
    override fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_loginflow(
                pointer!!, status)
        }
    }

    /**
     * Native booleans come back in a low-level form and are converted by FfiConverterBoolean.
     */
    override fun `isAwaiting2fa`(): Boolean =
        callWithPointer {
            uniffiRustCall { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_loginflow_is_awaiting_2fa(it, _status)
            }
        }.let {
            FfiConverterBoolean.lift(it)
        }


    override fun `isLoggedIn`(): Boolean =
        callWithPointer {
            uniffiRustCall { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_loginflow_is_logged_in(it, _status)
            }
        }.let {
            FfiConverterBoolean.lift(it)
        }


    /**
     * Both strings are lowered to native form before the future starts; a native error is rethrown
     * as a LoginFlowException subclass by its ErrorHandler.
     */
    @Throws(LoginFlowException::class) override suspend fun `login`(`email`: kotlin.String, `password`: kotlin.String)
        = 
        uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_loginflow_login(
                    it,
                    FfiConverterString.lower(`email`),
                    FfiConverterString.lower(`password`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            // void result, nothing to lift
            { Unit },
            LoginFlowException.ErrorHandler,)
    

    /**
     * Same future pattern as login, with one lowered string and Unit as the result.
     */
    @Throws(LoginFlowException::class) override suspend fun `submitTotp`(`code`: kotlin.String)
        = 
        uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_loginflow_submit_totp(
                    it,
                    FfiConverterString.lower(`code`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rust_future_free_void(future) },
            // void result, nothing to lift
            { Unit },
            LoginFlowException.ErrorHandler,)
    

    /**
     * Unlike the login steps, failures here surface as MailContextException, and the native result
     * is lifted into a MailUserContext.
     */
    @Throws(MailContextException::class) override fun `toUserContext`(): MailUserContext =
        callWithPointer {
            uniffiRustCallWithError(MailContextException.ErrorHandler) { _status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_loginflow_to_user_context(it, _status)
            }
        }.let {
            FfiConverterTypeMailUserContext.lift(it)
        }

    companion object
}
