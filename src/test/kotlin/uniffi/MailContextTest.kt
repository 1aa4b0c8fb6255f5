/*
 * Exercises the mail context end to end against a served account file: opening with a keychain,
 * network status, sign-in with and without a one-time code, stored sessions, resuming, and logging
 * out. Each test first calls serve and context on its own directory. Suspending calls run inside
 * runBlocking, with a nested runBlocking wherever a suspending call sits inside assertThrows.
 */
package uniffi

import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import uniffi.StandIn.ANN
import uniffi.StandIn.BOB
import uniffi.StandIn.accounts
import uniffi.StandIn.context
import uniffi.StandIn.serve
import uniffi.StandIn.signIn
import uniffi.proton_mail_uniffi.*

class MailContextTest {
    // JUnit injects a new empty directory for each test, so sessions and keys from one test never
    // reach another.
    @TempDir
    lateinit var dir: Path

    @Test
    fun `opening a context stores a new key once and reads it back after`() {
        serve(dir, accounts)
        val keyChain = MemoryKeyChain()
        context(dir, keyChain)
        assertEquals(1, keyChain.stores)
        val key = keyChain.key!!
        // The second open reads the stored key back instead of storing a new one, so stores stays
        // 1 and the key is unchanged.
        context(dir, keyChain)
        assertEquals(1, keyChain.stores)
        assertEquals(key, keyChain.key)
    }

    @Test
    fun `opening a context fails on a missing directory, a failing keychain, or a lost key`() = runBlocking {
        serve(dir, accounts)
        assertThrows<MailContextException.Io> { context(dir.resolve("missing"), MemoryKeyChain()) }
        // The keychain's failure message reaches the caller unchanged as the exception's message.
        val e = assertThrows<MailContextException.KeyChain> { context(dir, MemoryKeyChain(failure = "locked")) }
        assertEquals("locked", e.message)
        signIn(context(dir, MemoryKeyChain()), ANN, "pw-ann")
        // Once a sign-in has stored a session, a keychain with no key can no longer open that
        // directory.
        assertThrows<MailContextException.KeyChainHasNoKey> { context(dir, MemoryKeyChain()) }
        // assertThrows returns the exception, so without this final Unit the runBlocking result,
        // and with it the test method, would not be Unit.
        Unit
    }

    @Test
    fun `network status changes are stored and reported once each`() {
        val recorder = Recorder()
        val ctx = context(dir, MemoryKeyChain(), recorder)
        // A new context starts out connected.
        assertTrue(ctx.isNetworkConnected())
        ctx.setNetworkConnected(false)
        // Setting the same status again reports nothing, so only two events are recorded.
        ctx.setNetworkConnected(false)
        assertFalse(ctx.isNetworkConnected())
        ctx.setNetworkConnected(true)
        assertTrue(ctx.isNetworkConnected())
        assertEquals(listOf("online:false", "online:true"), recorder.events)
    }

    @Test
    fun `signing in with and without a second factor`() = runBlocking {
        serve(dir, accounts)
        val ctx = context(dir, MemoryKeyChain())
        val ann = ctx.newLoginFlow(null)
        // A flow that has not logged in cannot become a user context.
        assertThrows<MailContextException.Other> { ann.toUserContext() }
        ann.login(ANN, "pw-ann")
        assertTrue(ann.isLoggedIn())
        ann.toUserContext()

        val bob = ctx.newLoginFlow(null)
        bob.login(BOB, "pw-bob")
        assertTrue(bob.isAwaiting2fa())
        assertFalse(bob.isLoggedIn())
        // A wrong code is a request error and leaves the flow awaiting the second factor, so the
        // right code still succeeds.
        assertThrows<LoginFlowException.Request> { runBlocking { bob.submitTotp("000000") } }
        bob.submitTotp("123456")
        assertTrue(bob.isLoggedIn())
        assertFalse(bob.isAwaiting2fa())
    }

