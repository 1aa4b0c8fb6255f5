/*
 * Serializes a list of labels with counts as an Int count followed by each label-and-count pair,
 * reusing the item converter from proton_mail_db.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

import uniffi.proton_mail_db.FfiConverterTypeLocalLabelWithCount
import uniffi.proton_mail_db.LocalLabelWithCount

internal object FfiConverterSequenceTypeLocalLabelWithCount : FfiConverterRustBuffer<List<LocalLabelWithCount>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeLocalLabelWithCount.read(buf) }

    /**
     * The size is an upper bound, so three items reserving 20 bytes each give 4 + 60 = 64 bytes.
     */
    override fun allocationSize(value: List<LocalLabelWithCount>) = 4 + value.sumOf { FfiConverterTypeLocalLabelWithCount.allocationSize(it) }

    override fun write(value: List<LocalLabelWithCount>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeLocalLabelWithCount.write(it, buf) }
    }
}
