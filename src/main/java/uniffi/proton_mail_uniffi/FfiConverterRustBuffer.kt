package uniffi.proton_mail_uniffi

/**
 * A converter whose FFI type is a serialized RustBuffer.
 */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * lift frees the buffer after reading and throws if any bytes are left over.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
