/*
 * Serializes MessageMetadata as 22 fields laid end to end in a ByteBuffer, passing each one to its
 * own converter. The sender goes through the MessageAddress converter, and sequence converters
 * handle the label IDs, the four address lists and the attachment metadata. read, allocationSize
 * and write all walk the fields in one fixed order. Nothing in the bytes marks where a field
 * starts, so adding, removing or reordering a field must be done in all three at once.
 * allocationSize adds up every field's encoded size, which gives the byte count that write then
 * produces.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

import uniffi.proton_api_core.FfiConverterTypeProtonBoolean

public object FfiConverterTypeMessageMetadata: FfiConverterRustBuffer<MessageMetadata> {
    override fun read(buf: ByteBuffer): MessageMetadata {
        // Named arguments do not set the read order; the order of these lines does, and it must
        // match write.
        return MessageMetadata(
            id = FfiConverterString.read(buf),
            conversationId = FfiConverterString.read(buf),
            order = FfiConverterULong.read(buf),
            addressId = FfiConverterString.read(buf),
            labelIds = FfiConverterSequenceTypeLabelId.read(buf),
            externalId = FfiConverterOptionalTypeExternalId.read(buf),
            subject = FfiConverterString.read(buf),
            sender = FfiConverterTypeMessageAddress.read(buf),
            toList = FfiConverterSequenceTypeMessageAddress.read(buf),
            ccList = FfiConverterSequenceTypeMessageAddress.read(buf),
            bccList = FfiConverterSequenceTypeMessageAddress.read(buf),
            replyTos = FfiConverterSequenceTypeMessageAddress.read(buf),
            flags = FfiConverterULong.read(buf),
            time = FfiConverterULong.read(buf),
            size = FfiConverterULong.read(buf),
            unread = FfiConverterTypeProtonBoolean.read(buf),
            isReplied = FfiConverterTypeProtonBoolean.read(buf),
            isRepliedAll = FfiConverterTypeProtonBoolean.read(buf),
            isForwarded = FfiConverterTypeProtonBoolean.read(buf),
            expirationTime = FfiConverterULong.read(buf),
            numAttachments = FfiConverterUInt.read(buf),
            attachmentsMetadata = FfiConverterSequenceTypeAttachmentMetadata.read(buf),
        )
    }

    /**
     * The fixed-size parts come to 40 bytes for the five ULong fields plus 4 for numAttachments,
     * and each of the remaining parts is sized by its own converter.
     */
    override fun allocationSize(value: MessageMetadata): Int {
        return (FfiConverterString.allocationSize(value.id)
                + FfiConverterString.allocationSize(value.conversationId)
                + FfiConverterULong.allocationSize(value.order)
                + FfiConverterString.allocationSize(value.addressId)
                + FfiConverterSequenceTypeLabelId.allocationSize(value.labelIds)
                + FfiConverterOptionalTypeExternalId.allocationSize(value.externalId)
                + FfiConverterString.allocationSize(value.subject)
                + FfiConverterTypeMessageAddress.allocationSize(value.sender)
                + FfiConverterSequenceTypeMessageAddress.allocationSize(value.toList)
                + FfiConverterSequenceTypeMessageAddress.allocationSize(value.ccList)
                + FfiConverterSequenceTypeMessageAddress.allocationSize(value.bccList)
                + FfiConverterSequenceTypeMessageAddress.allocationSize(value.replyTos)
                + FfiConverterULong.allocationSize(value.flags)
                + FfiConverterULong.allocationSize(value.time)
                + FfiConverterULong.allocationSize(value.size)
                + FfiConverterTypeProtonBoolean.allocationSize(value.unread)
                + FfiConverterTypeProtonBoolean.allocationSize(value.isReplied)
                + FfiConverterTypeProtonBoolean.allocationSize(value.isRepliedAll)
                + FfiConverterTypeProtonBoolean.allocationSize(value.isForwarded)
                + FfiConverterULong.allocationSize(value.expirationTime)
                + FfiConverterUInt.allocationSize(value.numAttachments)
                + FfiConverterSequenceTypeAttachmentMetadata.allocationSize(value.attachmentsMetadata))
    }

    /**
     * Writes in the order read expects. The buffer must have at least allocationSize(value) bytes
     * left, or a ByteBuffer put call fails partway, leaving the earlier fields already written.
     */
    override fun write(value: MessageMetadata, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.conversationId, buf)
        FfiConverterULong.write(value.order, buf)
        FfiConverterString.write(value.addressId, buf)
        FfiConverterSequenceTypeLabelId.write(value.labelIds, buf)
        FfiConverterOptionalTypeExternalId.write(value.externalId, buf)
        FfiConverterString.write(value.subject, buf)
        // The sender is nested inline, so its six fields follow the subject directly.
        FfiConverterTypeMessageAddress.write(value.sender, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.toList, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.ccList, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.bccList, buf)
        FfiConverterSequenceTypeMessageAddress.write(value.replyTos, buf)
        FfiConverterULong.write(value.flags, buf)
        FfiConverterULong.write(value.time, buf)
        FfiConverterULong.write(value.size, buf)
        FfiConverterTypeProtonBoolean.write(value.unread, buf)
        FfiConverterTypeProtonBoolean.write(value.isReplied, buf)
        FfiConverterTypeProtonBoolean.write(value.isRepliedAll, buf)
        FfiConverterTypeProtonBoolean.write(value.isForwarded, buf)
        FfiConverterULong.write(value.expirationTime, buf)
        // numAttachments is a separate 4-byte count written before the attachmentsMetadata
        // sequence, and nothing here compares the two.
        FfiConverterUInt.write(value.numAttachments, buf)
        FfiConverterSequenceTypeAttachmentMetadata.write(value.attachmentsMetadata, buf)
    }
}
