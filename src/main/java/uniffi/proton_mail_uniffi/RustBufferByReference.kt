package uniffi.proton_mail_uniffi

import com.sun.jna.ptr.ByReference

/**
 * A pointer to a RustBuffer that native code hands to a callback, which writes its result into it.
 */
class RustBufferByReference : ByReference(16) {
    /**
     * Writes capacity, len and data at the offsets of the C struct.
     */
    fun setValue(value: RustBuffer.ByValue) {
        // Offsets 0, 4 and 8: two int32 fields, then the pointer; 16 bytes with 64-bit pointers.
        pointer.setInt(0, value.capacity)
        pointer.setInt(4, value.len)
        pointer.setPointer(8, value.data)
    }
}
