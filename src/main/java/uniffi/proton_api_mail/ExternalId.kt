package uniffi.proton_api_mail

/**
 * A custom id type; it travels as its underlying String.
 */
typealias ExternalId = String
