package app.grok.account

/** The signed-in user's profile as the settings show it. */
typealias UserProfile = app.profile.getMainPostS_SuccessModelAll
