/*
 * Three states: two disabled variants, explicit and implicit, and one explicitly enabled.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsNextMessageOnMove {
    DISABLED_EXPLICIT,
    DISABLED_IMPLICIT,
    ENABLED_EXPLICIT;
    companion object
}
