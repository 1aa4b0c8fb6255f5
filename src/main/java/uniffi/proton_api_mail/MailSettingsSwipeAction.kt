/*
 * Five swipe actions; their ordinals run from TRASH at 0 to MARK_AS_READ at 4.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsSwipeAction {
    TRASH,
    SPAM,
    STAR,
    ARCHIVE,
    MARK_AS_READ;
    companion object
}
