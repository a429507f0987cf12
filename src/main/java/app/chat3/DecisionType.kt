package app.chat3

/** The kind of a [Decision] of a deep search; nothing in the first commit tells its values. */
interface DecisionType
