package uniffi.proton_mail_db

import uniffi.proton_api_mail.LabelId
import uniffi.proton_api_mail.LabelType

/**
 * A label as the local store keeps it: its local id, the server's id (rid) once synced, and its
 * parent folder's local id.
 */
public data class LocalLabel (
    public var `id`: kotlin.ULong,
    public var `rid`: LabelId?,
    public var `parentId`: LocalLabelId?,
    public var `name`: kotlin.String,
    public var `path`: kotlin.String?,
    public var `color`: kotlin.String,
    public var `labelType`: LabelType,
    public var `order`: kotlin.UInt,
    public var `notify`: kotlin.Boolean,
    public var `expanded`: kotlin.Boolean,
    public var `sticky`: kotlin.Boolean
) {
    /**
     * Left empty so that other code can declare extension functions on LocalLabel.Companion, next
     * to the data class.
     */
    public companion object
}
