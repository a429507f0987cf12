/*
 * Models a keyed cache: a string key held in a value class, and an entry state that is either
 * loading or loaded with a possibly null value.
 */
package app.entries

/** The key of an entry of a keyed cache (a post's media, by id). */
@JvmInline
value class EntryKey(val value: String)

/** An entry of a keyed cache: still loading, or loaded with its value. */
sealed interface EntryState

data object LoadingEntry : EntryState

data class LoadedEntry(val value: Any?) : EntryState
