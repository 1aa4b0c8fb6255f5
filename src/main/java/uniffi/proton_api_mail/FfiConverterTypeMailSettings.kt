/*
 * Converts a MailSettings record to and from a ByteBuffer by passing each of its fields, one after
 * another, to the converter for that field's type. read pulls the fields in a fixed order to build
 * the record, and write pushes them in that same order. allocationSize adds up what each field's
 * converter needs, so a buffer can be sized before write runs. No field names, tags or counts go
 * into the bytes, so a field's place in the sequence is the only thing that identifies it. The
 * three methods share no state; they only have to agree with each other, and with whatever
 * produces or consumes the buffer, on that order.
 */
package uniffi.proton_api_mail

import java.nio.ByteBuffer

import uniffi.proton_api_core.FfiConverterTypeProtonBoolean

/**
 * Holds no state of its own: every call works only on the buffer it is given, so one instance
 * serves every MailSettings value.
 */
public object FfiConverterTypeMailSettings: FfiConverterRustBuffer<MailSettings> {
    /**
     * Decodes one MailSettings by consuming its fields in sequence from the buffer. If any field
     * converter throws, for example an enum converter meeting an int outside its range, the
     * exception propagates and no partial record is returned.
     */
    override fun read(buf: ByteBuffer): MailSettings {
        // Kotlin evaluates named arguments in the order they are written at the call site, not in
        // the constructor's parameter order, so this listing fixes the read sequence and must
        // match write. Swapping two lines makes each field take the other's bytes, or misaligns
        // everything after them when their sizes differ.
        return MailSettings(
            displayName = FfiConverterString.read(buf),
            signature = FfiConverterString.read(buf),
            theme = FfiConverterString.read(buf),
            autoSaveContacts = FfiConverterTypeProtonBoolean.read(buf),
            composerMode = FfiConverterTypeMailSettingsComposerMode.read(buf),
            messageButtons = FfiConverterTypeMailSettingsMessageButtons.read(buf),
            showImages = FfiConverterTypeMailSettingsShowImages.read(buf),
            showMoved = FfiConverterTypeMailSettingsShowMoved.read(buf),
            autoDeleteSpamAndTrashDays = FfiConverterOptionalUInt.read(buf),
            almostAllMail = FfiConverterTypeMailSettingsAlmostAllMail.read(buf),
            nextMessageOnMove = FfiConverterOptionalTypeMailSettingsNextMessageOnMove.read(buf),
            viewMode = FfiConverterTypeMailSettingsViewMode.read(buf),
            viewLayout = FfiConverterTypeMailSettingsViewLayout.read(buf),
            swipeLeft = FfiConverterTypeMailSettingsSwipeAction.read(buf),
            swipeRight = FfiConverterTypeMailSettingsSwipeAction.read(buf),
            shortcuts = FfiConverterTypeProtonBoolean.read(buf),
            pmSignature = FfiConverterTypeMailSettingsPMSignature.read(buf),
            pmSignatureReferralLink = FfiConverterTypeProtonBoolean.read(buf),
            imageProxy = FfiConverterUInt.read(buf),
            numMessagePerPage = FfiConverterUInt.read(buf),
            draftMimeType = FfiConverterString.read(buf),
            receiveMimeType = FfiConverterString.read(buf),
            showMimeType = FfiConverterString.read(buf),
            enableFolderColor = FfiConverterTypeProtonBoolean.read(buf),
            inheritParentFolderColor = FfiConverterTypeProtonBoolean.read(buf),
            submissionAccess = FfiConverterTypeProtonBoolean.read(buf),
            rightToLeft = FfiConverterTypeMailSettingsComposerDirection.read(buf),
            attachPublicKey = FfiConverterTypeProtonBoolean.read(buf),
            sign = FfiConverterTypeProtonBoolean.read(buf),
            pgpScheme = FfiConverterTypeMailSettingsPGPScheme.read(buf),
            promptPin = FfiConverterTypeProtonBoolean.read(buf),
            stickyLabels = FfiConverterTypeProtonBoolean.read(buf),
            confirmLink = FfiConverterTypeProtonBoolean.read(buf),
            delaySendSeconds = FfiConverterUInt.read(buf),
            fontFace = FfiConverterOptionalString.read(buf),
            spamAction = FfiConverterOptionalTypeMailSettingsSpamAction.read(buf),
            blockSenderConfirmation = FfiConverterOptionalTypeProtonBoolean.read(buf),
            mobileSettings = FfiConverterOptionalTypeMailSettingsMobileSettings.read(buf),
            hideRemoteImages = FfiConverterTypeProtonBoolean.read(buf),
            hideSenderImages = FfiConverterTypeProtonBoolean.read(buf),
        )
    }

