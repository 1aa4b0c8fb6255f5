package uniffi.proton_mail_uniffi

import com.sun.jna.Callback
import com.sun.jna.Pointer

/**
 * The one function per callback interface that native code calls: method 0 releases the handle,
 * methods 1.. follow the interface's declaration order. Returns 0 on success, 1 for a declared
 * error and 2 for an unexpected one, with the result or error in outBuf.
 */
interface ForeignCallback : Callback {
    /**
     * handle picks the registered object; argsData points at argsLen bytes of the method's
     * serialized arguments.
     */
    fun invoke(handle: Handle, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int
}
