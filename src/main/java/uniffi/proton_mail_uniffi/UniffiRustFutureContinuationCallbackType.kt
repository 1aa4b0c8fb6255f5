package uniffi.proton_mail_uniffi

import com.sun.jna.Callback

/**
 * What the library calls when a polled future can make progress: pollResult 0 means ready, 1
 * means poll again.
 */
interface UniffiRustFutureContinuationCallbackType : Callback {
    /**
     * continuationHandle is the value that was passed to pollFunc, naming the coroutine to resume.
     */
    fun callback(continuationHandle: USize, pollResult: Byte)
}
