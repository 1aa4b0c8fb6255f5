package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

// The ForeignCallback that is passed to Rust.
internal class UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback : ForeignCallback {
    /**
     * Every Throwable is caught so that none propagates into the native caller.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Handle, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        val cb = FfiConverterTypeMailboxLiveQueryUpdatedCallback.handleMap.get(handle)
        return when (method) {
            0 -> {
                // Index 0 frees the handle; after removal the map no longer keeps the callback
                // object alive.
                FfiConverterTypeMailboxLiveQueryUpdatedCallback.handleMap.remove(handle)
                // Successfully return from the free, there's no return value.
                0
            }
            1 -> {
                // Call the method, and handle errors
                try {
                    this.invokeOnUpdated(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Code 2 reports an unexpected error, with its text in outBuf when it could be
                    // serialized.
                    2
                }
            }
            else -> {
                // An unexpected error happened.
                try {
                    // Try to serialize the error into a string
                    outBuf.setValue(FfiConverterString.lower("Invalid Callback index"))
                } catch (e: Throwable) {
                    // If that fails, then it's time to give up and just return
                }
                // An unrecognized method index is reported as an unexpected error.
                2
            }
        }
    }

    private fun invokeOnUpdated(kotlinCallbackInterface: MailboxLiveQueryUpdatedCallback, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
            // onUpdated takes no arguments, so argsData and argsLen are never read.
            return invokeOnUpdatedMakeCallAndHandleError(kotlinCallbackInterface)
        }

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_mailboxlivequeryupdatedcallback(this)
    }

    private fun invokeOnUpdatedMakeCall(
        kotlinCallbackInterface: MailboxLiveQueryUpdatedCallback,
    ): Int {
                    kotlinCallbackInterface.onUpdated()
        // Code 0 signals success with nothing written to outBuf.
        return 0
            }

    private fun invokeOnUpdatedMakeCallAndHandleError(
        kotlinCallbackInterface: MailboxLiveQueryUpdatedCallback,
    ): Int =
        // Call the method.
        invokeOnUpdatedMakeCall(kotlinCallbackInterface, )
    }
