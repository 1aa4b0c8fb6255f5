/*
 * Gives ProtonBoolean a third, absent state on the wire. null is the single byte 0; FALSE is the
 * byte 1 followed by the Int 1; TRUE is the byte 1 followed by the Int 2. Any nonzero presence
 * byte makes read go on to the enum tag.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

import uniffi.proton_api_core.FfiConverterTypeProtonBoolean
import uniffi.proton_api_core.ProtonBoolean

internal object FfiConverterOptionalTypeProtonBoolean : FfiConverterRustBuffer<ProtonBoolean?> {
    override fun read(buf: ByteBuffer): ProtonBoolean? =
        if (buf.get().toInt() == 0) null else FfiConverterTypeProtonBoolean.read(buf)

    override fun allocationSize(value: ProtonBoolean?) =
        if (value == null) 1 else 1 + FfiConverterTypeProtonBoolean.allocationSize(value)

    override fun write(value: ProtonBoolean?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeProtonBoolean.write(value, buf)
        }
    }
}
