package uniffi.proton_api_core

/**
 * A converter whose FFI type is a serialized RustBuffer.
 */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Lifting consumes and frees the buffer; lowering returns a new one the caller owns.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
