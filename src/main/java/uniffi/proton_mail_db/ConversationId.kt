package uniffi.proton_mail_db

/**
 * A custom id type; it travels as its underlying String.
 */
typealias ConversationId = String
