package uniffi.proton_api_mail

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

/**
 * A string passed on its own is a buffer of just its UTF-8 bytes; inside a buffer it is an Int
 * byte length followed by those bytes.
 */
internal object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): String {
        try {
            val byteArr = ByteArray(value.len)
            // A lone string has no length prefix, so len alone gives its byte count.
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        // The prefix counts bytes, not chars; a negative one throws NegativeArraySizeException.
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    // Lone surrogates are refused rather than replaced.
    fun toUtf8(value: String): ByteBuffer = Charsets.UTF_8.newEncoder().run {
        onMalformedInput(CodingErrorAction.REPORT)
        // A lone surrogate makes encode throw CharacterCodingException, so nothing is sent.
        encode(CharBuffer.wrap(value))
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteBuf = toUtf8(value)
        // The buffer is sized exactly to the encoded bytes, with no prefix.
        val rbuf = RustBuffer.alloc(byteBuf.limit())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    /**
     * At most 3 UTF-8 bytes per UTF-16 char, plus the Int prefix. For example, "héllo" reserves 4
     * + 15 = 19 bytes, while write uses 4 + 6 = 10.
     */
    override fun allocationSize(value: String) = 4 + value.length * 3

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }
}
