package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Lowering gives the native side its own reference; lifting wraps a reference the library handed
 * over.
 */
internal object FfiConverterTypeLoginFlow : FfiConverter<LoginFlow, Pointer> {
    /**
     * The native side gets its own reference; the Kotlin wrapper keeps its own and still needs its
     * own destroy.
     */
    override fun lower(value: LoginFlow): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer) = LoginFlow(value)

    /**
     * The pointer travels as a 64-bit address.
     */
    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: LoginFlow) = 8

    override fun write(value: LoginFlow, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
