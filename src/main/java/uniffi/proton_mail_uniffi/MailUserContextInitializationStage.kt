/*
 * Names the stages that mail user context initialization reports, ending at FINISHED.
 */
package uniffi.proton_mail_uniffi

/**
 * Init stage
 */
enum class MailUserContextInitializationStage {
    USER, 
    MAIL_SETTINGS, 
    ADDRESSES, 
    EVENTS, 
    LABELS, 
    COUNTERS, 
    CONVERSATION, 
    FINISHED;
    companion object
}
