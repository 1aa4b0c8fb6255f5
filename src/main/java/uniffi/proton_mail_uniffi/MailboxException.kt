package uniffi.proton_mail_uniffi

/**
 * Raised when a mailbox cannot be opened.
 */
sealed class MailboxException(message: kotlin.String) : kotlin.Exception(message) {
    /**
     * The mailbox's label does not exist for this user.
     */
    class NotFound(message: kotlin.String) : MailboxException(message)

    /**
     * A status-1 error buffer from a mailbox call becomes a MailboxException through
     * FfiConverterTypeMailboxError.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MailboxException> {
        override fun lift(error_buf: RustBuffer.ByValue): MailboxException = FfiConverterTypeMailboxError.lift(error_buf)
    }
}
