package storage

/** Makes the user's preference stores by name (NAMES.md). */
typealias StoreFactory = preferences.UserPreferencesDataStoreFactory