    @Test
    fun `signing in fails on a wrong password, a wrong state, or offline`() = runBlocking {
        serve(dir, accounts)
        val ctx = context(dir, MemoryKeyChain())
        val flow = ctx.newLoginFlow(null)
        assertThrows<LoginFlowException.Request> { runBlocking { flow.login(ANN, "wrong") } }
        // Calling submitTotp before any login, or login after a successful one, is rejected as a
        // wrong state.
        assertThrows<LoginFlowException.InvalidState> { runBlocking { flow.submitTotp("123456") } }
        flow.login(ANN, "pw-ann")
        assertThrows<LoginFlowException.InvalidState> { runBlocking { flow.login(ANN, "pw-ann") } }
        ctx.setNetworkConnected(false)
        // Offline, even the right password fails as a request error.
        assertThrows<LoginFlowException.Request> { runBlocking { ctx.newLoginFlow(null).login(ANN, "pw-ann") } }
        Unit
    }

    @Test
    fun `stored sessions list each sign-in, with one user id per account`() = runBlocking {
        serve(dir, accounts)
        val keyChain = MemoryKeyChain()
        val ctx = context(dir, keyChain)
        signIn(ctx, ANN, "pw-ann")
        ctx.newLoginFlow(null).apply { login(BOB, "pw-bob"); submitTotp("123456") }
        signIn(ctx, ANN, "pw-ann")
        val sessions = ctx.storedSessions()
        // Sessions are listed in sign-in order, and ANN signing in twice yields two entries.
        assertEquals(listOf(ANN to "Ann Smith", BOB to "Bob Jones", ANN to "Ann Smith"), sessions.map { it.email() to it.name() })
        assertEquals(3, sessions.map { it.sessionId() }.toSet().size)
        assertEquals(sessions[0].userId(), sessions[2].userId())
        assertNotEquals(sessions[0].userId(), sessions[1].userId())
        // A second context on the same directory and keychain sees the same sessions in the same
        // order.
        val again = context(dir, keyChain).storedSessions()
        assertEquals(sessions.map { it.sessionId() }, again.map { it.sessionId() })
    }

    @Test
    fun `resuming a session reports refresh, a gone account, or offline`() = runBlocking {
        val server = serve(dir, accounts)
        val ctx = context(dir, MemoryKeyChain())
        signIn(ctx, ANN, "pw-ann")
        val session = ctx.storedSessions().single()
        val recorder = Recorder()
        ctx.userContextFromSession(session, recorder)
        ctx.setNetworkConnected(false)
        // While offline, the resume reports refreshFailed with NETWORK instead of a refresh.
        ctx.userContextFromSession(session, recorder)
        ctx.setNetworkConnected(true)
        // Rewriting the served file without its first account makes the next resume report
        // INVALID_SESSION.
        Files.write(server, accounts.drop(1))
        ctx.userContextFromSession(session, recorder)
        assertEquals(listOf("refresh", "refreshFailed:NETWORK", "error:INVALID_SESSION"), recorder.events)
    }

    @Test
    fun `logging out removes the session and the last one deletes the key`() = runBlocking {
        serve(dir, accounts)
        val keyChain = MemoryKeyChain()
        val ctx = context(dir, keyChain)
        val recorder = Recorder()
        val first = signIn(ctx, ANN, "pw-ann", recorder).toUserContext()
        signIn(ctx, ANN, "pw-ann")
        val second = ctx.userContextFromSession(ctx.storedSessions()[1], null)
        // Only the recorder given at the first sign-in hears deleted, because the second session
        // was resumed with no callback.
        first.logout()
        assertEquals(listOf("deleted"), recorder.events)
        assertEquals(1, ctx.storedSessions().size)
        // The key survives while a session remains and is deleted once, with the last logout.
        assertEquals(0, keyChain.deletes)
        second.logout()
        assertEquals(0, ctx.storedSessions().size)
        assertEquals(1, keyChain.deletes)
    }
}
