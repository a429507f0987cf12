/*
 * Produces a text dump of the resumed activity's views by walking depth first from the window's
 * decor view through every ViewGroup child.
 */
package diagnostics

import ai.x.grok.GrokApplication
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent

/** Reports for crash reports. */
object ComposeUtils {
    /**
     * The view tree of the activity in front (the app's activity tracker knows it), one view a
     * line, indented by depth: class, id name when it has one, bounds and visibility. Empty when no
     * activity is in front.
     */
    @JvmStatic
    fun dumpViewHierarchy(app: GrokApplication): String {
        val activity = (app.appComponent() as AppComponent).activityTracker.get().currentActivity ?: return ""
        val out = StringBuilder()
        fun dump(view: View, depth: Int) {
            out.append("  ".repeat(depth)).append(view.javaClass.name)
            // Resource names are looked up only for ids that are set; if the id has no resource
            // entry, the lookup fails and the name is simply left off.
            if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()?.let { out.append(" #").append(it) }
            // Bounds are written as left,top followed by width x height, for example [0,120
            // 1080x2200].
            out.append(" [").append(view.left).append(',').append(view.top).append(' ').append(view.width).append('x').append(view.height).append(']')
            if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " gone" else " invisible")
            out.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
        // peekDecorView does not create a decor view, so a window without one gives an empty dump.
        activity.window?.peekDecorView()?.let { dump(it, 0) }
        return out.toString()
    }
}
