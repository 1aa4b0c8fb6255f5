package uniffi.proton_mail_uniffi

/**
 * Thrown by a caller's OsKeyChain when the platform's key store fails; the context reports it as
 * MailContextException.KeyChain with the same message.
 */
sealed class OsKeyChainException(message: kotlin.String) : kotlin.Exception(message) {
    /**
     * The only variant, so every key store failure is reported as Os.
     */
    class Os(message: kotlin.String) : OsKeyChainException(message)

    companion object
}
