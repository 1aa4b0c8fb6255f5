/*
 * Serializes a LocalLabelWithCount as its label followed by its count, with no header, so its size
 * is the sizes of the two parts added together.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterTypeLocalLabelWithCount: FfiConverterRustBuffer<LocalLabelWithCount> {
    /**
     * The arguments are read in constructor order, label then count, which matches the order write
     * uses.
     */
    override fun read(buf: ByteBuffer) = LocalLabelWithCount(
            FfiConverterTypeLocalLabel.read(buf),
            FfiConverterULong.read(buf),
    )

    override fun allocationSize(value: LocalLabelWithCount) = (
            FfiConverterTypeLocalLabel.allocationSize(value.`label`) +
            FfiConverterULong.allocationSize(value.`count`)
    )

    override fun write(value: LocalLabelWithCount, buf: ByteBuffer) {
            FfiConverterTypeLocalLabel.write(value.`label`, buf)
            FfiConverterULong.write(value.`count`, buf)
    }
}
