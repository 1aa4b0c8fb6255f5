/*
 * Encodes a nullable MailSettingsNextMessageOnMove as a tag byte followed, when present, by the
 * enum's 4-byte tag. Sizes are therefore exact: 1 byte for null, 5 for a value. A nonzero presence
 * byte followed by an out-of-range enum tag still fails in read.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeMailSettingsNextMessageOnMove : FfiConverterRustBuffer<MailSettingsNextMessageOnMove?> {
    override fun read(buf: ByteBuffer): MailSettingsNextMessageOnMove? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeMailSettingsNextMessageOnMove.read(buf)

    override fun allocationSize(value: MailSettingsNextMessageOnMove?) =
        if (value == null) 1 else 1 + FfiConverterTypeMailSettingsNextMessageOnMove.allocationSize(value)

    override fun write(value: MailSettingsNextMessageOnMove?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMailSettingsNextMessageOnMove.write(value, buf)
        }
    }
}
