/*
 * Exercises a signed-in MailUserContext end to end against records that serve writes into a
 * per-test temporary directory: initialization stages, mail settings, label and conversation
 * queries, errors when opening a mailbox, and event polling. Each test calls serve first, then
 * user(), which builds a fresh MailContext, signs in and returns the user context. Most reads only
 * return data after initialize has run. Recorder objects collect the callbacks each call or query
 * emits, so tests can compare the exact sequence. Taking the network offline through the shared
 * ctx field makes initialize and pollEvents throw.
 */
package uniffi

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardOpenOption.APPEND
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import uniffi.StandIn.ANN
import uniffi.StandIn.BOB
import uniffi.StandIn.accounts
import uniffi.StandIn.context
import uniffi.StandIn.serve
import uniffi.StandIn.signIn
import uniffi.proton_api_core.ProtonBoolean.FALSE
import uniffi.proton_api_mail.*
import uniffi.proton_mail_db.LocalConversationLabel
import uniffi.proton_mail_uniffi.*

class MailUserContextTest {
    // JUnit injects a fresh directory for each test, so every test starts with its own data file
    // and context storage.
    @TempDir
    lateinit var dir: Path

    // Tab-separated records follow the account lines. A label is owner, remote id, type, name and
    // colour. A conversation is owner, label remote id, conversation id, time, unread count,
    // starred flag, subject, sender address and sender name, as the assertions below read them. c2
    // is listed under both Inbox and l1.
    private val data = accounts + listOf(
        "label\t$ANN\t0\tsystem\tInbox\t#111",
        "label\t$ANN\t5\tsystem\tTrash\t#222",
        "label\t$ANN\tf1\tfolder\tProjects\t#333",
        "label\t$ANN\tl1\tlabel\tImportant\t#444",
        "label\t$BOB\t5\tsystem\tTrash\t#222",
        "conversation\t$ANN\t0\tc1\t100\t1\t0\tHello\talice@example.org\tAlice",
        "conversation\t$ANN\t0\tc2\t300\t0\t1\tReport\tcarol@example.org\tCarol",
        "conversation\t$ANN\t0\tc3\t200\t1\t0\tLunch\tdave@example.org\tDave",
        "conversation\t$ANN\tf1\tc4\t150\t1\t0\tPlan\terin@example.org\tErin",
        "conversation\t$ANN\tl1\tc2\t300\t0\t1\tReport\tcarol@example.org\tCarol",
    )

    // Set by user(), so a test that toggles the network must call user() first.
    private lateinit var ctx: MailContext

    private fun user(email: String = ANN, password: String = "pw-ann"): MailUserContext = runBlocking {
        ctx = context(dir, MemoryKeyChain())
        // Only a login that waits for a second factor submits 123456, the code carried in Bob's
        // account record.
        signIn(ctx, email, password).apply { if (isAwaiting2fa()) submitTotp("123456") }.toUserContext()
    }

    @Test
    fun `initialize reports each stage in order, and fails offline`() = runBlocking {
        serve(dir, data)
        val user = user()
        val recorder = Recorder()
        user.initialize(recorder)
        // Every stage must arrive exactly once, in enum declaration order.
        assertEquals(MailUserContextInitializationStage.values().map { it.name }, recorder.events)
        ctx.setNetworkConnected(false)
        // The inner runBlocking is needed because assertThrows takes a non-suspending lambda.
        assertThrows<MailContextException.Http> { runBlocking { user.initialize(Recorder()) } }
        // Makes the runBlocking body, and so the test method, return Unit; JUnit only runs test
        // methods that return void.
        Unit
    }

    @Test
    fun `mail settings come after initialize, with the account's display name`() = runBlocking {
        serve(dir, data)
        val user = user()
        // Before initialize nothing is stored locally, so the read fails with a database error.
        assertThrows<MailContextException.Db> { user.mailSettings() }
        user.initialize(Recorder())
        // Every field holds its default except the display name, which comes from Ann's account
        // record.
        val defaults = MailSettings(
            "Ann Smith", "", "", FALSE, MailSettingsComposerMode.NORMAL, MailSettingsMessageButtons.READ_FIRST,
            MailSettingsShowImages.DO_NOT_AUTO_LOAD, MailSettingsShowMoved.DO_NOT_KEEP, null, MailSettingsAlmostAllMail.ALL_MAIL,
            null, MailSettingsViewMode.CONVERSATIONS, MailSettingsViewLayout.COLUMN, MailSettingsSwipeAction.TRASH,
            MailSettingsSwipeAction.TRASH, FALSE, MailSettingsPmSignature.DISABLED, FALSE, 0u, 0u, "", "", "", FALSE, FALSE, FALSE,
            MailSettingsComposerDirection.LEFT_TO_RIGHT, FALSE, FALSE, MailSettingsPgpScheme.INLINE, FALSE, FALSE, FALSE, 0u,
            null, null, null, null, FALSE, FALSE,
        )
        assertEquals(defaults, user.mailSettings())
    }

