/*
 * Asks the loaded library for one checksum per exported function, constructor and
 * callback-interface method, and throws on the first that differs from the value expected here. A
 * library with other signatures is therefore refused instead of being called with mismatched
 * arguments. The callback entries cover the methods native code calls on Kotlin objects, such as
 * OsKeyChain and SessionCallback.
 */
package uniffi.proton_mail_uniffi

/**
 * Refuses a library whose exported functions do not have the signatures these bindings were
 * written for: each checksum must equal the value expected here.
 */
internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
    // Each pair is the library's reported checksum and its expected value. The index i in the
    // error message is the position in this list: #0 is locate_blockquote and #40, the last of the
    // 41 entries, is sessioncallback_on_error. Adding, removing or reordering entries therefore
    // changes which function a given index names. Any exported function without an entry here goes
    // unchecked.
    listOf(
        lib.uniffi_proton_mail_uniffi_checksum_func_locate_blockquote() to 14671,
        lib.uniffi_proton_mail_uniffi_checksum_method_loginflow_is_awaiting_2fa() to 62153,
        lib.uniffi_proton_mail_uniffi_checksum_method_loginflow_is_logged_in() to 50950,
        lib.uniffi_proton_mail_uniffi_checksum_method_loginflow_login() to 64260,
        lib.uniffi_proton_mail_uniffi_checksum_method_loginflow_submit_totp() to 53894,
        lib.uniffi_proton_mail_uniffi_checksum_method_loginflow_to_user_context() to 52336,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailcontext_is_network_connected() to 42493,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailcontext_new_login_flow() to 6008,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailcontext_set_network_connected() to 63890,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailcontext_stored_sessions() to 29795,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailcontext_user_context_from_session() to 31645,
        lib.uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_disconnect() to 32457,
        lib.uniffi_proton_mail_uniffi_checksum_method_maillabelslivequery_value() to 23512,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontext_initialize() to 41623,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontext_logout() to 23676,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontext_mail_settings() to 9529,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_folder_labels_observed_query() to 17426,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_label_labels_observed_query() to 64726,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontext_new_system_labels_observed_query() to 39915,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontext_poll_events() to 1135,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailbox_new_conversation_live_query() to 20954,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_disconnect() to 7825,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailboxconversationlivequery_value() to 46884,
        lib.uniffi_proton_mail_uniffi_checksum_method_storedsession_email() to 11497,
        lib.uniffi_proton_mail_uniffi_checksum_method_storedsession_name() to 17978,
        lib.uniffi_proton_mail_uniffi_checksum_method_storedsession_session_id() to 26416,
        lib.uniffi_proton_mail_uniffi_checksum_method_storedsession_user_id() to 3851,
        lib.uniffi_proton_mail_uniffi_checksum_constructor_mailcontext_new() to 61675,
        lib.uniffi_proton_mail_uniffi_checksum_constructor_mailbox_inbox() to 43401,
        lib.uniffi_proton_mail_uniffi_checksum_constructor_mailbox_new() to 54000,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailusercontextinitializationcallback_on_stage() to 16045,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailboxbackgroundresult_on_background_result() to 11606,
        lib.uniffi_proton_mail_uniffi_checksum_method_mailboxlivequeryupdatedcallback_on_updated() to 40927,
        lib.uniffi_proton_mail_uniffi_checksum_method_networkstatuschanged_on_network_status_changed() to 39863,
        lib.uniffi_proton_mail_uniffi_checksum_method_oskeychain_store() to 21688,
        lib.uniffi_proton_mail_uniffi_checksum_method_oskeychain_delete() to 36817,
        lib.uniffi_proton_mail_uniffi_checksum_method_oskeychain_get() to 55113,
        lib.uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_refresh() to 31081,
        lib.uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_session_deleted() to 65305,
        lib.uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_refresh_failed() to 17691,
        lib.uniffi_proton_mail_uniffi_checksum_method_sessioncallback_on_error() to 29629,
    ).forEachIndexed { i, (checksum, expected) ->
        if (checksum.toInt() and 0xFFFF != expected) {
            // Kotlin binds the infix and more tightly than !=, so the test reads (checksum.toInt()
            // and 0xFFFF) != expected. Masking keeps only the low 16 bits. This matters because
            // several expected values, such as 62153, exceed 32767, so a reported 16-bit value
            // that toInt() sign-extends to a negative Int still compares in its unsigned form. The
            // first mismatch throws, so later entries go unchecked.
            throw RuntimeException("UniFFI API checksum mismatch at #$i: try cleaning and rebuilding your project")
        }
    }
}
