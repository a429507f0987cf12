package app.logging

/** A survey the backend attached to a reply, by its id. */
data class Survey(val surveyId: String)
