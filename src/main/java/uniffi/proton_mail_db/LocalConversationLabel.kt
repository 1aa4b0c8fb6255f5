/*
 * A mutable data class pairing a label's id with its name and color.
 */
package uniffi.proton_mail_db

public data class LocalConversationLabel (
    public var `id`: kotlin.ULong, 
    public var `name`: kotlin.String, 
    public var `color`: kotlin.String
) {
    public companion object
}
