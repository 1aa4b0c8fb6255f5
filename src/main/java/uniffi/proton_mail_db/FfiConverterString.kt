package uniffi.proton_mail_db

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

internal object FfiConverterString: FfiConverter<String, RustBuffer.ByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        // The finally block frees the Rust-owned buffer even when copying or decoding throws, so
        // the buffer must not be used after lift returns.
        try {
            val byteArr = ByteArray(value.len)
            value.asByteBuffer()!!.get(byteArr)
            // Invalid UTF-8 bytes are replaced with U+FFFD here rather than raising an error.
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        // The layout is a 4-byte int length followed by that many UTF-8 bytes. A negative length
        // makes ByteArray throw.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    fun toUtf8(value: String): ByteBuffer {
        // Make sure we don't have invalid UTF-16, check for lone surrogates.
        return Charsets.UTF_8.newEncoder().run {
            // REPORT makes encode throw CharacterCodingException on a lone surrogate instead of
            // silently substituting a character.
            onMalformedInput(CodingErrorAction.REPORT)
            encode(CharBuffer.wrap(value))
        }
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteBuf = toUtf8(value)
        val rbuf = RustBuffer.alloc(byteBuf.limit())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per code-point of the input to cover almost
    // every possible scenario.
    override fun allocationSize(value: String): Int {
        val sizeForLength = 4
        // Each UTF-16 unit encodes to at most 3 bytes. For example, "héllo" reserves 4 + 15 = 19
        // bytes but uses 4 + 6 = 10.
        val sizeForString = value.length * 3
        return sizeForLength + sizeForString
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        // The prefix is the real encoded size, not the allocationSize estimate, so read takes
        // exactly these bytes.
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }
}
