/*
 * Wraps a native mail context, held by pointer, and forwards each call to the generated FFI
 * library. The long constructor lowers its directories, debug flag, key chain and optional network
 * callback into the native constructor, and the pointer it returns becomes this object. The init
 * block then registers a cleaner action that frees that pointer. Each method runs inside
 * callWithPointer, lowers its arguments, calls the native function with a status and lifts the
 * result. Calls that can fail pass MailContextException.ErrorHandler, so native errors surface as
 * MailContextException.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

class MailContext : FFIObject, MailContextInterface {

    constructor(pointer: Pointer) : super(pointer)

    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * Delegates to the pointer constructor with the pointer from the native constructor; if the
     * native side reports an error, MailContextException is thrown and no object exists.
     */
    constructor(
        sessionDir: kotlin.String,
        userDir: kotlin.String,
        logDir: kotlin.String,
        logDebug: kotlin.Boolean,
        keyChain: OsKeyChain,
        networkCallback: NetworkStatusChanged?,
    ) : this(
        uniffiRustCallWithError(MailContextException.ErrorHandler) { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_constructor_mailcontext_new(
                FfiConverterString.lower(sessionDir),
                FfiConverterString.lower(userDir),
                FfiConverterString.lower(logDir),
                FfiConverterBoolean.lower(logDebug),
                FfiConverterTypeOSKeyChain.lower(keyChain),
                FfiConverterOptionalTypeNetworkStatusChanged.lower(networkCallback),
                status,
            )
        },
    )

    /**
     * Assigned once in init from the registration with UniffiLib.CLEANER.
     */
    protected override val cleanable: UniffiCleaner.Cleanable

    init {
        // The action captures only the pointer, not this object, so it does not keep the wrapper
        // reachable and cleanup can run.
        cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // Frees the native object once it is no longer referenced
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // With a null pointer there is nothing to free, so the native call is skipped.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_mailcontext(ptr, status)
                }
            }
        }
    }

    /**
     * Asks the native side for another reference to the same object; pointer!! throws if this
     * wrapper holds none.
     */
    override fun uniffiClonePointer(): Pointer =
        uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_mailcontext(pointer!!, status)
        }

    /**
     * Uses uniffiRustCall without an error handler, so no MailContextException is declared here.
     */
    override fun `isNetworkConnected`(): kotlin.Boolean =
        callWithPointer {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailcontext_is_network_connected(it, status)
            }
        }.let {
            FfiConverterBoolean.lift(it)
        }


    /**
     * A null callback is lowered as an absent optional rather than rejected.
     */
    @Throws(MailContextException::class)
    override fun `newLoginFlow`(`cb`: SessionCallback?): LoginFlow =
        callWithPointer {
            uniffiRustCallWithError(MailContextException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailcontext_new_login_flow(it, FfiConverterOptionalTypeSessionCallback.lower(`cb`), status)
            }
        }.let {
            FfiConverterTypeLoginFlow.lift(it)
        }


    /**
     * Passes the online flag to the native side and lifts nothing back.
     */
    override fun `setNetworkConnected`(`online`: kotlin.Boolean) =
        callWithPointer {
            uniffiRustCall { status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailcontext_set_network_connected(it, FfiConverterBoolean.lower(`online`), status)
            }
        }


    /**
     * The sequence converter lifts the returned buffer into a Kotlin list, which may be empty.
     */
    @Throws(MailContextException::class)
    override fun `storedSessions`(): List<StoredSession> =
        callWithPointer {
            uniffiRustCallWithError(MailContextException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailcontext_stored_sessions(it, status)
            }
        }.let {
            FfiConverterSequenceTypeStoredSession.lift(it)
        }


    @Throws(MailContextException::class)
    override fun `userContextFromSession`(`session`: StoredSession, `cb`: SessionCallback?): MailUserContext =
        callWithPointer {
            // The session is lowered as a new reference to its native object, which the call takes
            // over; the caller's StoredSession keeps its own.
            uniffiRustCallWithError(MailContextException.ErrorHandler) { status ->
                UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_mailcontext_user_context_from_session(it, FfiConverterTypeStoredSession.lower(`session`), FfiConverterOptionalTypeSessionCallback.lower(`cb`), status)
            }
        }.let {
            FfiConverterTypeMailUserContext.lift(it)
        }


    /**
     * Empty companion lets extensions be declared on MailContext.Companion.
     */
    companion object
}
