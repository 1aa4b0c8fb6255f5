package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import uniffi.proton_mail_db.LocalLabelWithCount

open class MailLabelsLiveQuery : FFIObject, MailLabelsLiveQueryInterface {

    /**
     * @suppress
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * @suppress
     *
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) : super(noPointer)

    /**
     * The action holds only the pointer, not this wrapper, so registering it still lets the
     * wrapper become unreachable and the Rust object be freed.
     */
    override val cleanable: UniffiCleaner.Cleanable =
        UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer has no Rust object behind it, so the free call is skipped.
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_free_maillabelslivequery(ptr, status)
                }
            }
        }
    }

    /**
     * @suppress
     */
    override fun uniffiClonePointer(): Pointer {
        // Rust hands back a new pointer for another call to take; pointer!! throws on a wrapper
        // with no Rust object.
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_clone_maillabelslivequery(pointer!!, status)
        }
    }

    // Disconnect the stream from live query
    override fun `disconnect`() = callWithPointer {
        uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_disconnect(
                it,
                status
            )
        }
    }

    // Extract the value stream at the next state.
    override fun `value`(): List<LocalLabelWithCount> =
        FfiConverterSequenceTypeLocalLabelWithCount.lift(
            callWithPointer {
                // The Rust call finishes before its returned buffer is lifted into a Kotlin list.
                uniffiRustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_proton_mail_uniffi_fn_method_maillabelslivequery_value(
                        it,
                        status
                    )
                }
            }
        )

    companion object
}
