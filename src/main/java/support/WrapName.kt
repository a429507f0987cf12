package support

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The preferences key of a stored text by its name. */
fun wrapName(name: String): Preferences.Key<String> = stringPreferencesKey(name)
