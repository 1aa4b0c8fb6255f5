package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Base of the wrappers around native objects. The wrapper holds one native reference, released
 * through its cleanable once it is destroyed and no call is running, or once it is unreachable.
 */
abstract class FFIObject : AutoCloseable {
    protected val pointer: Pointer?

    constructor(pointer: Pointer) {
        this.pointer = pointer
    }

    constructor(@Suppress("UNUSED_PARAMETER") noPointer: NoPointer) {
        this.pointer = null
    }

    protected abstract val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)

    // One count for the wrapper itself and one for each call in progress.
    private val callCounter = AtomicLong(1)

    /**
     * A new native reference to the same object, owned by whoever receives it.
     */
    abstract fun uniffiClonePointer(): Pointer

    open fun destroy() {
        // Only the first destroy gives up the wrapper's own count, so later destroy or close calls
        // change nothing. While calls are running, the last one to finish does the clean.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable.clean()
        }
    }

    override fun close() = destroy()

    /**
     * Runs block with the native pointer, which the call borrows; the object cannot be freed before
     * block returns.
     */
    internal fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // The count is raised only while it is above zero, so no call can start once the object
        // has been freed.
        do {
            val c = callCounter.get()
            if (c == 0L) throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
        } while (!callCounter.compareAndSet(c, c + 1L))
        try {
            return block(pointer ?: throw NullPointerException("${javaClass.simpleName} has no native object"))
        } finally {
            // If destroy ran during this call, this decrement reaches zero and the native object
            // is freed here instead.
            if (callCounter.decrementAndGet() == 0L) cleanable.clean()
        }
    }
}
