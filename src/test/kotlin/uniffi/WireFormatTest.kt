/*
 * Checks the byte encoding that the FfiConverter objects of proton_api_mail and proton_mail_db use
 * for records. Each record is written into a buffer sized by allocationSize, read back and
 * compared. This is done once with optional fields filled and once with them null, so both
 * branches of the optional encoding run. Further tests corrupt an enum tag, both alone and inside
 * a record, and check that a string is stored as a 4-byte UTF-8 byte count followed by its UTF-8
 * bytes.
 */
package uniffi

import java.nio.ByteBuffer
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.proton_api_core.ProtonBoolean.FALSE
import uniffi.proton_api_core.ProtonBoolean.TRUE
import uniffi.proton_api_mail.*
import uniffi.proton_api_mail.FfiConverter
import uniffi.proton_api_mail.FfiConverterString
import uniffi.proton_mail_db.*
import uniffi.proton_mail_db.FfiConverter as DbFfiConverter

class WireFormatTest {
    /**
     * Allocating exactly allocationSize means an undercount overflows the buffer during write. The
     * final check catches an overcount or a read that stops early. flip turns the written region
     * into the readable one.
     */
    private fun <T> roundTrip(conv: FfiConverter<T, *>, value: T): T {
        val buf = ByteBuffer.allocate(conv.allocationSize(value))
        conv.write(value, buf)
        buf.flip()
        return conv.read(buf).also { assertEquals(0, buf.remaining(), "bytes left after read") }
    }

    /**
     * Repeats the same steps for the separate converter interface in proton_mail_db, which the
     * overload above cannot accept.
     */
    private fun <T> roundTrip(conv: DbFfiConverter<T, *>, value: T): T {
        val buf = ByteBuffer.allocate(conv.allocationSize(value))
        conv.write(value, buf)
        buf.flip()
        return conv.read(buf).also { assertEquals(0, buf.remaining(), "bytes left after read") }
    }

    private val address = MessageAddress("ann@example.org", "Ann", TRUE, FALSE, TRUE, "sel")
    private val attachment = LocalAttachmentMetadata(7u, "att-1", "a.pdf", 1234u, "application/pdf", Disposition.ATTACHMENT)
    private val settings = MailSettings(
        "Ann", "sig", "dark", TRUE, MailSettingsComposerMode.MAXIMIZED, MailSettingsMessageButtons.UNREAD_FIRST,
        MailSettingsShowImages.AUTO_LOAD_BOTH, MailSettingsShowMoved.KEEP_IN_SENT, 30u, MailSettingsAlmostAllMail.ALMOST_ALL_MAIL,
        MailSettingsNextMessageOnMove.ENABLED_EXPLICIT, MailSettingsViewMode.MESSAGES, MailSettingsViewLayout.ROW,
        MailSettingsSwipeAction.ARCHIVE, MailSettingsSwipeAction.MARK_AS_READ, TRUE, MailSettingsPmSignature.ENABLED_LOCKED, FALSE,
        2u, 50u, "text/html", "text/plain", "text/html", TRUE, FALSE, TRUE, MailSettingsComposerDirection.RIGHT_TO_LEFT,
        TRUE, FALSE, MailSettingsPgpScheme.MIME, TRUE, FALSE, TRUE, 10u, "Arial", MailSettingsSpamAction.UNSUBSCRIBE_WITH_ONE_CLICK,
        TRUE, MailSettingsMobileSettings(TRUE, "archive,trash"), FALSE, TRUE,
    )
    /**
     * The second recipient list mixes a null and a present bimiSelector, so optional values inside
     * a list are covered too.
     */
    private val conversation = LocalConversation(
        1u, "conv-1", 2u, "Subject", listOf(address), listOf(address.copy(bimiSelector = null), address), 3u, 4u, 1u, 1u,
        0u, 999u, 1700000000u, listOf(LocalConversationLabel(5u, "Inbox", "#fff")), true, listOf(attachment),
    )
    /**
     * rid, parentId and path are the nullable fields, and rootLabel below clears them.
     */
    private val localLabel = LocalLabel(5u, "rid-5", 4u, "Work", "Parent/Work", "#00f", LabelType.FOLDER, 3u, true, false, true)
    private val label = Label("id-1", "parent", "Work", "Parent/Work", "#00f", LabelType.LABEL, TRUE, FALSE, TRUE, FALSE, 9u)
    /**
     * externalId is the nullable field. One of the address lists is empty, which covers
     * zero-length lists.
     */
    private val metadata = MessageMetadata(
        "m-1", "c-1", 3u, "addr-1", listOf("0", "5"), "ext@id", "Hello", address, listOf(address), listOf(), listOf(address),
        listOf(address), 8u, 1700000000u, 2048u, TRUE, FALSE, TRUE, FALSE, 0u, 1u,
        listOf(AttachmentMetadata("att-1", 12u, "a.txt", "text/plain", Disposition.INLINE)),
    )

