/*
 * Four image-loading choices: none, remote, embedded, or both together.
 */
package uniffi.proton_api_mail

@Suppress("UNCHECKED_CAST")
enum class MailSettingsShowImages {
    DO_NOT_AUTO_LOAD,
    AUTO_LOAD_REMOTE,
    AUTO_LOAD_EMBEDDED,
    AUTO_LOAD_BOTH;
    companion object
}
