package uniffi.proton_mail_uniffi

/**
 * What a mailbox offers: live queries over its conversations.
 */
interface MailboxInterface {
    /**
     * A live query of this mailbox's conversations, at most limit of them when limit >= 0.
     */
    fun `newConversationLiveQuery`(`limit`: kotlin.Long, `cb`: MailboxLiveQueryUpdatedCallback): MailboxConversationLiveQuery

    companion object
}
