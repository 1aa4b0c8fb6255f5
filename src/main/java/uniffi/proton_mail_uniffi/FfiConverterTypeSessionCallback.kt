/*
 * Converts a caller's SessionCallback for native calls through the shared callback-interface
 * converter.
 */
package uniffi.proton_mail_uniffi

internal object FfiConverterTypeSessionCallback : FfiConverterCallbackInterface<SessionCallback>()
