/*
 * Converts a caller's OsKeyChain for native calls through the shared callback-interface converter.
 */
package uniffi.proton_mail_uniffi

internal object FfiConverterTypeOSKeyChain : FfiConverterCallbackInterface<OsKeyChain>()
