/*
 * Maps a Decompose child to a tab label by reading its configuration as a PageTab. TITLE, kind 0,
 * returns a string resource read through groupString inside a replace group. ICON, any other kind,
 * returns an AppIcon. Both choose between MainPageTab and FeedPageTab, and any other PageTab
 * throws: the title path via unmatchedBranch, the icon path via NoWhenBranchMatchedException. The
 * companion holds one shared instance per kind.
 */
package app.chat.screen

import androidx.compose.runtime.Composer
import com.arkivanov.decompose.Child
import icons.AppIcon
import icons.AppIcons
import icons.feedPage
import icons.mainPage

// Tab title (kind 0) or tab icon (kind 1) for a page tab.
class LabelSelector(private val kind: Int) : Function3<Child<*, *>, Composer, Int, Any> {

    override fun invoke(child: Child<*, *>, composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                val impl = composer
                impl.startReplaceGroup(1230018106)
                // A configuration that is not a PageTab fails this cast with ClassCastException
                // before either tab check.
                val tab = child.configuration as PageTab
                val title: String
                if (tab is MainPageTab) {
                    title = groupString(impl, 931396845, 2131820835)
                } else {
                    if (tab !is FeedPageTab) {
                        throw unmatchedBranch(931394555, impl, false)
                    }
                    title = groupString(impl, 931400078, 2131820838)
                }
                impl.endReplaceGroup()
                return title
            }
            else -> {
                val impl = composer
                impl.startReplaceGroup(-1146874385)
                val tab = child.configuration as PageTab
                val icon: AppIcon
                if (tab is MainPageTab) {
                    icon = AppIcons.mainPage
                } else {
                    if (tab !is FeedPageTab) {
                        throw NoWhenBranchMatchedException()
                    }
                    icon = AppIcons.feedPage
                }
                impl.endReplaceGroup()
                return icon
            }
        }
    }

    companion object {
        @JvmField
        val TITLE = LabelSelector(0)

        @JvmField
        val ICON = LabelSelector(1)
    }
}
