/*
 * Treats SessionId as the String it aliases and hands every call to FfiConverterString. For
 * example, "ab" written inside a buffer becomes the Int 2 followed by two bytes, while 4 + 2 * 3 =
 * 10 bytes are reserved.
 */
package uniffi.proton_api_core

import java.nio.ByteBuffer

public object FfiConverterTypeSessionId : FfiConverter<SessionId, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): SessionId = FfiConverterString.lift(value)

    override fun lower(value: SessionId): RustBuffer.ByValue = FfiConverterString.lower(value)

    override fun read(buf: ByteBuffer): SessionId = FfiConverterString.read(buf)

    override fun allocationSize(value: SessionId) = FfiConverterString.allocationSize(value)

    override fun write(value: SessionId, buf: ByteBuffer) = FfiConverterString.write(value, buf)
}
