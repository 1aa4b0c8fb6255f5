/*
 * Declares the login-flow operations LoginFlow implements: two state checks, two suspending steps,
 * and conversion to a user context.
 */
package uniffi.proton_mail_uniffi

interface LoginFlowInterface {
    
    fun `isAwaiting2fa`(): Boolean
    
    fun `isLoggedIn`(): Boolean
    
    suspend fun `login`(`email`: kotlin.String, `password`: kotlin.String)
    
    suspend fun `submitTotp`(`code`: kotlin.String)
    
    fun `toUserContext`(): MailUserContext

    companion object
}
