package uniffi.proton_api_core

import com.sun.jna.Library
import com.sun.jna.Native

import uniffi.proton_mail_uniffi.UniffiRustCallStatus

/**
 * This component's own functions in the one native library that all four packages load.
 */
internal interface UniffiLib : Library {
    /**
     * Buffers from this function are freed only by the matching free below.
     */
    fun ffi_proton_api_core_rustbuffer_alloc(size: Int, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    fun ffi_proton_api_core_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)

    companion object {
        // The library is loaded lazily on first use, so a missing library fails at that first
        // call.
        internal val INSTANCE: UniffiLib by lazy { Native.load("proton_mail_uniffi", UniffiLib::class.java) }
    }
}
