package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer

import java.nio.ByteBuffer
import java.nio.ByteOrder

// The ForeignCallback that is passed to Rust.
internal class UniffiCallbackInterfaceOSKeyChain : ForeignCallback {
    /**
     * Each method is wrapped so that any Throwable becomes return code 2 rather than escaping into
     * native code.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun invoke(handle: Handle, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
        val cb = FfiConverterTypeOSKeyChain.handleMap.get(handle)
        return when (method) {
            0 -> {
                // Index 0 frees the handle; a later call with it would find no entry.
                FfiConverterTypeOSKeyChain.handleMap.remove(handle)
                // Successfully return from the free, there's no return value.
                0
            }
            // Method indices 1 to 3 map to store, delete and get, in that order, and must match
            // the native side's numbering.
            1 -> {
                // Call the method, and handle errors
                try {
                    this.invokeStore(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    // Code 2 is only for unexpected errors; OsKeyChainException is already turned
                    // into code 1 further down.
                    2
                }
            }
            2 -> {
                // Call the method, and handle errors
                try {
                    this.invokeDelete(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
                    2
                }
            }
            3 -> {
                // Call the method, and handle errors
                try {
                    this.invokeGet(cb, argsData, argsLen, outBuf)
                } catch (e: Throwable) {
                    // Unexpected error
                    try {
                        // Try to serialize the error into a string
                        outBuf.setValue(FfiConverterString.lower(e.toString()))
                    } catch (e: Throwable) {
                        // If that fails, then it's time to give up and just return
                    }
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

    private fun invokeStore(kotlinCallbackInterface: OsKeyChain, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                    // The stored string is decoded from a big-endian argument buffer.
                    val argsBuf = argsData.getByteBuffer(0, argsLen.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
            return invokeStoreMakeCallAndHandleError(outBuf, kotlinCallbackInterface, argsBuf)
        }
    
    private fun invokeDelete(kotlinCallbackInterface: OsKeyChain, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                            // delete takes no arguments, so the argument buffer is never read.
                            return invokeDeleteMakeCallAndHandleError(outBuf, kotlinCallbackInterface)
        }
    
    private fun invokeGet(kotlinCallbackInterface: OsKeyChain, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int {
                            // get takes no arguments; its result goes back through outBuf instead.
                            return invokeGetMakeCallAndHandleError(outBuf, kotlinCallbackInterface)
        }
    

    internal fun register(lib: UniffiLib) {
        lib.uniffi_proton_mail_uniffi_fn_init_callback_oskeychain(this)
    }

    private fun invokeStoreMakeCall(
        kotlinCallbackInterface: OsKeyChain,
        argsBuf: ByteBuffer
    ) =
        FfiConverterString.read(argsBuf).let {
                    kotlinCallbackInterface.store(it)
        0
            }

    private fun invokeStoreMakeCallAndHandleError(
        outBuf: RustBufferByReference,
        kotlinCallbackInterface: OsKeyChain,
        argsBuf: ByteBuffer
    ): Int =
        // Unpack inputs and call the method.
        // Lower an expected error into outBuf.
            try {
                // Only OsKeyChainException is expected here; any other Throwable reaches invoke
                // and becomes code 2.
                invokeStoreMakeCall(kotlinCallbackInterface, argsBuf)
            } catch (e: OsKeyChainException) {
                // Expected error, serialize it into outBuf
                outBuf.setValue(FfiConverterTypeOSKeyChainError.lowerIntoRustBuffer(e))
                // Code 1 means an expected error, with the serialized OSKeyChainError in outBuf.
                1
            }
    
    private fun invokeDeleteMakeCall(
        kotlinCallbackInterface: OsKeyChain,
    ): Int {
                    kotlinCallbackInterface.delete()
        return 0
            }

    private fun invokeDeleteMakeCallAndHandleError(
        outBuf: RustBufferByReference,
        kotlinCallbackInterface: OsKeyChain,
    ): Int =
        // Call the method.
        // Lower an expected error into outBuf.
            try {
                invokeDeleteMakeCall(kotlinCallbackInterface)
            } catch (e: OsKeyChainException) {
                // Expected error, serialize it into outBuf
                outBuf.setValue(FfiConverterTypeOSKeyChainError.lowerIntoRustBuffer(e))
                // Code 1 with the lowered keychain error, as for store.
                1
            }
    
    private fun invokeGetMakeCall(
        kotlinCallbackInterface: OsKeyChain,
        outBuf: RustBufferByReference
    ) =
                    kotlinCallbackInterface.get().let {
                    // The result is optional, so a null from get is lowered as an absent value,
                    // not as an error.
                    FfiConverterOptionalString.lowerIntoRustBuffer(it)
                    
                }.let {
                    // On success outBuf holds the return value, and the code returned after it is
                    // 0.
                    outBuf.setValue(it)
        0
            }

    private fun invokeGetMakeCallAndHandleError(
        outBuf: RustBufferByReference,
        kotlinCallbackInterface: OsKeyChain,
    ): Int =
        // Call the method.
        // Lower the returned value or an expected error into outBuf.
            try {
                invokeGetMakeCall(kotlinCallbackInterface, outBuf)
            } catch (e: OsKeyChainException) {
                // Expected error, serialize it into outBuf
                outBuf.setValue(FfiConverterTypeOSKeyChainError.lowerIntoRustBuffer(e))
                // On an expected error outBuf is overwritten with the error in place of a return
                // value.
                1
            }
    }
