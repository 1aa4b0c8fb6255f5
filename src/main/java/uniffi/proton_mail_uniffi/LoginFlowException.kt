/*
 * Defines six login-flow error kinds, each carrying only a message, under one sealed base class so
 * a when over them can be exhaustive. The ErrorHandler companion turns a native error buffer into
 * one of these kinds, and LoginFlow passes it to its async calls so native failures are thrown as
 * these exceptions.
 */
package uniffi.proton_mail_uniffi

sealed class LoginFlowException(message: String): kotlin.Exception(message) {
    
    class Request(message: String) : LoginFlowException(message)
    
    class ServerProof(message: String) : LoginFlowException(message)
    
    class Unsupported2Fa(message: String) : LoginFlowException(message)
    
    class HumanVerificationRequired(message: String) : LoginFlowException(message)
    
    class SrpProof(message: String) : LoginFlowException(message)
    
    class InvalidState(message: String) : LoginFlowException(message)
    

    // Lifts the error from the call status's rust buffer
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LoginFlowException> {
        /**
         * The variant is chosen by FfiConverterTypeLoginFlowError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): LoginFlowException = FfiConverterTypeLoginFlowError.lift(error_buf)
    }
}
