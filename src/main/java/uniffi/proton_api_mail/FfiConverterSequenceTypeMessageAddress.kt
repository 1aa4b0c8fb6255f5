/*
 * Writes an Int count, then each MessageAddress in list order; read consumes exactly that many, so
 * the count must match the elements that follow. The reserved size is four plus each address's own
 * bound.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeMessageAddress : FfiConverterRustBuffer<List<MessageAddress>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeMessageAddress.read(buf) }

    override fun allocationSize(value: List<MessageAddress>) = 4 + value.sumOf { FfiConverterTypeMessageAddress.allocationSize(it) }

    override fun write(value: List<MessageAddress>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeMessageAddress.write(it, buf) }
    }
}
