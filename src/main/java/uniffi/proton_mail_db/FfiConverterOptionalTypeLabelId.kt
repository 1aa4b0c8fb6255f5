/*
 * Serializes a nullable LabelId from the proton_api_mail package as a presence byte plus, when
 * present, its string form.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

import uniffi.proton_api_mail.LabelId

internal object FfiConverterOptionalTypeLabelId : FfiConverterRustBuffer<LabelId?> {
    override fun read(buf: ByteBuffer): LabelId? =
        if (buf.get().toInt() == 0) null else FfiConverterString.read(buf)

    override fun allocationSize(value: LabelId?) =
        if (value == null) 1 else 1 + FfiConverterString.allocationSize(value)

    /**
     * The flag must come before the id, because read checks it before touching the string.
     */
    override fun write(value: LabelId?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}
