/*
 * Encodes a nullable String as one tag byte, 0 for null and 1 before the string's length-prefixed
 * bytes. read treats any nonzero tag as present. So null takes 1 byte, and "hi" reserves 1 + 4 + 6
 * = 11.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterOptionalString : FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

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
