package uniffi.proton_api_core

/**
 * The API's 0/1 flag, an enum on the wire (FALSE is variant 1, TRUE variant 2).
 */
enum class ProtonBoolean {
    /**
     * Reordering these entries changes the ordinal + 1 tags the converter writes.
     */
    FALSE,
    TRUE;
    companion object
}
