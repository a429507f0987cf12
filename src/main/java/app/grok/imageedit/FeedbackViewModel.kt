package app.grok.imageedit

/** A request of the local gallery to the screen (asking for permissions). */
interface FeedbackViewModel
