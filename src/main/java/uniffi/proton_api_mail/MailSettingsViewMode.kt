/*
 * A choice between two list modes, CONVERSATIONS and MESSAGES, with ordinals 0 and 1.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsViewMode {
    CONVERSATIONS,
    MESSAGES;
    companion object
}
