package uniffi.proton_api_core

/**
 * A custom id type; it travels as its underlying String.
 */
typealias SessionId = String
