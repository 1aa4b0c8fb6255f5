package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// The ForeignCallback that is passed to Rust.
internal class UniffiCallbackInterfaceMailboxBackgroundResult : ForeignCallback {
    /**
     * Any Throwable from the callback is caught here so that no exception ever crosses back into
     * native code; the return code tells Rust what happened.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Handle, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        // The handle is looked up before dispatching on the method index, so the lookup also runs
        // for a free (index 0).
        val cb = FfiConverterTypeMailboxBackgroundResult.handleMap.get(handle)
        return when (method) {
            0 -> {
                // Index 0 is the free request: dropping the handle from the map releases the
                // Kotlin object, and the handle must not be used again afterwards.
                FfiConverterTypeMailboxBackgroundResult.handleMap.remove(handle)
                // Successfully return from the free, there's no return value.
                0
            }
            1 -> {
                // Call the method, and handle errors
                try {
                    this.invokeOnBackgroundResult(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Code 2 marks an unexpected error; outBuf holds the exception text as a
                    // string when lowering it succeeded.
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
                // Unknown method indices are reported like an unexpected error, with a fixed
                // message.
                2
            }
        }
    }

    private fun invokeOnBackgroundResult(kotlinCallbackInterface: MailboxBackgroundResult, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                    // Arguments arrive serialized in big-endian order; the buffer's byte order
                    // must be set before any read.
                    val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
            return invokeOnBackgroundResultMakeCallAndHandleError(kotlinCallbackInterface, argsBuf)
        }

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_mailboxbackgroundresult(this)
    }

    private fun invokeOnBackgroundResultMakeCall(
        kotlinCallbackInterface: MailboxBackgroundResult,
        argsBuf: ByteBuffer
    ) =
        FfiConverterOptionalTypeMailboxError.read(argsBuf).let {
                    kotlinCallbackInterface.onBackgroundResult(it)
        // Code 0 means success; this callback has no return value, so outBuf is left untouched.
        0
            }

    private fun invokeOnBackgroundResultMakeCallAndHandleError(
        kotlinCallbackInterface: MailboxBackgroundResult,
        argsBuf: ByteBuffer
    ): Int =
        // Unpack inputs and call the method.
        invokeOnBackgroundResultMakeCall(kotlinCallbackInterface, argsBuf,)
    }
