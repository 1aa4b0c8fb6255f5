/*
 * Contract that MailContext implements. Only the three @Throws methods declare
 * MailContextException; the two network methods declare none.
 */
package uniffi.proton_mail_uniffi

interface MailContextInterface {
    
    fun `isNetworkConnected`(): kotlin.Boolean
    
    @Throws(MailContextException::class)
    fun `newLoginFlow`(`cb`: SessionCallback?): LoginFlow
    
    fun `setNetworkConnected`(`online`: kotlin.Boolean)
    
    @Throws(MailContextException::class)
    fun `storedSessions`(): List<StoredSession>
    
    @Throws(MailContextException::class)
    fun `userContextFromSession`(`session`: StoredSession, `cb`: SessionCallback?): MailUserContext

    companion object
}
