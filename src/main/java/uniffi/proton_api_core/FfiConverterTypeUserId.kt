/*
 * Treats UserId the same way, through FfiConverterString. allocationSize reserves four bytes plus
 * three per char, so a five-char ASCII id reserves 19 bytes but writes only 9.
 */
package uniffi.proton_api_core

import java.nio.ByteBuffer

public object FfiConverterTypeUserId : FfiConverter<UserId, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): UserId = FfiConverterString.lift(value)

    override fun lower(value: UserId): RustBuffer.ByValue = FfiConverterString.lower(value)

    override fun read(buf: ByteBuffer): UserId = FfiConverterString.read(buf)

    override fun allocationSize(value: UserId) = FfiConverterString.allocationSize(value)

    override fun write(value: UserId, buf: ByteBuffer) = FfiConverterString.write(value, buf)
}
