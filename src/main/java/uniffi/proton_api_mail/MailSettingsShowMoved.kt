/*
 * Four keep choices: neither, drafts only, sent only, or both.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsShowMoved {
    DO_NOT_KEEP,
    KEEP_IN_DRAFTS,
    KEEP_IN_SENT,
    KEEP_BOTH;
    companion object
}
