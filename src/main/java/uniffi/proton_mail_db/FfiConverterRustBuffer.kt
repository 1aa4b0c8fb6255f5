package uniffi.proton_mail_db

/**
 * A converter whose FFI type is a serialized RustBuffer.
 */
internal interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * Both directions go through the serialized form that read and write define.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
