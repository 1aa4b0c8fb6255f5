package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Drives a native future: polls it until the library reports it ready, then completes it, checks
 * the call status and lifts the result. The future is freed exactly once, also on failure or
 * cancellation.
 */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Pointer,
    pollFunc: (Pointer, UniffiRustFutureContinuationCallbackType, USize) -> Unit,
    completeFunc: (Pointer, UniffiRustCallStatus) -> F,
    freeFunc: (Pointer) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            // A fresh handle for each poll; the continuation callback resumes this coroutine with
            // 0 or 1.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(rustFuture, uniffiRustFutureContinuationCallback, uniffiContinuationHandleMap.insert(continuation))
            }
        } while (pollResult != 0.toByte())
        // Completion happens only after a ready poll, and its status is checked like a synchronous
        // call.
        return liftFunc(uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) })
    } finally {
        // Runs on error and cancellation too, so the future is never left unfreed.
        freeFunc(rustFuture)
    }
}
