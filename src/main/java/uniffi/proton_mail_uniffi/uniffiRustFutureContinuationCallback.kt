/*
 * Looks up the continuation stored under a handle, takes it out of the map, and resumes it with
 * the poll result byte.
 */
package uniffi.proton_mail_uniffi

import kotlin.coroutines.resume

object uniffiRustFutureContinuationCallback : UniffiRustFutureContinuationCallbackType {
    override fun callback(continuationHandle: USize, pollResult: Byte) {
        // If remove returns null, the safe call skips resuming.
        uniffiContinuationHandleMap.remove(continuationHandle)?.resume(pollResult)
    }
}
