package uniffi.proton_api_core

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

import uniffi.proton_mail_uniffi.uniffiRustCall

/**
 * A byte buffer of this component, allocated and freed by its own rustbuffer functions in the
 * native library; the field order matches the C layout.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * capacity is the allocated size and len is the bytes in use; len is never above capacity.
     */
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        /**
         * Throws when the native side returns no data pointer, so callers can use data with !!
         * afterwards.
         */
        internal fun alloc(size: Int = 0): ByValue = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_proton_api_core_rustbuffer_alloc(size, status)
        }.also {
            if (it.data == null) throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
        }

        /**
         * Frees through this component's own free function, matching the alloc above.
         */
        internal fun free(buf: ByValue) = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_proton_api_core_rustbuffer_free(buf, status)
        }
    }

    /**
     * The view covers len bytes, not capacity, and is null when data is null.
     */
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len.toLong())?.also { it.order(ByteOrder.BIG_ENDIAN) }
}
