/*
 * Receives the outcome of mailbox background work, with an optional MailboxException.
 */
package uniffi.proton_mail_uniffi

interface MailboxBackgroundResult {
    fun `onBackgroundResult`(`error`: MailboxException?)
    companion object
}
