/*
 * Test helpers that start the app the way a launcher would and read what it shows. Each start
 * first resets Compose's main-thread dispatchers, which persist across tests. launch resolves the
 * launcher activity from the manifest, creates the LaTeX provider itself, brings the activity to
 * resumed and runs pending main-looper work. texts walks each Compose root's semantics tree, and
 * screenshot draws the decor view into a PNG.
 */
package ai.x.grok

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.ContinuationInterceptor

/** Starts the app the way the launcher does, through its manifest, and reads what it shows. */
object AppScreen {
    /** The launcher activity that the manifest names, created, started and resumed. */
    fun launch(): Activity {
        // This reset must happen before any composition in this test.
        unstickComposeDispatchers()
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails unless the manifest declares exactly one launcher activity for this
        // package.
        val info = context.packageManager.queryIntentActivities(main, 0).single().activityInfo
        // The activity class is loaded by the name the manifest gives, not imported, so the test
        // follows whatever the manifest names.
        val type = Class.forName(info.name).asSubclass(Activity::class.java)
        // The platform creates the manifest's LaTeX provider at the start (it hands the library its context); Robolectric doesn't.
        Robolectric.setupContentProvider(ru.noties.jlatexmath.JLatexMathInitProvider::class.java)
        // setup() takes the activity through create, start, post-create, resume and making it
        // visible.
        val activity = Robolectric.buildActivity(type, main.setClassName(context, info.name)).setup().get()
        // Idling the main looper runs posted work, such as the first composition, before the
        // caller reads the screen.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    /** Gives the host's default network the internet capability, as a connected device has (Robolectric's has none). */
    fun online() {
        // The assertion throws if the context gives no ConnectivityManager.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Only the currently active network gains the capability.
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** A test activity of [type] (one that composes a screen of its own), created, started and resumed. */
    fun <T : Activity> start(type: Class<T>): T {
        // Unlike launch, this skips the manifest lookup, the LaTeX provider and the looper idle.
        unstickComposeDispatchers()
        return Robolectric.buildActivity(type).setup().get()
    }

    /**
     * Compose's UI dispatchers of the main thread live as long as the test process; one that an
     * earlier test left waiting for a message its looper then dropped would never dispatch again.
     */
    fun unstickComposeDispatchers() {
        // Both the Main and the CurrentThread dispatchers are reset, since either may be the one
        // left waiting.
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                // Setting both private flags to false lets the next dispatch schedule itself
                // again. The lookup throws NoSuchFieldException if a field is absent.
                AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
        }
    }

    /** Every text and content description on screen, in tree order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        // The walk is depth-first and records each node before its children.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            // EditableText is a single value, while Text and ContentDescription are lists. A node
            // with several kinds contributes its text, then its editable text, then its
            // descriptions.
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += it }
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps the texts of merged descendants as separate entries.
        composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** Draws the window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // The size is coerced to at least 1 because createBitmap throws on a zero width or height,
        // as a window has before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Missing parent directories are created so the output stream can open.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The search stops at a Compose root and does not look inside it for further roots.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
