/*
 * Formats history timestamps at three levels of detail, chosen by how close the date is to now.
 * The zone and the clock are constructor parameters that default to the system's.
 */
package app.ui.library

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/**
 * The date of a history entry as the list shows it: the time for today's entries, month and day
 * for this year's, and the full date for older ones, in the device's zone and language.
 */
class DateFormatter(
    private val zone: ZoneId = ZoneId.systemDefault(),
    private val now: () -> java.time.Instant = java.time.Instant::now,
) {
    /**
     * Converts the kotlinx instant and applies the same rules as the java.time overload.
     */
    fun format(instant: Instant): String = format(instant.toJavaInstant())

    fun format(instant: java.time.Instant): String {
        val date = ZonedDateTime.ofInstant(instant, zone)
        // Both times are placed in the same zone before comparing, so "today" means the calendar
        // day in that zone, not in UTC.
        val today = ZonedDateTime.ofInstant(now(), zone)
        // The checks run in order: same local date first, then same year. An entry from yesterday
        // fails the first check and shows month and day. An entry from a previous year shows the
        // medium localized date.
        val formatter = when {
            date.toLocalDate() == today.toLocalDate() -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            // The pattern is fixed and only the month name is localized, so month comes before day
            // in every language.
            date.year == today.year -> DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())
            else -> DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        }
        // The localized styles take their layout from the locale set here, and the fixed pattern
        // takes its month names from it.
        return date.format(formatter.withLocale(Locale.getDefault()))
    }

    /** The full date and time, for the entry's details. */
    fun formatFull(instant: java.time.Instant): String =
        ZonedDateTime.ofInstant(instant, zone)
            .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(Locale.getDefault()))
}
