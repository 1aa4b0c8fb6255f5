/*
 * A closed set of four kinds that a Label's labelType can take.
 */
package uniffi.proton_api_mail

enum class LabelType {
    LABEL,
    CONTACT_GROUP,
    FOLDER,
    SYSTEM;
    companion object
}
