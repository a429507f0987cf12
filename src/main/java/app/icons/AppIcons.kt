/*
 * Holds the icon references the input bar uses, each pairing a drawable with a flag.
 */
package app.icons

import ai.x.grok.R

/** The icons the input bar names (each file's AppIcons member gets its own drawable). */
object AppIcons {
    val edit = IconSource(R.drawable.ic_edit, false)
}
