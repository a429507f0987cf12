// Stand-in for Credential Manager's credential (the sign-in service can't be had here): a type and its data.
package app.credential

import android.os.Bundle

/** A credential the sign-in service hands back: its [type] and the values it carries. */
open class Credential(val type: String, val data: Bundle)
