package uniffi.proton_mail_uniffi

/**
 * Why a stored session could not be resumed.
 */
enum class SessionError {
    /**
     * The server could not be reached; the session is kept.
     */
    NETWORK,

    /**
     * The server no longer knows the session's account.
     */
    INVALID_SESSION;

    /**
     * Entries travel as ordinal + 1, so reordering them changes what each native tag means.
     */
    companion object
}
