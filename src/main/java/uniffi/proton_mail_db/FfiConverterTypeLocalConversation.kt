/*
 * Moves a LocalConversation through a byte buffer as sixteen fields in a fixed order, each encoded
 * by the converter for its type. write lays the fields down back to back with no tags or
 * separators, read walks the same sequence to call the constructor, and allocationSize totals the
 * per-field estimates. Because nothing marks where a field begins, all three methods must list the
 * fields in the same order.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

internal object FfiConverterTypeLocalConversation: FfiConverterRustBuffer<LocalConversation> {
    /**
     * Seven ULong reads in a row fill numMessages through time purely by position. Inserting or
     * reordering a field here without the same change in write shifts every later value.
     */
    override fun read(buf: ByteBuffer) = LocalConversation(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeConversationId.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeMessageAddress.read(buf),
            FfiConverterSequenceTypeMessageAddress.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalSequenceTypeLocalConversationLabel.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.read(buf),
    )

    /**
     * The subject term is an estimate, not an exact size: FfiConverterString reserves 4 bytes for
     * the length plus 3 per UTF-16 char, so a 20-char subject counts as 64 bytes.
     */
    override fun allocationSize(value: LocalConversation) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterOptionalTypeConversationId.allocationSize(value.`remoteId`) +
            FfiConverterULong.allocationSize(value.`order`) +
            FfiConverterString.allocationSize(value.`subject`) +
            FfiConverterSequenceTypeMessageAddress.allocationSize(value.`senders`) +
            FfiConverterSequenceTypeMessageAddress.allocationSize(value.`recipients`) +
            FfiConverterULong.allocationSize(value.`numMessages`) +
            FfiConverterULong.allocationSize(value.`numMessagesCtx`) +
            FfiConverterULong.allocationSize(value.`numUnread`) +
            FfiConverterULong.allocationSize(value.`numAttachments`) +
            FfiConverterULong.allocationSize(value.`expirationTime`) +
            FfiConverterULong.allocationSize(value.`size`) +
            FfiConverterULong.allocationSize(value.`time`) +
            FfiConverterOptionalSequenceTypeLocalConversationLabel.allocationSize(value.`labels`) +
            FfiConverterBoolean.allocationSize(value.`starred`) +
            FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.allocationSize(value.`attachments`)
    )

    override fun write(value: LocalConversation, buf: ByteBuffer) {
            FfiConverterULong.write(value.`id`, buf)
            FfiConverterOptionalTypeConversationId.write(value.`remoteId`, buf)
            FfiConverterULong.write(value.`order`, buf)
            FfiConverterString.write(value.`subject`, buf)
            // senders and recipients share one converter and one type, so only their position
            // tells them apart on read.
            FfiConverterSequenceTypeMessageAddress.write(value.`senders`, buf)
            FfiConverterSequenceTypeMessageAddress.write(value.`recipients`, buf)
            FfiConverterULong.write(value.`numMessages`, buf)
            FfiConverterULong.write(value.`numMessagesCtx`, buf)
            FfiConverterULong.write(value.`numUnread`, buf)
            FfiConverterULong.write(value.`numAttachments`, buf)
            FfiConverterULong.write(value.`expirationTime`, buf)
            FfiConverterULong.write(value.`size`, buf)
            FfiConverterULong.write(value.`time`, buf)
            FfiConverterOptionalSequenceTypeLocalConversationLabel.write(value.`labels`, buf)
            FfiConverterBoolean.write(value.`starred`, buf)
            FfiConverterOptionalSequenceTypeLocalAttachmentMetadata.write(value.`attachments`, buf)
    }
}
