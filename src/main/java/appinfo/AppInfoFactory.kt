/*
 * A provider that wraps its one context in a new AppInfo on each get.
 */
package appinfo

import android.content.Context
import javax.inject.Provider

/** The app as installed: its package on the application context. */
class AppInfo(val context: Context)

class AppInfoFactory(private val context: Context) : Provider<AppInfo> {
    override fun get(): AppInfo = AppInfo(context)
}
