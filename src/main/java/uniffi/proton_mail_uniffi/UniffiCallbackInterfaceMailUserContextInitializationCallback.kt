package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// The ForeignCallback that is passed to Rust.
internal class UniffiCallbackInterfaceMailUserContextInitializationCallback : ForeignCallback {
    /**
     * Every Throwable is caught so that none crosses back into native code.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Handle, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        val cb = FfiConverterTypeMailUserContextInitializationCallback.handleMap.get(handle)
        return when (method) {
            0 -> {
                // Index 0 frees the handle.
                FfiConverterTypeMailUserContextInitializationCallback.handleMap.remove(handle)
                0
            }
            1 -> {
                // Call the method, and handle errors
                try {
                    // On success the handler returns 0 and outBuf is left unwritten.
                    this.invokeOnStage(cb, argsData, argsLen)
                } catch (e: Throwable) {
                    try {
                        // The error goes back as text under code 2, an unexpected error, since
                        // onStage declares none.
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    2
                }
            }
            else -> {
                try {
                    // An index above 1 means the library expects methods this dispatcher does not
                    // have.
                    outBuf.setValue(FfiConverterString.lower("Invalid Callback index"))
                } catch (e: Throwable) {
                    // If that fails, then it's time to give up and just return
                }
                2
            }
        }
    }

    private fun invokeOnStage(kotlinCallbackInterface: MailUserContextInitializationCallback, argsData: Pointer, argsLen: Int): Int {
        // The stage arrives as a big-endian Int tag.
        val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
        return invokeOnStageMakeCall(kotlinCallbackInterface, argsBuf)
    }

    /**
     * Must run before native code invokes this callback interface, since it hands over this
     * dispatcher.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_mailusercontextinitializationcallback(this)
    }

    private fun invokeOnStageMakeCall(
        kotlinCallbackInterface: MailUserContextInitializationCallback,
        argsBuf: ByteBuffer
    ) =
        FfiConverterTypeMailUserContextInitializationStage.read(argsBuf).let {
            kotlinCallbackInterface.onStage(it)
            // Code 0 signals success; outBuf is not written.
            0
        }
}
