/*
 * Serializes a list of StoredSession as an Int count and then each session through
 * FfiConverterTypeStoredSession.
 */
package uniffi.proton_mail_uniffi

import java.nio.ByteBuffer

internal object FfiConverterSequenceTypeStoredSession : FfiConverterRustBuffer<List<StoredSession>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { FfiConverterTypeStoredSession.read(buf) }

    override fun allocationSize(value: List<StoredSession>) = 4 + value.sumOf { FfiConverterTypeStoredSession.allocationSize(it) }

    /**
     * The count goes first because read uses it to build the list.
     */
    override fun write(value: List<StoredSession>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeStoredSession.write(it, buf) }
    }
}
