package store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The store of share links by conversation and response (`share_links`). */
typealias ShareLinkStore = DataStore<Preferences>

/** One snapshot of the share-link store. */
typealias ShareLinkRecord = Preferences
