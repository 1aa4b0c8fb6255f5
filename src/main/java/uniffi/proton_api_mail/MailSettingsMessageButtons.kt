/*
 * Two orderings, READ_FIRST and UNREAD_FIRST; values() returns them in that order.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsMessageButtons {
    READ_FIRST,
    UNREAD_FIRST;
    companion object
}
