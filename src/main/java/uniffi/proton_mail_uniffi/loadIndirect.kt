package uniffi.proton_mail_uniffi

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * Opens the native library lib<componentName>.so, found on jna.library.path or the system's
 * library path.
 */
internal inline fun <reified Lib : Library> loadIndirect(componentName: String): Lib =
    Native.load(componentName, Lib::class.java)
