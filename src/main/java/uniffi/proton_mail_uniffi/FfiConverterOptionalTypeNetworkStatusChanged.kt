/*
 * Serializes a nullable NetworkStatusChanged as 0 for null, or as 1 followed by the value in its
 * own converter's form.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeNetworkStatusChanged : FfiConverterRustBuffer<NetworkStatusChanged?> {
    override fun read(buf: ByteBuffer): NetworkStatusChanged? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeNetworkStatusChanged.read(buf)

    /**
     * The size is the flag byte plus whatever the inner converter reserves for the value.
     */
    override fun allocationSize(value: NetworkStatusChanged?) =
        if (value == null) 1 else 1 + FfiConverterTypeNetworkStatusChanged.allocationSize(value)

    override fun write(value: NetworkStatusChanged?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNetworkStatusChanged.write(value, buf)
        }
    }
}
