package prefs

/**
 * The store that each `app.otp.AppContextHolder` creates for itself: the first commit creates it
 * with no arguments, and no file reads a member of it.
 */
class PreferenceStore
