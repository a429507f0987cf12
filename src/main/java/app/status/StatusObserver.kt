package app.status

/** The root component's observer of the app's status; the root only holds it. */
class StatusObserver
