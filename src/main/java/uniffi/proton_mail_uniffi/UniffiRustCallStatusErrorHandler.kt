package uniffi.proton_mail_uniffi

/**
 * Turns the error buffer of a call that ended with status 1 into the call's declared exception.
 */
interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * Each declared error type supplies one, usually its companion, as MailboxException does.
     */
    fun lift(error_buf: RustBuffer.ByValue): E
}
