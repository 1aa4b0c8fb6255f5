/*
 * A caller-implemented listener for network status, given a flag that is true when online.
 */
package uniffi.proton_mail_uniffi

interface NetworkStatusChanged {
    fun `onNetworkStatusChanged`(`online`: kotlin.Boolean)

    companion object
}
