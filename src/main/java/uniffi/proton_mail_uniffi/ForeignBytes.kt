package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * Bytes owned by the JVM side, lent to the native library for the length of one call.
 */
@Structure.FieldOrder("len", "data")
open class ForeignBytes : Structure() {
    /**
     * Declared order is the C layout; reordering these fields would misplace length and pointer.
     */
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}
