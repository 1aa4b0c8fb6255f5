/*
 * Lets callers read a live label list with counts, or disconnect it.
 */
package uniffi.proton_mail_uniffi

import uniffi.proton_mail_db.LocalLabelWithCount

interface MailLabelsLiveQueryInterface {
    fun `disconnect`()
    fun `value`(): List<LocalLabelWithCount>
    companion object
}
