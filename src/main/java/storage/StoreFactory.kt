package storage

/** Makes the user's preference stores by name. */
typealias StoreFactory = preferences.UserPreferencesDataStoreFactory
