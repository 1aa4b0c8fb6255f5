package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// The ForeignCallback that is passed to Rust.
internal class UniffiCallbackInterfaceNetworkStatusChanged : ForeignCallback {
    /**
     * Catches every Throwable so that exceptions never cross the FFI boundary.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Handle, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        val cb = FfiConverterTypeNetworkStatusChanged.handleMap.get(handle)
        return when (method) {
            0 -> {
                // Index 0 is the free call; the handle is invalid once it is removed.
                FfiConverterTypeNetworkStatusChanged.handleMap.remove(handle)
                // Successfully return from the free, there's no return value.
                0
            }
            1 -> {
                // Call the method, and handle errors
                try {
                    this.invokeOnNetworkStatusChanged(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Code 2 signals an unexpected failure, with the message in outBuf if lowering
                    // worked.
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
                2
            }
        }
    }

    private fun invokeOnNetworkStatusChanged(kotlinCallbackInterface: NetworkStatusChanged, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                    // Argument bytes are big-endian; the order is set before the Boolean is read.
                    val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
            return invokeOnNetworkStatusChangedMakeCallAndHandleError(kotlinCallbackInterface, argsBuf)
        }

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_networkstatuschanged(this)
    }

    private fun invokeOnNetworkStatusChangedMakeCall(
        kotlinCallbackInterface: NetworkStatusChanged,
        argsBuf: ByteBuffer
    ) =
        FfiConverterBoolean.read(argsBuf).let {
                    kotlinCallbackInterface.onNetworkStatusChanged(it)
        // Returns 0 for success; outBuf is not written.
        0
            }

    private fun invokeOnNetworkStatusChangedMakeCallAndHandleError(
        kotlinCallbackInterface: NetworkStatusChanged,
        argsBuf: ByteBuffer
    ): Int =
        // Unpack inputs and call the method.
        invokeOnNetworkStatusChangedMakeCall(kotlinCallbackInterface, argsBuf,)
    }
