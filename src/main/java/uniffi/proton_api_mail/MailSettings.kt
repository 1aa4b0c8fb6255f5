/*
 * Holds one snapshot of mail settings as a single record mixing strings, unsigned counts,
 * ProtonBoolean flags and dedicated MailSettings setting types.
 */
package uniffi.proton_api_mail

import uniffi.proton_api_core.ProtonBoolean

/**
 * As a data class, equality, hashCode, copy and toString cover all 40 constructor properties, and
 * every property is a var, so instances can be changed in place. Six fields are nullable
 * (autoDeleteSpamAndTrashDays, nextMessageOnMove, fontFace, spamAction, blockSenderConfirmation,
 * mobileSettings); UInt keeps counts such as delaySendSeconds from going negative.
 */
data class MailSettings (
    var `displayName`: kotlin.String, 
    var `signature`: kotlin.String, 
    var `theme`: kotlin.String, 
    var `autoSaveContacts`: ProtonBoolean, 
    var `composerMode`: MailSettingsComposerMode, 
    var `messageButtons`: MailSettingsMessageButtons, 
    var `showImages`: MailSettingsShowImages, 
    var `showMoved`: MailSettingsShowMoved, 
    var `autoDeleteSpamAndTrashDays`: kotlin.UInt?, 
    var `almostAllMail`: MailSettingsAlmostAllMail, 
    var `nextMessageOnMove`: MailSettingsNextMessageOnMove?, 
    var `viewMode`: MailSettingsViewMode, 
    var `viewLayout`: MailSettingsViewLayout, 
    var `swipeLeft`: MailSettingsSwipeAction, 
    var `swipeRight`: MailSettingsSwipeAction, 
    var `shortcuts`: ProtonBoolean, 
    var `pmSignature`: MailSettingsPmSignature, 
    var `pmSignatureReferralLink`: ProtonBoolean, 
    var `imageProxy`: kotlin.UInt, 
    var `numMessagePerPage`: kotlin.UInt, 
    var `draftMimeType`: kotlin.String, 
    var `receiveMimeType`: kotlin.String, 
    var `showMimeType`: kotlin.String, 
    var `enableFolderColor`: ProtonBoolean, 
    var `inheritParentFolderColor`: ProtonBoolean, 
    var `submissionAccess`: ProtonBoolean, 
    var `rightToLeft`: MailSettingsComposerDirection, 
    var `attachPublicKey`: ProtonBoolean, 
    var `sign`: ProtonBoolean, 
    var `pgpScheme`: MailSettingsPgpScheme, 
    var `promptPin`: ProtonBoolean, 
    var `stickyLabels`: ProtonBoolean, 
    var `confirmLink`: ProtonBoolean, 
    var `delaySendSeconds`: kotlin.UInt, 
    var `fontFace`: kotlin.String?, 
    var `spamAction`: MailSettingsSpamAction?, 
    var `blockSenderConfirmation`: ProtonBoolean?, 
    var `mobileSettings`: MailSettingsMobileSettings?, 
    var `hideRemoteImages`: ProtonBoolean, 
    var `hideSenderImages`: ProtonBoolean
) {
    
    // Empty companion object, giving other code a MailSettings.Companion receiver for extension
    // functions.
    companion object
}
