package uniffi.proton_mail_db

import uniffi.proton_api_mail.Disposition

/**
 * An attachment as the local store keeps it, with the server's id (rid) once synced.
 */
public data class LocalAttachmentMetadata (
    public var `id`: kotlin.ULong,
    public var `rid`: AttachmentId?,
    public var `name`: kotlin.String,
    public var `size`: kotlin.ULong,
    public var `mimeType`: kotlin.String,
    public var `disposition`: Disposition
) {
    /**
     * Left empty so that other code can declare extensions on LocalAttachmentMetadata.Companion.
     */
    public companion object
}
