/*
 * A mutable data class describing one attachment, with its size held as an unsigned ULong.
 */
package uniffi.proton_api_mail

data class AttachmentMetadata (
    var    `id`: String,
    var    `size`: kotlin.ULong,
    var    `name`: String,
    var    `mimeType`: String,
    var    `disposition`: Disposition
) {
    companion object
}
