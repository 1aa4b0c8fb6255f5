package uniffi.proton_mail_uniffi

import java.lang.ref.Cleaner

/**
 * Runs a clean-up action once, when clean() is called or when the registered value becomes
 * unreachable, whichever comes first.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    companion object {
        fun create(): UniffiCleaner = object : UniffiCleaner {
            // One cleaner thread serves every registration made through this instance.
            private val cleaner = Cleaner.create()

            override fun register(value: Any, cleanUpTask: Runnable): Cleanable {
                val cleanable = cleaner.register(value, cleanUpTask)
                return object : Cleanable {
                    // Java's Cleaner runs an action at most once, so an early clean() turns the
                    // later automatic run into a no-op.
                    override fun clean() = cleanable.clean()
                }
            }
        }
    }
}
