package uniffi.proton_mail_uniffi

/**
 * A native call that declares no error: status 1 is unexpected, so its buffer is read as a
 * message.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(object : UniffiRustCallStatusErrorHandler<RuntimeException> {
        // Status 1 from a call that declares no error becomes a plain RuntimeException with the
        // library's text.
        override fun lift(error_buf: RustBuffer.ByValue) =
            RuntimeException("Unexpected CALL_ERROR: ${FfiConverterString.lift(error_buf)}")
    }, callback)
