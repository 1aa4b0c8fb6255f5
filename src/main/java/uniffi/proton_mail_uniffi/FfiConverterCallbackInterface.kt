package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * Lowers a caller's callback object to a handle that native code keeps until it releases it
 * through method 0 of the interface's ForeignCallback.
 */
abstract class FfiConverterCallbackInterface<CallbackInterface : Any> : FfiConverter<CallbackInterface, Handle> {
    internal val handleMap = UniffiHandleMap<CallbackInterface>()

    override fun lift(value: Handle): CallbackInterface = handleMap.get(value)

    /**
     * The handle is an 8-byte Long, the same form write puts.
     */
    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: CallbackInterface): Handle = handleMap.insert(value)

    override fun allocationSize(value: CallbackInterface) = 8

    override fun write(value: CallbackInterface, buf: ByteBuffer) {
        // write goes through lower, so serializing a callback registers it in handleMap just as
        // passing it directly does.
        buf.putLong(lower(value))
    }
}
