package uniffi.proton_api_mail

/**
 * How an attachment is shown: inside the message body or as a separate file.
 */
enum class Disposition {
    /**
     * The tags follow declaration order, so INLINE must stay first.
     */
    INLINE,
    ATTACHMENT;
    companion object
}
