/*
 * Serializes a non-null list of message addresses as an Int count and then each address, using the
 * item converter from the proton_api_mail package.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

import uniffi.proton_api_mail.FfiConverterTypeMessageAddress
import uniffi.proton_api_mail.MessageAddress

internal object FfiConverterSequenceTypeMessageAddress : FfiConverterRustBuffer<List<MessageAddress>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeMessageAddress.read(buf) }

    /**
     * The 4 is the count, so an empty list takes exactly 4 bytes.
     */
    override fun allocationSize(value: List<MessageAddress>) = 4 + value.sumOf { FfiConverterTypeMessageAddress.allocationSize(it) }

    override fun write(value: List<MessageAddress>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeMessageAddress.write(it, buf) }
    }
}
