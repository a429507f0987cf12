/*
 * Supplies a new DateFormatter on each get() for the history screens.
 */
package historyui

import android.content.Context
import app.ui.library.DateFormatter
import javax.inject.Provider

/** The history's date formatter (today, yesterday, the weekday, the date) in the device's zone. */
class DateFormatterFactory(private val context: Context) : Provider<DateFormatter> {
    override fun get(): DateFormatter = DateFormatter()
}
