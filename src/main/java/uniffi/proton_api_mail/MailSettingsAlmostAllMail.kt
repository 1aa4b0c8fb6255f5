/*
 * A choice between two values, ALL_MAIL and ALMOST_ALL_MAIL; ordinals follow their declaration
 * order.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsAlmostAllMail {
    ALL_MAIL,
    ALMOST_ALL_MAIL;
    companion object
}
