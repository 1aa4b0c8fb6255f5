package uniffi.proton_mail_uniffi

import uniffi.proton_api_mail.MailSettings

interface MailUserContextInterface {
    /**
     * Initialize mail user context.
     */
    suspend fun `initialize`(`cb`: MailUserContextInitializationCallback)
    /**
     * Logout the user.
     */
    suspend fun `logout`()
    /**
     * Get mail settings.
     */
    fun `mailSettings`(): MailSettings
    /**
     * The folder, label and system variants each return a MailLabelsLiveQuery. cb is passed to
     * Rust along with the query, and value() reads the label list.
     */
    fun `newFolderLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery
    fun `newLabelLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery
    fun `newSystemLabelsObservedQuery`(`cb`: MailboxLiveQueryUpdatedCallback): MailLabelsLiveQuery
    /**
     * Poll the user event loop.
     */
    suspend fun `pollEvents`()
    companion object
}
