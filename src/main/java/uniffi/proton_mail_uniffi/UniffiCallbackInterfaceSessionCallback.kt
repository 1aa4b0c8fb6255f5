package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// The ForeignCallback that is passed to Rust.
internal class UniffiCallbackInterfaceSessionCallback : ForeignCallback {
    /**
     * All Throwables are caught so that session callbacks never throw into the native caller.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Handle, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        val cb = FfiConverterTypeSessionCallback.handleMap.get(handle)
        return when (method) {
            0 -> {
                // Index 0 releases the handle from the map; it must not be used again.
                FfiConverterTypeSessionCallback.handleMap.remove(handle)
                // Successfully return from the free, there's no return value.
                0
            }
            // Indices 1 to 4 dispatch to onSessionRefresh, onSessionDeleted, onRefreshFailed and
            // onError, and must stay aligned with the native numbering.
            1 -> {
                // Call the method, and handle errors
                try {
                    this.invokeOnSessionRefresh(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Code 2 reports an unexpected failure, with its text in outBuf when
                    // serialization works.
                    2
                }
            }
            2 -> {
                // Call the method, and handle errors
                try {
                    this.invokeOnSessionDeleted(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Same handling for onSessionDeleted: unexpected failure gives code 2.
                    2
                }
            }
            3 -> {
                // Call the method, and handle errors
                try {
                    this.invokeOnRefreshFailed(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Same handling for onRefreshFailed; a failure to decode the argument also
                    // ends up here.
                    2
                }
            }
            4 -> {
                // Call the method, and handle errors
                try {
                    this.invokeOnError(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Same handling for onError.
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
                // Indices outside 0 to 4 are treated as an unexpected error.
                2
            }
        }
    }

    private fun invokeOnSessionRefresh(kotlinCallbackInterface: SessionCallback, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                            // No arguments for a refresh notification, so the buffer is not read.
                            return invokeOnSessionRefreshMakeCallAndHandleError(kotlinCallbackInterface)
        }
    
    private fun invokeOnSessionDeleted(kotlinCallbackInterface: SessionCallback, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                            // A deletion notification carries no arguments.
                            return invokeOnSessionDeletedMakeCallAndHandleError(kotlinCallbackInterface)
        }
    
    private fun invokeOnRefreshFailed(kotlinCallbackInterface: SessionCallback, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                    // The SessionError argument is serialized big-endian, and the order must be
                    // set before reading.
                    val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
            return invokeOnRefreshFailedMakeCallAndHandleError(kotlinCallbackInterface, argsBuf)
        }
    
    private fun invokeOnError(kotlinCallbackInterface: SessionCallback, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                    // Decoded the same way as for onRefreshFailed.
                    val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
            return invokeOnErrorMakeCallAndHandleError(kotlinCallbackInterface, argsBuf)
        }
    

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_sessioncallback(this)
    }

    private fun invokeOnSessionRefreshMakeCall(
        kotlinCallbackInterface: SessionCallback,
    ): Int {
                    kotlinCallbackInterface.onSessionRefresh()
        // Code 0 with nothing in outBuf; these callbacks return no value.
        return 0
            }

    private fun invokeOnSessionRefreshMakeCallAndHandleError(
        kotlinCallbackInterface: SessionCallback,
    ): Int =
        // Call the method.
        invokeOnSessionRefreshMakeCall(kotlinCallbackInterface, )
    
    private fun invokeOnSessionDeletedMakeCall(
        kotlinCallbackInterface: SessionCallback,
    ): Int {
                    kotlinCallbackInterface.onSessionDeleted()
        return 0
            }

    private fun invokeOnSessionDeletedMakeCallAndHandleError(
        kotlinCallbackInterface: SessionCallback,
    ): Int =
        // Call the method.
        invokeOnSessionDeletedMakeCall(kotlinCallbackInterface, )
    
    private fun invokeOnRefreshFailedMakeCall(
        kotlinCallbackInterface: SessionCallback,
        argsBuf: ByteBuffer
    ) =
        FfiConverterTypeSessionError.read(argsBuf).let {
                    kotlinCallbackInterface.onRefreshFailed(it)
        // Returns success once the callback returns; no exception type is expected here, so any
        // throw becomes code 2 in invoke.
        0
            }

    private fun invokeOnRefreshFailedMakeCallAndHandleError(
        kotlinCallbackInterface: SessionCallback,
        argsBuf: ByteBuffer
    ): Int =
        // Unpack inputs and call the method.
        invokeOnRefreshFailedMakeCall(kotlinCallbackInterface, argsBuf,)
    
    private fun invokeOnErrorMakeCall(
        kotlinCallbackInterface: SessionCallback,
        argsBuf: ByteBuffer
    ) =
        FfiConverterTypeSessionError.read(argsBuf).let {
                    kotlinCallbackInterface.onError(it)
        0
            }

    private fun invokeOnErrorMakeCallAndHandleError(
        kotlinCallbackInterface: SessionCallback,
        argsBuf: ByteBuffer
    ): Int =
        // Unpack inputs and call the method.
        invokeOnErrorMakeCall(kotlinCallbackInterface, argsBuf,)
    }
