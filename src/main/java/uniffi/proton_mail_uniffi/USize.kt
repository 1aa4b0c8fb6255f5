package uniffi.proton_mail_uniffi

import com.sun.jna.IntegerType
import com.sun.jna.Native

/**
 * The native size_t, unsigned and as wide as a pointer.
 */
class USize(value: Long = 0) : IntegerType(Native.SIZE_T_SIZE, value, true) {
    /**
     * Narrowing keeps only the low bits: a size of 300 becomes byte 44.
     */
    override fun toByte() = toInt().toByte()

    @Deprecated("Number.toChar is deprecated")
    override fun toChar() = toInt().toChar()

    override fun toShort() = toInt().toShort()
}
