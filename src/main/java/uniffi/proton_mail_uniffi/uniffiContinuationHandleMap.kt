package uniffi.proton_mail_uniffi

import kotlinx.coroutines.CancellableContinuation

/**
 * The coroutines waiting on a polled future, by the handle passed as the continuation's data.
 */
internal object uniffiContinuationHandleMap {
    private val map = UniffiHandleMap<CancellableContinuation<Byte>>()

    /**
     * The Long handle is widened to size_t for the native call.
     */
    fun insert(continuation: CancellableContinuation<Byte>) = USize(map.insert(continuation))

    /**
     * Hands back the continuation so the waker can resume it; a second removal of the same handle
     * returns null.
     */
    fun remove(handle: USize) = map.remove(handle.toLong())
}
