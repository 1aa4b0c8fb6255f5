package uniffi.proton_mail_uniffi

/**
 * Raised when the event loop cannot fetch the user's events.
 */
sealed class EventLoopException(message: kotlin.String) : kotlin.Exception(message) {
    /**
     * The server could not be reached.
     */
    class Http(message: kotlin.String) : EventLoopException(message)

    /**
     * Turns the error buffer from a failing native call into the matching EventLoopException
     * subclass.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<EventLoopException> {
        /**
         * Going through the RustBuffer converter, lift also frees error_buf.
         */
        override fun lift(error_buf: RustBuffer.ByValue): EventLoopException = FfiConverterTypeEventLoopError.lift(error_buf)
    }
}
