/*
 * Writes an Int count followed by each id as a length-prefixed string. For ["a", "bc"] that is 4 +
 * 5 + 6 = 15 bytes written, out of 4 + 7 + 10 = 21 reserved.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeLabelId : FfiConverterRustBuffer<List<LabelId>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterString.read(buf) }

    override fun allocationSize(value: List<LabelId>) = 4 + value.sumOf { FfiConverterString.allocationSize(it) }

    override fun write(value: List<LabelId>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterString.write(it, buf) }
    }
}
