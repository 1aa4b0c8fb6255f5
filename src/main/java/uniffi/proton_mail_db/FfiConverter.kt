package uniffi.proton_mail_db

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Moves a Kotlin value across the FFI: lift and lower convert to and from the FFI type, read and
 * write use the serialized form inside a RustBuffer.
 */
internal interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /**
     * An upper bound of the bytes that write puts into a buffer.
     */
    fun allocationSize(value: KotlinType): Int

    fun write(value: KotlinType, buf: ByteBuffer)

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        // The buffer is sized by the allocationSize upper bound, and len is set afterwards to the
        // bytes actually written. For example, "ab" allocates 4 + 2 * 3 = 10 bytes and fills 6.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            // Serialized integers are big-endian, so the order is set on this view explicitly.
            val bbuf = rbuf.data!!.getByteBuffer(0, rbuf.capacity.toLong()).also { it.order(ByteOrder.BIG_ENDIAN) }
            write(value, bbuf)
            rbuf.writeField("len", bbuf.position())
            return rbuf
        } catch (e: Throwable) {
            // Ownership passes to the caller only on success; on any failure the native buffer is
            // freed here.
            RustBuffer.free(rbuf)
            throw e
        }
    }

    /**
     * Reads the value and frees the buffer; bytes left over mean the two sides disagree.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            // The buffer is freed even when read throws, so a lifted buffer is never reused.
            RustBuffer.free(rbuf)
        }
    }
}
