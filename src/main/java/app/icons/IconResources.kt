/*
 * Holds the collapsing header's icon as an IconSource built from its drawable.
 */
package app.icons

import ai.x.grok.R

/** The collapsing header's icon (`app.ui.collapsing.FunctionLambdaA` 0); no file tells its art: a placeholder. */
object IconResources {
    /**
     * JvmField exposes ICON as a plain static field to Java callers, with no getter.
     */
    @JvmField val ICON = IconSource(R.drawable.ic_collapsing_icon, false)
}
