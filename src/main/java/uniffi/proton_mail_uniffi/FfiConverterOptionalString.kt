/*
 * Converts a nullable String for the FFI, always as a serialized buffer, and hands the string
 * itself to the UTF-8 string converter.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * One byte, 0 for null or 1 followed by the string.
 */
internal object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    /**
     * A present string reserves 1 + 4 + 3 bytes per char, so "ab" reserves 1 + 4 + 6 = 11 bytes.
     */
    override fun allocationSize(value: String?) =
        if (value == null) 1 else 1 + FfiConverterString.allocationSize(value)

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
