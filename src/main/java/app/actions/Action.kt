package app.actions

/** A tap callback of the chat's cells (`app/feedback2` invokers): run with no argument. */
interface Action : () -> Any?
