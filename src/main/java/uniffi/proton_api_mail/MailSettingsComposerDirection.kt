/*
 * Two text directions; LEFT_TO_RIGHT has ordinal 0 and RIGHT_TO_LEFT has ordinal 1.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsComposerDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT;
    companion object
}
