package uniffi.proton_mail_uniffi

/**
 * Called when the data behind a live query changed; value() then reads the new state.
 */
interface MailboxLiveQueryUpdatedCallback {
    fun `onUpdated`()

    companion object
}
