/*
 * Encodes a LocalConversationLabel as its ULong id followed by the name and color strings, each
 * string written as a 4-byte byte length and then its UTF-8 bytes; read takes them back in that
 * order.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterTypeLocalConversationLabel: FfiConverterRustBuffer<LocalConversationLabel> {
    override fun read(buf: ByteBuffer) = LocalConversationLabel(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
    )

    override fun allocationSize(value: LocalConversationLabel) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterString.allocationSize(value.`color`)
    )

    override fun write(value: LocalConversationLabel, buf: ByteBuffer) {
            FfiConverterULong.write(value.`id`, buf)
            FfiConverterString.write(value.`name`, buf)
            FfiConverterString.write(value.`color`, buf)
    }
}