    /**
     * Returns the byte count that write will need for this value, as the sum of each field
     * converter's size for that field. The enum-backed fields are a fixed 4 bytes each, so
     * composerMode, messageButtons, almostAllMail and rightToLeft together contribute 16 bytes;
     * the string and optional fields depend on the value. A field added to write but left out here
     * would make the total smaller than the bytes actually written.
     */
    override fun allocationSize(value: MailSettings): Int {
        return  (
            FfiConverterString.allocationSize(value.displayName) +
            FfiConverterString.allocationSize(value.signature) +
            FfiConverterString.allocationSize(value.theme) +
            FfiConverterTypeProtonBoolean.allocationSize(value.autoSaveContacts) +
            FfiConverterTypeMailSettingsComposerMode.allocationSize(value.composerMode) +
            FfiConverterTypeMailSettingsMessageButtons.allocationSize(value.messageButtons) +
            FfiConverterTypeMailSettingsShowImages.allocationSize(value.showImages) +
            FfiConverterTypeMailSettingsShowMoved.allocationSize(value.showMoved) +
            FfiConverterOptionalUInt.allocationSize(value.autoDeleteSpamAndTrashDays) +
            FfiConverterTypeMailSettingsAlmostAllMail.allocationSize(value.almostAllMail) +
            FfiConverterOptionalTypeMailSettingsNextMessageOnMove.allocationSize(value.nextMessageOnMove) +
            FfiConverterTypeMailSettingsViewMode.allocationSize(value.viewMode) +
            FfiConverterTypeMailSettingsViewLayout.allocationSize(value.viewLayout) +
            FfiConverterTypeMailSettingsSwipeAction.allocationSize(value.swipeLeft) +
            FfiConverterTypeMailSettingsSwipeAction.allocationSize(value.swipeRight) +
            FfiConverterTypeProtonBoolean.allocationSize(value.shortcuts) +
            FfiConverterTypeMailSettingsPMSignature.allocationSize(value.pmSignature) +
            FfiConverterTypeProtonBoolean.allocationSize(value.pmSignatureReferralLink) +
            FfiConverterUInt.allocationSize(value.imageProxy) +
            FfiConverterUInt.allocationSize(value.numMessagePerPage) +
            FfiConverterString.allocationSize(value.draftMimeType) +
            FfiConverterString.allocationSize(value.receiveMimeType) +
            FfiConverterString.allocationSize(value.showMimeType) +
            FfiConverterTypeProtonBoolean.allocationSize(value.enableFolderColor) +
            FfiConverterTypeProtonBoolean.allocationSize(value.inheritParentFolderColor) +
            FfiConverterTypeProtonBoolean.allocationSize(value.submissionAccess) +
            FfiConverterTypeMailSettingsComposerDirection.allocationSize(value.rightToLeft) +
            FfiConverterTypeProtonBoolean.allocationSize(value.attachPublicKey) +
            FfiConverterTypeProtonBoolean.allocationSize(value.sign) +
            FfiConverterTypeMailSettingsPGPScheme.allocationSize(value.pgpScheme) +
            FfiConverterTypeProtonBoolean.allocationSize(value.promptPin) +
            FfiConverterTypeProtonBoolean.allocationSize(value.stickyLabels) +
            FfiConverterTypeProtonBoolean.allocationSize(value.confirmLink) +
            FfiConverterUInt.allocationSize(value.delaySendSeconds) +
            FfiConverterOptionalString.allocationSize(value.fontFace) +
            FfiConverterOptionalTypeMailSettingsSpamAction.allocationSize(value.spamAction) +
            FfiConverterOptionalTypeProtonBoolean.allocationSize(value.blockSenderConfirmation) +
            FfiConverterOptionalTypeMailSettingsMobileSettings.allocationSize(value.mobileSettings) +
            FfiConverterTypeProtonBoolean.allocationSize(value.hideRemoteImages) +
            FfiConverterTypeProtonBoolean.allocationSize(value.hideSenderImages)
        )
    }

