/*
 * Holds a message's header data in a mutable data class with twenty-two fields, where address
 * lists, label ids and attachment metadata are Lists, and the reply, forward and unread states are
 * ProtonBoolean rather than Boolean. externalId is the only nullable field. Because it is a data
 * class, equals and copy cover every field, and copy keeps the same list references.
 */
package uniffi.proton_api_mail

import uniffi.proton_api_core.ProtonBoolean

/**
 * A message's header data as the server sends it, without its body.
 */
data class MessageMetadata (
    var    `id`: String,
    var    `conversationId`: String,
    var    `order`: kotlin.ULong,
    var    `addressId`: String,
    var    `labelIds`: List<LabelId>,
    var    `externalId`: ExternalId?,
    var    `subject`: String,
    var    `sender`: MessageAddress,
    var    `toList`: List<MessageAddress>,
    var    `ccList`: List<MessageAddress>,
    var    `bccList`: List<MessageAddress>,
    var    `replyTos`: List<MessageAddress>,
    var    `flags`: kotlin.ULong,
    var    `time`: kotlin.ULong,
    var    `size`: kotlin.ULong,
    var    `unread`: ProtonBoolean,
    var    `isReplied`: ProtonBoolean,
    var    `isRepliedAll`: ProtonBoolean,
    var    `isForwarded`: ProtonBoolean,
    var    `expirationTime`: kotlin.ULong,
    var    `numAttachments`: kotlin.UInt,
    var    `attachmentsMetadata`: List<AttachmentMetadata>
) {
    companion object
}
