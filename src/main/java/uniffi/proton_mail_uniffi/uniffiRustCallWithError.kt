package uniffi.proton_mail_uniffi

/**
 * Makes a native call and checks its status: 1 throws the error that errorHandler lifts, 2 throws
 * a RuntimeException with the message the library gave, if any.
 */
internal inline fun <U, E : Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    // The call fills in status; returnValue counts only when status reports success.
    val returnValue = callback(status)
    when {
        status.isSuccess() -> return returnValue
        status.isError() -> throw errorHandler.lift(status.error_buf)
        // A panic with an empty buffer has no message to lift, hence the fixed text below.
        status.isPanic() && status.error_buf.len > 0 -> throw RuntimeException(FfiConverterString.lift(status.error_buf))
        status.isPanic() -> throw RuntimeException("Rust panic")
        else -> throw RuntimeException("Unknown rust call status: ${status.code}")
    }
}
