package uniffi.proton_mail_uniffi

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps Kotlin objects that native code refers to by a handle, until the handle is removed.
 */
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(0)

    /**
     * The counter starts at 0 and is incremented first, so handles start at 1, never repeat, and 0
     * is never live.
     */
    fun insert(obj: T): Long = counter.incrementAndGet().also { map[it] = obj }

    /**
     * A removed or never-issued handle throws instead of returning null.
     */
    fun get(handle: Long): T = map[handle] ?: throw IllegalStateException("UniffiHandleMap.get: Invalid handle $handle")

    fun remove(handle: Long): T? = map.remove(handle)
}