    @Test
    fun `records read back equal with optional fields present and absent`() {
        assertEquals(settings, roundTrip(FfiConverterTypeMailSettings, settings))
        val noOptions = settings.copy(autoDeleteSpamAndTrashDays = null, nextMessageOnMove = null, fontFace = null,
            spamAction = null, blockSenderConfirmation = null, mobileSettings = null)
        assertEquals(noOptions, roundTrip(FfiConverterTypeMailSettings, noOptions))

        assertEquals(conversation, roundTrip(FfiConverterTypeLocalConversation, conversation))
        // Nulls the optional fields and empties senders, covering both an absent value and a
        // zero-length list.
        val bare = conversation.copy(remoteId = null, labels = null, attachments = null, senders = listOf())
        assertEquals(bare, roundTrip(FfiConverterTypeLocalConversation, bare))

        assertEquals(localLabel, roundTrip(FfiConverterTypeLocalLabel, localLabel))
        val rootLabel = localLabel.copy(rid = null, parentId = null, path = null)
        assertEquals(rootLabel, roundTrip(FfiConverterTypeLocalLabel, rootLabel))

        assertEquals(label, roundTrip(FfiConverterTypeLabel, label))
        assertEquals(label.copy(parentId = null, path = null), roundTrip(FfiConverterTypeLabel, label.copy(parentId = null, path = null)))

        assertEquals(metadata, roundTrip(FfiConverterTypeMessageMetadata, metadata))
        assertEquals(metadata.copy(externalId = null), roundTrip(FfiConverterTypeMessageMetadata, metadata.copy(externalId = null)))

        assertEquals(address, roundTrip(FfiConverterTypeMessageAddress, address))
        assertEquals(address.copy(bimiSelector = null), roundTrip(FfiConverterTypeMessageAddress, address.copy(bimiSelector = null)))

        assertEquals(attachment, roundTrip(FfiConverterTypeLocalAttachmentMetadata, attachment))
        assertEquals(attachment.copy(rid = null), roundTrip(FfiConverterTypeLocalAttachmentMetadata, attachment.copy(rid = null)))
    }

    @Test
    fun `an enum tag out of range fails`() {
        for (tag in listOf(0, 5)) {
            // putInt with an index leaves the position at 0, so read sees the tag. Both 0 and 5
            // fail with the same message.
            val e = assertThrows<RuntimeException> { FfiConverterTypeLabelType.read(ByteBuffer.allocate(4).putInt(0, tag)) }
            assertEquals("invalid enum value, something is very wrong!!", e.message)
        }
        // A bad tag inside a record fails the whole record.
        val buf = ByteBuffer.allocate(FfiConverterTypeMessageAddress.allocationSize(address))
        FfiConverterTypeMessageAddress.write(address, buf)
        // Skips the two length-prefixed strings, 4 + 15 bytes for the address and 4 + 3 for Ann.
        // It then overwrites the first four bytes of the next field, the first ProtonBoolean, with
        // 3.
        buf.putInt(4 + 15 + 4 + 3, 3)
        // The indexed put leaves the position at the end of the written record, so flip still
        // exposes all of it.
        buf.flip()
        assertThrows<RuntimeException> { FfiConverterTypeMessageAddress.read(buf) }
    }

    @Test
    fun `a multi-byte string keeps its bytes`() {
        // Mixes characters that take 2, 3 and 4 bytes in UTF-8.
        val text = "Grüße, 你好 😀"
        val utf8 = text.toByteArray(Charsets.UTF_8)
        val buf = ByteBuffer.allocate(FfiConverterString.allocationSize(text))
        FfiConverterString.write(text, buf)
        buf.flip()
        // The prefix counts UTF-8 bytes, not UTF-16 chars. The emoji alone is two chars but four
        // bytes.
        assertEquals(utf8.size, buf.getInt(0))
        // duplicate gives an independent position, so skipping the 4-byte prefix here leaves buf
        // at 0 for the read below.
        assertArrayEquals(utf8, ByteArray(utf8.size).also { buf.duplicate().position(4).get(it) })
        assertEquals(text, FfiConverterString.read(buf))
    }
}
