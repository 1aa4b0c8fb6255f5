package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Lowering gives the native side its own reference; lifting wraps a reference the library handed
 * over.
 */
internal object FfiConverterTypeMailLabelsLiveQuery : FfiConverter<MailLabelsLiveQuery, Pointer> {
    /**
     * Each lower makes a new native reference; the wrapper passed in stays usable and still needs
     * its own destroy.
     */
    override fun lower(value: MailLabelsLiveQuery): Pointer = value.uniffiClonePointer()

    /**
     * The new wrapper takes over the reference handed in.
     */
    override fun lift(value: Pointer) = MailLabelsLiveQuery(value)

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MailLabelsLiveQuery) = 8

    override fun write(value: MailLabelsLiveQuery, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
