package uniffi.proton_api_mail

/**
 * The kind of a user's address; declaration order sets the wire tags.
 */
enum class AddressType {
    /**
     * Moving or inserting an entry renumbers every later tag.
     */
    ORIGINAL,
    ALIAS,
    CUSTOM,
    EXTERNAL;
    companion object
}
