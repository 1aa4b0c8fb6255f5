package uniffi.proton_api_mail

import uniffi.proton_api_core.ProtonBoolean

/**
 * Settings kept for the mobile apps only.
 */
data class MailSettingsMobileSettings (
    var    `isCustom`: ProtonBoolean,
    var    `actions`: String
) {
    /**
     * isCustom is a ProtonBoolean, so it crosses as a 4-byte enum tag.
     */
    companion object
}
