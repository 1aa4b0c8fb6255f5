/*
 * Holds one message address, with its text, a name, three ProtonBoolean flags and an optional
 * selector.
 */
package uniffi.proton_api_mail

import uniffi.proton_api_core.ProtonBoolean

/**
 * Only bimiSelector may be null; the other five fields always hold a value.
 */
data class MessageAddress (
    var    `address`: String, 
    var    `name`: String, 
    var    `isProton`: ProtonBoolean, 
    var    `displaySenderImage`: ProtonBoolean, 
    var    `isSimpleLogin`: ProtonBoolean, 
    var    `bimiSelector`: String?
) {
    companion object
}
