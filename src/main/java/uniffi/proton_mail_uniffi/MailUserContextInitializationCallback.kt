package uniffi.proton_mail_uniffi

/**
 * Callback for initialization stages.
 */
interface MailUserContextInitializationCallback {
    /**
     * Receives each stage reported while MailUserContextInterface.initialize runs.
     */
    fun `onStage`(`stage`: MailUserContextInitializationStage)
    companion object
}
