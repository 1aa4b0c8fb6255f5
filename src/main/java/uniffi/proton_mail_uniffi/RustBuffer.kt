package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer allocated and freed by the native library; the field order matches its C layout
 * { int32 capacity; int32 len; uint8 *data }.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    /**
     * ByValue passes the struct itself, as native functions return it; ByReference passes its
     * address.
     */
    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    companion object {
        internal fun alloc(size: Int = 0): ByValue = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rustbuffer_alloc(size, status)
        }.also {
            // A null data pointer would make asByteBuffer return null later, so alloc fails here
            // and names the size.
            if (it.data == null) throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
        }

        internal fun free(buf: ByValue) = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_proton_mail_uniffi_rustbuffer_free(buf, status)
        }
    }

    /**
     * A big-endian view of the first len bytes, or null when no data is attached.
     */
    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len.toLong())?.also { it.order(ByteOrder.BIG_ENDIAN) }
}