    /**
     * Encodes the fields in exactly the sequence read expects. Nothing marks where one field ends,
     * so this order, read's argument order and allocationSize's terms must all change together.
     */
    override fun write(value: MailSettings, buf: ByteBuffer) {
        FfiConverterString.write(value.displayName, buf)
        FfiConverterString.write(value.signature, buf)
        FfiConverterString.write(value.theme, buf)
        FfiConverterTypeProtonBoolean.write(value.autoSaveContacts, buf)
        FfiConverterTypeMailSettingsComposerMode.write(value.composerMode, buf)
        FfiConverterTypeMailSettingsMessageButtons.write(value.messageButtons, buf)
        FfiConverterTypeMailSettingsShowImages.write(value.showImages, buf)
        FfiConverterTypeMailSettingsShowMoved.write(value.showMoved, buf)
        // Six fields go through Optional converters: this one, nextMessageOnMove, fontFace,
        // spamAction, blockSenderConfirmation and mobileSettings. Those converters take care of
        // encoding whether a value is present, so no null check is needed here.
        FfiConverterOptionalUInt.write(value.autoDeleteSpamAndTrashDays, buf)
        FfiConverterTypeMailSettingsAlmostAllMail.write(value.almostAllMail, buf)
        FfiConverterOptionalTypeMailSettingsNextMessageOnMove.write(value.nextMessageOnMove, buf)
        FfiConverterTypeMailSettingsViewMode.write(value.viewMode, buf)
        FfiConverterTypeMailSettingsViewLayout.write(value.viewLayout, buf)
        // swipeLeft and swipeRight share one converter and so have identical encodings, and only
        // their position tells them apart. Swapping these two lines would silently exchange the
        // two settings without raising any error.
        FfiConverterTypeMailSettingsSwipeAction.write(value.swipeLeft, buf)
        FfiConverterTypeMailSettingsSwipeAction.write(value.swipeRight, buf)
        FfiConverterTypeProtonBoolean.write(value.shortcuts, buf)
        FfiConverterTypeMailSettingsPMSignature.write(value.pmSignature, buf)
        FfiConverterTypeProtonBoolean.write(value.pmSignatureReferralLink, buf)
        FfiConverterUInt.write(value.imageProxy, buf)
        FfiConverterUInt.write(value.numMessagePerPage, buf)
        FfiConverterString.write(value.draftMimeType, buf)
        FfiConverterString.write(value.receiveMimeType, buf)
        FfiConverterString.write(value.showMimeType, buf)
        FfiConverterTypeProtonBoolean.write(value.enableFolderColor, buf)
        FfiConverterTypeProtonBoolean.write(value.inheritParentFolderColor, buf)
        FfiConverterTypeProtonBoolean.write(value.submissionAccess, buf)
        // The field named rightToLeft is encoded with the composer-direction enum converter, not
        // the boolean one, so it takes 4 bytes and must hold a MailSettingsComposerDirection
        // value.
        FfiConverterTypeMailSettingsComposerDirection.write(value.rightToLeft, buf)
        FfiConverterTypeProtonBoolean.write(value.attachPublicKey, buf)
        FfiConverterTypeProtonBoolean.write(value.sign, buf)
        FfiConverterTypeMailSettingsPGPScheme.write(value.pgpScheme, buf)
        FfiConverterTypeProtonBoolean.write(value.promptPin, buf)
        FfiConverterTypeProtonBoolean.write(value.stickyLabels, buf)
        FfiConverterTypeProtonBoolean.write(value.confirmLink, buf)
        FfiConverterUInt.write(value.delaySendSeconds, buf)
        FfiConverterOptionalString.write(value.fontFace, buf)
        FfiConverterOptionalTypeMailSettingsSpamAction.write(value.spamAction, buf)
        FfiConverterOptionalTypeProtonBoolean.write(value.blockSenderConfirmation, buf)
        FfiConverterOptionalTypeMailSettingsMobileSettings.write(value.mobileSettings, buf)
        FfiConverterTypeProtonBoolean.write(value.hideRemoteImages, buf)
        // hideSenderImages is the last field, so any data written to the buffer after a
        // MailSettings begins immediately after these bytes.
        FfiConverterTypeProtonBoolean.write(value.hideSenderImages, buf)
    }
}
