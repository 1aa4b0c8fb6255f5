/*
 * Holds one label record, with an id, an optional parent and path, display flags, a kind and an
 * order.
 */
package uniffi.proton_api_mail

import uniffi.proton_api_core.ProtonBoolean

/**
 * Equality and hashCode cover all eleven var fields, so changing one changes both.
 */
data class Label (
    var    `id`: String, 
    var    `parentId`: String?, 
    var    `name`: String, 
    var    `path`: String?, 
    var    `color`: String, 
    var    `labelType`: LabelType, 
    var    `notify`: ProtonBoolean, 
    var    `display`: ProtonBoolean, 
    var    `sticky`: ProtonBoolean, 
    var    `expanded`: ProtonBoolean, 
    var    `order`: kotlin.UInt
) {
    companion object
}
