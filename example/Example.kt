/*
 * Signs in with the email and password from the command line and submits a TOTP code only when the
 * flow reports it is awaiting a second factor. It then turns the login flow into a user context,
 * initializes it, and prints the display name, label counts and inbox conversations. Finally it
 * polls events and logs out. One directory serves as all three MailContext paths and also holds
 * the key file that FileKeyChain reads back on later runs. Every callback object here only prints
 * what it receives.
 */
package example

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking
import uniffi.proton_mail_uniffi.*

/**
 * Example caller of the bindings: signs in and makes each of their calls once against the mail core.
 * Usage: Example <email> <password> [totp code] [session directory]
 */
fun main(args: Array<String>) = runBlocking {
    if (args.size < 2) {
        System.err.println("usage: <email> <password> [totp code] [session directory]")
        exitProcess(2)
    }
    // With no fourth argument this falls back to target/example-session; createDirectories also
    // accepts a directory that already exists.
    val dir = Files.createDirectories(Paths.get(args.getOrNull(3) ?: "target/example-session"))
    val ctx = MailContext(dir.toString(), dir.toString(), dir.toString(), false, FileKeyChain(dir.resolve("keychain.key")),
        object : NetworkStatusChanged {
            override fun onNetworkStatusChanged(online: Boolean) = println("network: ${if (online) "online" else "offline"}")
        })
    ctx.setNetworkConnected(false)
    ctx.setNetworkConnected(true)

    val flow = ctx.newLoginFlow(PrintingSessionCallback)
    try {
        flow.login(args[0], args[1])
        // isAwaiting2fa is checked only after login returns; with no third argument, getOrElse
        // submits an empty code.
        if (flow.isAwaiting2fa()) flow.submitTotp(args.getOrElse(2) { "" })
    } catch (e: LoginFlowException) {
        println("sign-in failed: ${e.javaClass.simpleName}: ${e.message}")
        exitProcess(1)
    }
    println("signed in: ${flow.isLoggedIn()}")
    for (s in ctx.storedSessions()) println("stored session: ${s.email()} (${s.name()}) session ${s.sessionId()} user ${s.userId()}")

    val user = flow.toUserContext()
    user.initialize(object : MailUserContextInitializationCallback {
        override fun onStage(stage: MailUserContextInitializationStage) = println("initialize: $stage")
    })
    println("display name: ${user.mailSettings().displayName}")

    val updatePrinter = object : MailboxLiveQueryUpdatedCallback {
        override fun onUpdated() = println("a live query was updated")
    }
    val lists = mapOf(
        "system labels" to user.newSystemLabelsObservedQuery(updatePrinter),
        "folders" to user.newFolderLabelsObservedQuery(updatePrinter),
        "labels" to user.newLabelLabelsObservedQuery(updatePrinter),
    )
    for ((title, query) in lists) println("$title: " + query.value().joinToString { "${it.label.name} (${it.count} unread)" })

    val inbox = Mailbox.inbox(user).newConversationLiveQuery(-1, updatePrinter)
    for (c in inbox.value()) {
        // An unread, starred conversation gives "unread starred ", and trimEnd on the next line
        // removes the trailing space; with neither flag the string is empty.
        val flags = (if (c.numUnread > 0u) "unread " else "") + (if (c.starred) "starred " else "")
        // first() throws if a conversation has no senders.
        println("inbox: ${c.time} ${c.subject} from ${c.senders.first().name} <${c.senders.first().address}> $flags".trimEnd())
    }

    user.pollEvents()
    println("events polled")
    user.logout()
    println("logged out; stored sessions left: ${ctx.storedSessions().size}")
}

/**
 * Keeps the context's key in a file, so that a second run on the same directory finds it.
 */
class FileKeyChain(private val file: Path) : OsKeyChain {
    override fun store(key: String) {
        Files.writeString(file, key)
    }

    override fun delete() {
        Files.deleteIfExists(file)
    }

    /**
     * A missing file yields null, so the first run on a new directory finds no stored key.
     */
    override fun get(): String? = if (Files.exists(file)) Files.readString(file) else null
}

object PrintingSessionCallback : SessionCallback {
    override fun onSessionRefresh() = println("session refreshed")
    override fun onSessionDeleted() = println("session deleted")
    override fun onRefreshFailed(e: SessionError) = println("session refresh failed: $e")
    override fun onError(err: SessionError) = println("session error: $err")
}
