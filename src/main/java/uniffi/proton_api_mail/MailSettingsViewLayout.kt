/*
 * A choice between two layouts, COLUMN and ROW, in declaration order.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsViewLayout {
    COLUMN,
    ROW;
    companion object
}
