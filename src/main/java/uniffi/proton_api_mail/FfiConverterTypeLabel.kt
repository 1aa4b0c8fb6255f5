/*
 * Serializes Label records field by field into a byte buffer and reads them back in the same fixed
 * sequence. Three strings, an optional parent label id, an optional path, the label type, four
 * ProtonBoolean flags from the core module and a UInt order are each handled by their own
 * converter. allocationSize adds up the per-field sizes, which must match what write then puts
 * into the buffer.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

import uniffi.proton_api_core.FfiConverterTypeProtonBoolean

public object FfiConverterTypeLabel: FfiConverterRustBuffer<Label> {
    override fun read(buf: ByteBuffer): Label {
        // Constructor arguments are positional: parentId comes right after id and path right after
        // name, so the eleven reads must follow write's order exactly.
        return Label(
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeLabelId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeLabelType.read(buf),
            FfiConverterTypeProtonBoolean.read(buf),
            FfiConverterTypeProtonBoolean.read(buf),
            FfiConverterTypeProtonBoolean.read(buf),
            FfiConverterTypeProtonBoolean.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: Label) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterOptionalTypeLabelId.allocationSize(value.parentId) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.path) +
            FfiConverterString.allocationSize(value.color) +
            FfiConverterTypeLabelType.allocationSize(value.labelType) +
            FfiConverterTypeProtonBoolean.allocationSize(value.notify) +
            FfiConverterTypeProtonBoolean.allocationSize(value.display) +
            FfiConverterTypeProtonBoolean.allocationSize(value.sticky) +
            FfiConverterTypeProtonBoolean.allocationSize(value.expanded) +
            FfiConverterUInt.allocationSize(value.order)
    )

    override fun write(value: Label, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterOptionalTypeLabelId.write(value.parentId, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterOptionalString.write(value.path, buf)
        FfiConverterString.write(value.color, buf)
        FfiConverterTypeLabelType.write(value.labelType, buf)
        // The four flags go in as notify, display, sticky and expanded; swapping two of them would
        // silently exchange their values on read rather than fail.
        FfiConverterTypeProtonBoolean.write(value.notify, buf)
        FfiConverterTypeProtonBoolean.write(value.display, buf)
        FfiConverterTypeProtonBoolean.write(value.sticky, buf)
        FfiConverterTypeProtonBoolean.write(value.expanded, buf)
        FfiConverterUInt.write(value.order, buf)
    }
}
