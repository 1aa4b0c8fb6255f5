/*
 * A choice between two composer modes, NORMAL and MAXIMIZED, in declaration order.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsComposerMode {
    NORMAL,
    MAXIMIZED;
    companion object
}
