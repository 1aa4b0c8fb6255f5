/*
 * Maps a native call-status struct for JNA: a status code byte, plus a buffer that can carry error
 * data.
 */
package uniffi.proton_mail_uniffi

import com.sun.jna.Structure

import kotlin.jvm.JvmField

/**
 * JNA lays out the fields in this order, so it must match the native struct.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0

    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    internal class ByValue :
        UniffiRustCallStatus(),
        Structure.ByValue

    /**
     * Codes 0, 1 and 2 match the success, expected-error and unexpected-error results that the
     * callback classes return.
     */
    fun isSuccess(): Boolean = (code == 0.toByte())

    fun isError(): Boolean = (code == 1.toByte())

    fun isPanic(): Boolean = (code == 2.toByte())
}
