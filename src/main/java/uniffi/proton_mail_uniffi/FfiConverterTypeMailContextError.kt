/*
 * Converts MailContextException to and from a serialized buffer as a variant number and a message;
 * the numbers in read and write must stay paired, from Db as 1 through Other as 9.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

/**
 * A flat error: its Int variant, 1-based in declaration order, then its message.
 */
internal object FfiConverterTypeMailContextError : FfiConverterRustBuffer<MailContextException> {
    override fun read(buf: ByteBuffer): MailContextException {
        val variant = buf.getInt()
        // The message is read for every variant before the variant decides the subclass.
        val message = FfiConverterString.read(buf)
        return when (variant) {
            1 -> MailContextException.Db(message)
            2 -> MailContextException.Crypto(message)
            3 -> MailContextException.KeyChain(message)
            4 -> MailContextException.Io(message)
            5 -> MailContextException.DbMigration(message)
            6 -> MailContextException.KeyChainHasNoKey(message)
            7 -> MailContextException.Http(message)
            8 -> MailContextException.EventLoop(message)
            // Numbers outside 1 to 9 throw instead of mapping to Other.
            9 -> MailContextException.Other(message)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is an upper bound, so a 10-character message reserves 4 + 4 + 30 = 38 bytes.
     */
    override fun allocationSize(value: MailContextException) = 4 + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: MailContextException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is MailContextException.Db -> 1
                is MailContextException.Crypto -> 2
                is MailContextException.KeyChain -> 3
                is MailContextException.Io -> 4
                is MailContextException.DbMigration -> 5
                is MailContextException.KeyChainHasNoKey -> 6
                is MailContextException.Http -> 7
                is MailContextException.EventLoop -> 8
                is MailContextException.Other -> 9
            }
        )
        // Writing a null message as an empty string keeps the layout fixed as number, length, then
        // bytes.
        FfiConverterString.write(value.message ?: "", buf)
    }
}
