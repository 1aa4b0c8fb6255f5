/*
 * A choice between two schemes, INLINE and MIME, with ordinals 0 and 1.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsPgpScheme {
    INLINE,
    MIME;
    companion object
}
