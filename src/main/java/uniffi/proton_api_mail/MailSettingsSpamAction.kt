/*
 * A choice between two spam actions, DO_NOTHING and UNSUBSCRIBE_WITH_ONE_CLICK.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsSpamAction {
    DO_NOTHING,
    UNSUBSCRIBE_WITH_ONE_CLICK;
    companion object
}
