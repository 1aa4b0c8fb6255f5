package uniffi.proton_mail_uniffi

/**
 * A callback object's handle, as native code holds it: a u64.
 */
typealias Handle = Long
