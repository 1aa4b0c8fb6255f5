package uniffi.proton_mail_uniffi

/**
 * Refuses a library built against another version of the FFI contract.
 */
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    // Only an exact match passes; both older and newer contracts are refused.
    val bindingsContractVersion = 24
    val scaffoldingContractVersion = lib.ffi_proton_mail_uniffi_uniffi_contract_version()
    if (bindingsContractVersion != scaffoldingContractVersion) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your entire project")
    }
}
