package uniffi.proton_mail_uniffi

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Lowering gives the native side its own reference; lifting wraps a reference the library handed
 * over.
 */
internal object FfiConverterTypeStoredSession : FfiConverter<StoredSession, Pointer> {
    /**
     * Each call returns a new native reference that its receiver must free.
     */
    override fun lower(value: StoredSession): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer) = StoredSession(value)

    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: StoredSession) = 8

    override fun write(value: StoredSession, buf: ByteBuffer) {
        // Writing lowers first, so the native side gets its own cloned reference, always sent as 8
        // bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
