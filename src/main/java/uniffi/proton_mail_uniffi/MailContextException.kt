/*
 * Sealed hierarchy of errors from MailContext calls, with one message-only subclass per native
 * error kind. The ErrorHandler companion is what uniffiRustCallWithError receives. It lifts a
 * native error buffer through FfiConverterTypeMailContextError into one of these subclasses.
 */
package uniffi.proton_mail_uniffi

/**
 * Being sealed, a when over these subclasses can be exhaustive without else.
 */
sealed class MailContextException(message: kotlin.String): Exception(message) {
        class Db(message: kotlin.String) : MailContextException(message)
        class Crypto(message: kotlin.String) : MailContextException(message)
        class KeyChain(message: kotlin.String) : MailContextException(message)
        class Io(message: kotlin.String) : MailContextException(message)
        class DbMigration(message: kotlin.String) : MailContextException(message)
        class KeyChainHasNoKey(message: kotlin.String) : MailContextException(message)
        class Http(message: kotlin.String) : MailContextException(message)
        class EventLoop(message: kotlin.String) : MailContextException(message)
        class Other(message: kotlin.String) : MailContextException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<MailContextException> {
        override fun lift(error_buf: RustBuffer.ByValue): MailContextException = FfiConverterTypeMailContextError.lift(error_buf)
    }
}
