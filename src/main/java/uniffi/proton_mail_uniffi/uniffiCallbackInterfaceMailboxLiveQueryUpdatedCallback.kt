package uniffi.proton_mail_uniffi

/**
 * Registered with the library by UniffiLib; a top-level value, so it stays reachable for as long
 * as native code may call it.
 */
internal val uniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback = UniffiCallbackInterfaceMailboxLiveQueryUpdatedCallback()
