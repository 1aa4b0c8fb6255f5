/*
 * Serializes a LocalLabel as eleven fields in a fixed order, passing each to its type's converter,
 * including the label type converter from the proton_api_mail package. read, allocationSize and
 * write all walk the fields in the same order, since the encoded bytes carry no field names.
 */
package uniffi.proton_mail_db

import java.nio.ByteBuffer

import uniffi.proton_api_mail.FfiConverterTypeLabelType

internal object FfiConverterTypeLocalLabel: FfiConverterRustBuffer<LocalLabel> {
    /**
     * The last three Boolean reads map to notify, expanded and sticky by position only, matching
     * the order in write.
     */
    override fun read(buf: ByteBuffer) = LocalLabel(
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeLabelId.read(buf),
            FfiConverterOptionalTypeLocalLabelId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeLabelType.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
    )

    /**
     * name and color each add 4 bytes plus 3 per char to the estimate, so a 6-char color adds 22
     * bytes; path goes through the optional string converter instead.
     */
    override fun allocationSize(value: LocalLabel) = (
            FfiConverterULong.allocationSize(value.`id`) +
            FfiConverterOptionalTypeLabelId.allocationSize(value.`rid`) +
            FfiConverterOptionalTypeLocalLabelId.allocationSize(value.`parentId`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterOptionalString.allocationSize(value.`path`) +
            FfiConverterString.allocationSize(value.`color`) +
            FfiConverterTypeLabelType.allocationSize(value.`labelType`) +
            FfiConverterUInt.allocationSize(value.`order`) +
            FfiConverterBoolean.allocationSize(value.`notify`) +
            FfiConverterBoolean.allocationSize(value.`expanded`) +
            FfiConverterBoolean.allocationSize(value.`sticky`)
    )

    override fun write(value: LocalLabel, buf: ByteBuffer) {
            FfiConverterULong.write(value.`id`, buf)
            FfiConverterOptionalTypeLabelId.write(value.`rid`, buf)
            FfiConverterOptionalTypeLocalLabelId.write(value.`parentId`, buf)
            FfiConverterString.write(value.`name`, buf)
            FfiConverterOptionalString.write(value.`path`, buf)
            FfiConverterString.write(value.`color`, buf)
            FfiConverterTypeLabelType.write(value.`labelType`, buf)
            // order is a UInt, unlike the ULong id, so it goes through FfiConverterUInt.
            FfiConverterUInt.write(value.`order`, buf)
            FfiConverterBoolean.write(value.`notify`, buf)
            FfiConverterBoolean.write(value.`expanded`, buf)
            FfiConverterBoolean.write(value.`sticky`, buf)
    }
}
