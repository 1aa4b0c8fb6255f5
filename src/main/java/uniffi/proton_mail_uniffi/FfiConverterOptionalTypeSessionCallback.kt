/*
 * Serializes an optional SessionCallback as a presence byte and, when one is given, the value
 * written by FfiConverterTypeSessionCallback.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeSessionCallback : FfiConverterRustBuffer<SessionCallback?> {
    override fun read(buf: ByteBuffer): SessionCallback? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeSessionCallback.read(buf)

    override fun allocationSize(value: SessionCallback?) =
        if (value == null) 1 else 1 + FfiConverterTypeSessionCallback.allocationSize(value)

    /**
     * Writing null puts only the 0 byte, and read turns that byte back into null.
     */
    override fun write(value: SessionCallback?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSessionCallback.write(value, buf)
        }
    }
}