    @Test
    fun `label queries list each type's labels with their unread counts`() = runBlocking {
        serve(dir, data)
        val user = user()
        val system = user.newSystemLabelsObservedQuery(Recorder())
        // A query created before initialize exists but is empty.
        assertEquals(listOf<Any>(), system.value())
        user.initialize(Recorder())
        val summary = { q: MailLabelsLiveQuery -> q.value().map { Triple(it.label.rid, it.label.name, it.count) } }
        // Inbox counts 2: c1 and c3 each have one unread, and c2 has none. Trash holds no
        // conversations.
        assertEquals(listOf(Triple("0", "Inbox", 2uL), Triple("5", "Trash", 0uL)), summary(system))
        assertEquals(listOf(Triple("f1", "Projects", 1uL)), summary(user.newFolderLabelsObservedQuery(Recorder())))
        val labels = user.newLabelLabelsObservedQuery(Recorder()).value()
        // Important holds only c2, which has zero unread, so its count is 0.
        assertEquals(listOf(Triple("l1", "Important", 0uL)), labels.map { Triple(it.label.rid, it.label.name, it.count) })
        assertEquals(LabelType.LABEL, labels.single().label.labelType)
        assertEquals(listOf(LabelType.SYSTEM, LabelType.SYSTEM), system.value().map { it.label.labelType })
    }

    @Test
    fun `mailboxes list their conversations newest first, at most limit`() = runBlocking {
        serve(dir, data)
        val user = user()
        user.initialize(Recorder())
        // A limit of -1 returns every conversation, all three here.
        val inbox = Mailbox.inbox(user).newConversationLiveQuery(-1, Recorder()).value()
        // Ordered by time, newest first: 300, 200, 100.
        assertEquals(listOf("Report", "Lunch", "Hello"), inbox.map { it.subject })
        val first = inbox.first()
        assertEquals(listOf("carol@example.org" to "Carol"), first.senders.map { it.address to it.name })
        assertEquals(listOf(ANN), first.recipients.map { it.address })
        assertEquals(listOf(300uL, 0uL, true, "c2"), listOf(first.time, first.numUnread, first.starred, first.remoteId))
        // Inbox has local id 1 here, while its remote id is 0.
        assertEquals(listOf(LocalConversationLabel(1u, "Inbox", "#111")), first.labels)
        assertEquals(1uL, inbox[1].numUnread)
        assertEquals(listOf("Report", "Lunch"), Mailbox.inbox(user).newConversationLiveQuery(2, Recorder()).value().map { it.subject })

        // Mailbox takes the local id rather than the remote id f1, so the id is read from the
        // folder query.
        val folderId = user.newFolderLabelsObservedQuery(Recorder()).value().single().label.id
        assertEquals(listOf("Plan"), Mailbox(user, folderId).newConversationLiveQuery(10, Recorder()).value().map { it.subject })
    }

    @Test
    fun `opening a mailbox fails without an Inbox or on an unknown label, and a closed query refuses calls`() = runBlocking {
        serve(dir, data)
        val bob = user(BOB, "pw-bob")
        bob.initialize(Recorder())
        // Bob has no label with remote id 0, so there is no Inbox to open.
        assertThrows<MailboxException.NotFound> { Mailbox.inbox(bob) }
        val e = assertThrows<RuntimeException> { Mailbox(bob, 99u) }
        assertEquals("no label with this id", e.message)
        // Local id 1 is Bob's only label, Trash. The mailbox opens even though it holds no
        // conversations.
        val trash = Mailbox(bob, 1u).newConversationLiveQuery(-1, Recorder())
        trash.close()
        assertThrows<IllegalStateException> { trash.value() }
        Unit
    }

    @Test
    fun `polling events updates the connected queries, and fails offline`() = runBlocking {
        val server = serve(dir, data)
        val user = user()
        user.initialize(Recorder())
        val connected = Recorder()
        val disconnected = Recorder()
        val inbox = Mailbox.inbox(user).newConversationLiveQuery(-1, connected)
        val labels = user.newSystemLabelsObservedQuery(connected)
        // Disconnected before any polling, so it must receive nothing below.
        user.newFolderLabelsObservedQuery(disconnected).disconnect()
        user.pollEvents()
        // Polling when the data has not changed fires no callback.
        assertEquals(listOf<Any>(), connected.events)

        // Appends a newer unread Inbox conversation, time 400, to the data file the server reads.
        Files.write(server, listOf("conversation\t$ANN\t0\tc9\t400\t1\t0\tNews\tfrank@example.org\tFrank"), APPEND)
        user.pollEvents()
        // One update each for the inbox query and the system label query, which share the
        // connected recorder.
        assertEquals(listOf("updated", "updated"), connected.events)
        assertEquals(listOf<Any>(), disconnected.events)
        assertEquals("News", inbox.value().first().subject)
        // The Inbox unread count goes from 2 to 3 with c9.
        assertEquals(3uL, labels.value().first().count)

        ctx.setNetworkConnected(false)
        assertThrows<EventLoopException> { runBlocking { user.pollEvents() } }
        Unit
    }
}
