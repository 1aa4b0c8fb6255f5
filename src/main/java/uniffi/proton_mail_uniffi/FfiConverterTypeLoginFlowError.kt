/*
 * Converts LoginFlowException to and from a serialized buffer; read and write must keep the same
 * variant numbers, because only the number identifies the subclass in the bytes.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * A flat error: its Int variant, 1-based in declaration order, then its message.
 */
internal object FfiConverterTypeLoginFlowError : FfiConverterRustBuffer<LoginFlowException> {
    override fun read(buf: ByteBuffer): LoginFlowException {
        val variant = buf.getInt()
        // The message is taken before the variant is matched, since every variant carries one.
        val message = FfiConverterString.read(buf)
        return when (variant) {
            1 -> LoginFlowException.Request(message)
            2 -> LoginFlowException.ServerProof(message)
            3 -> LoginFlowException.Unsupported2Fa(message)
            4 -> LoginFlowException.HumanVerificationRequired(message)
            5 -> LoginFlowException.SrpProof(message)
            // InvalidState is 6, so a 7 or a 0 falls to the else branch and throws.
            6 -> LoginFlowException.InvalidState(message)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: LoginFlowException) = 4 + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: LoginFlowException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is LoginFlowException.Request -> 1
                is LoginFlowException.ServerProof -> 2
                is LoginFlowException.Unsupported2Fa -> 3
                is LoginFlowException.HumanVerificationRequired -> 4
                is LoginFlowException.SrpProof -> 5
                is LoginFlowException.InvalidState -> 6
            }
        )
        // A null message is written as an empty string, so it reads back as an empty message
        // rather than null.
        FfiConverterString.write(value.message ?: "", buf)
    }
}
