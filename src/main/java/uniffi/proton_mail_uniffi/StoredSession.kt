/*
 * Wraps a native stored session by pointer. Each accessor makes its own native call and lifts the
 * result, so nothing is cached on the Kotlin side, and the cleaner frees the native object once.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_api_core.FfiConverterTypeSessionId
import uniffi.proton_api_core.FfiConverterTypeUserId
import uniffi.proton_api_core.SessionId
import uniffi.proton_api_core.UserId

/**
 * A session kept in the context's session store, from which a user context can be resumed.
 */
open class StoredSession : FFIObject {

    constructor(pointer: Pointer) : super(pointer)

    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * The action captures only the pointer, never this, so the wrapper stays collectable; a null
     * pointer makes run() do nothing.
     */
    override val cleanable: UniffiCleaner.Cleanable =
        UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_storedsession(ptr, status)
                }
            }
        }
    }

    /**
     * Lowering uses this clone, which gives native code its own reference that outlives this
     * wrapper.
     */
    override fun uniffiClonePointer(): Pointer = uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_storedsession(pointer!!, status)
    }

    fun `email`(): String = FfiConverterString.lift(callWithPointer {
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_storedsession_email(it, status) }
    })

    fun `name`(): String = FfiConverterString.lift(callWithPointer {
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_storedsession_name(it, status) }
    })

    /**
     * Distinct for each sign-in, whereas userId() is shared by all sessions of one account, as the
     * tests check.
     */
    fun `sessionId`(): SessionId = FfiConverterTypeSessionId.lift(callWithPointer {
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_storedsession_session_id(it, status) }
    })

    fun `userId`(): UserId = FfiConverterTypeUserId.lift(callWithPointer {
        uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_storedsession_user_id(it, status) }
    })

    companion object
}
