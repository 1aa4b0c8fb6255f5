package uniffi.proton_mail_uniffi

/**
 * Marks a wrapper made with no native object behind it, such as a fake in a caller's test.
 */
object NoPointer
