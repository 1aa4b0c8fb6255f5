package uniffi.proton_mail_uniffi

/**
 * Told what happens to a session: refreshed, deleted, or failed to refresh or resume.
 */
interface SessionCallback {
    fun `onSessionRefresh`()

    fun `onSessionDeleted`()

    /**
     * A network failure comes here; an account the server no longer knows arrives through onError.
     */
    fun `onRefreshFailed`(`e`: SessionError)

    fun `onError`(`err`: SessionError)

    companion object
}
