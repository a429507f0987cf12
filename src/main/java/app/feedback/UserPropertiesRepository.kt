package app.feedback

import preferences.UserPreferencesDataStoreFactory

/** The user's properties kept in the user's preferences stores; the user graph makes it (`userPreferencesAdapter`), and no file reads it yet. */
class UserPropertiesRepository(val userPreferencesDataStoreFactory: UserPreferencesDataStoreFactory)
