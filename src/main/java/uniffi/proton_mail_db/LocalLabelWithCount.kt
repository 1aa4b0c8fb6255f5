package uniffi.proton_mail_db

/**
 * A label and the number of unread conversations that carry it.
 */
public data class LocalLabelWithCount (
    public var `label`: LocalLabel,
    public var `count`: kotlin.ULong
) {
    /**
     * Left empty so extensions can be declared on LocalLabelWithCount.Companion.
     */
    public companion object
}
