/*
 * Three signature states; ENABLED_LOCKED is a third value, kept apart from ENABLED.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsPmSignature {
    DISABLED,
    ENABLED,
    ENABLED_LOCKED;
    companion object
}
