/*
 * Serializes a nullable LocalLabelId as a presence byte followed, when present, by its value
 * through the ULong converter.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeLocalLabelId : FfiConverterRustBuffer<LocalLabelId?> {
    override fun read(buf: ByteBuffer): LocalLabelId? =
        if (buf.get().toInt() == 0) null else FfiConverterULong.read(buf)

    /**
     * A present id takes 1 + 8 = 9 bytes, and null takes 1.
     */
    override fun allocationSize(value: LocalLabelId?) =
        if (value == null) 1 else 1 + FfiConverterULong.allocationSize(value)

    override fun write(value: LocalLabelId?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterULong.write(value, buf)
        }
    }
}
