package uniffi

import com.sun.jna.Library
import com.sun.jna.Native
import java.nio.file.Files
import java.nio.file.Path
import uniffi.proton_mail_uniffi.*

/**
 * Test helpers: the stand-in's data file, and the callback objects a caller implements.
 */
object StandIn {
    // The JVM cannot change its own environment, so setenv is called in the C library to let
    // native code read the variable.
    private interface LibC : Library {
        fun setenv(name: String, value: String, overwrite: Int): Int
    }

    private val libc = Native.load("c", LibC::class.java)

    const val ANN = "ann@example.org"
    const val BOB = "bob@example.org"
    // Fields are email, password, display name and a last field: "-" for ANN, and BOB's value is
    // the code the tests submit.
    val accounts = listOf("account\t$ANN\tpw-ann\tAnn Smith\t-", "account\t$BOB\tpw-bob\tBob Jones\t123456")

    /**
     * Writes the stand-in's data file in dir, one record a line, and points MAIL_STUB_SERVER at it.
     */
    fun serve(dir: Path, lines: List<String>): Path = dir.resolve("server.tsv").also {
        // Files.write truncates an existing file. The path is returned so a test can append
        // records later.
        Files.write(it, lines)
        // Overwrite is 1, so each test replaces the path set by the previous one.
        libc.setenv("MAIL_STUB_SERVER", it.toString(), 1)
    }

    fun context(dir: Path, keyChain: OsKeyChain, network: NetworkStatusChanged? = null) =
        MailContext(dir.toString(), dir.toString(), dir.toString(), false, keyChain, network)

    // The login runs before the flow is returned, so the caller only has to check for a pending
    // 2fa step.
    suspend fun signIn(ctx: MailContext, email: String, password: String, cb: SessionCallback? = null): LoginFlow =
        ctx.newLoginFlow(cb).also { it.login(email, password) }
}

/**
 * A key chain that keeps its key in memory and counts what it is asked to do.
 */
class MemoryKeyChain(var key: String? = null, private val failure: String? = null) : OsKeyChain {
    var stores = 0
    var deletes = 0

    override fun store(key: String) {
        stores++
        this.key = key
    }

    override fun delete() {
        deletes++
        key = null
    }

    /**
     * When failure is set, get always throws, whatever key is stored. Otherwise it returns the
     * key, or null if none is stored.
     */
    override fun get(): String? = failure?.let { throw OsKeyChainException.Os(it) } ?: key
}

/**
 * Records every callback it receives, in order.
 */
class Recorder : SessionCallback, NetworkStatusChanged, MailboxLiveQueryUpdatedCallback, MailUserContextInitializationCallback {
    val events = mutableListOf<String>()

    override fun onSessionRefresh() { events += "refresh" }
    override fun onSessionDeleted() { events += "deleted" }
    override fun onRefreshFailed(e: SessionError) { events += "refreshFailed:$e" }
    override fun onError(err: SessionError) { events += "error:$err" }
    override fun onNetworkStatusChanged(online: Boolean) { events += "online:$online" }
    override fun onUpdated() { events += "updated" }
    override fun onStage(stage: MailUserContextInitializationStage) { events += stage.name }
}
