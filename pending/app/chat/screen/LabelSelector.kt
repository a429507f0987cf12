package app.chat.screen

import androidx.compose.runtime.Composer
import icons.AppIcon
import icons.AppIcons

// Tab title (kind 0) or tab icon (kind 1) for a page tab.
class LabelSelector(private val kind: Int) : Function3<w8.c_2, Composer, Int, Any> {

    /**
     * kind 0 returns a title String. Any other kind returns an AppIcon.
     */
    override fun invoke(child: w8.c_2, composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                val impl = composer as e3.s_2
                // Each branch opens with its own key in W and closes with p(false) before
                // returning.
                impl.W(1230018106)
                val tab = child.a() as PageTab
                val title: String
                if (tab is MainPageTab) {
                    title = p1.a_2.g(impl, 931396845, 2131820835, impl, false)
                } else {
                    // Tabs other than main or feed throw instead of returning a title.
                    if (tab !is FeedPageTab) {
                        throw p1.a_2.a(931394555, impl, false)
                    }
                    title = p1.a_2.g(impl, 931400078, 2131820838, impl, false)
                }
                impl.p(false)
                return title
            }
            else -> {
                val impl = composer as e3.s_2
                impl.W(-1146874385)
                val tab = child.a() as PageTab
                val icon: AppIcon
                if (tab is MainPageTab) {
                    icon = AppIcons.mainPage
                } else {
                    // The icon branch follows the same rule but raises
                    // NoWhenBranchMatchedException.
                    if (tab !is FeedPageTab) {
                        throw NoWhenBranchMatchedException()
                    }
                    icon = AppIcons.feedPage
                }
                impl.p(false)
                return icon
            }
        }
    }

    /**
     * These are shared instances. They hold only kind, so one instance of each is enough.
     */
    companion object {
        @JvmField
        val TITLE = LabelSelector(0)

        @JvmField
        val ICON = LabelSelector(1)
    }
}
