package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Lowering gives the native side its own reference; lifting wraps a reference the library handed
 * over.
 */
internal object FfiConverterTypeMailUserContext : FfiConverter<MailUserContext, Pointer> {
    override fun lower(value: MailUserContext): Pointer = value.uniffiClonePointer()

    /**
     * The new wrapper owns the reference handed in and releases it when destroyed.
     */
    override fun lift(value: Pointer) = MailUserContext(value)

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: MailUserContext) = 8

    /**
     * write lowers, so the address written is a fresh clone that the receiving side takes over.
     */
    override fun write(value: MailUserContext, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
