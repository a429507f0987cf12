package app.logging

/**
 * A survey the backend attached to a reply, by its id; its answers are reported under [eventName]
 * (none: not reported), and [answered] holds the ids of the elements answered.
 */
data class Survey(val surveyId: String, val eventName: String? = null, val answered: Set<String> = emptySet())
