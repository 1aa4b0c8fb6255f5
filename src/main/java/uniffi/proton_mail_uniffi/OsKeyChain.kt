package uniffi.proton_mail_uniffi

/**
 * The platform's key store, given by the caller: keeps the one key that protects stored sessions.
 */
interface OsKeyChain {
    /**
     * Called when a context opens and finds no key; later openings only read the key back.
     */
    @Throws(OsKeyChainException::class)
    fun `store`(`key`: kotlin.String)

    /**
     * Called once the last stored session has logged out.
     */
    @Throws(OsKeyChainException::class)
    fun `delete`()

    /**
     * The stored key, or null when there is none.
     */
    @Throws(OsKeyChainException::class)
    fun `get`(): kotlin.String?

    companion object
}
