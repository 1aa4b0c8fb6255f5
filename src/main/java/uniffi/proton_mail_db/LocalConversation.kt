/*
 * Holds one conversation as a mutable data class: participants, unsigned counters and times, plus
 * labels and attachment metadata that may be absent.
 */
package uniffi.proton_mail_db

import uniffi.proton_api_mail.MessageAddress

/**
 * Equality, hashCode and copy cover all sixteen properties, and since each is a var, changing one
 * alters the hash of an instance already used as a map key.
 */
public data class LocalConversation (
    public var `id`: kotlin.ULong, 
    public var `remoteId`: kotlin.String?, 
    public var `order`: kotlin.ULong, 
    public var `subject`: kotlin.String, 
    public var `senders`: kotlin.collections.List<MessageAddress>, 
    public var `recipients`: kotlin.collections.List<MessageAddress>, 
    public var `numMessages`: kotlin.ULong, 
    public var `numMessagesCtx`: kotlin.ULong, 
    public var `numUnread`: kotlin.ULong, 
    public var `numAttachments`: kotlin.ULong, 
    public var `expirationTime`: kotlin.ULong, 
    public var `size`: kotlin.ULong, 
    public var `time`: kotlin.ULong, 
    public var `labels`: kotlin.collections.List<LocalConversationLabel>?, 
    public var `starred`: kotlin.Boolean, 
    public var `attachments`: kotlin.collections.List<LocalAttachmentMetadata>?
) {
    public companion object
}
