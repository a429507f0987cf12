package imageedit

// The image actions' name of the feedback sheet's state (app.grok.imageedit.FeedbackSheetState).
typealias FeedbackSheetRequest = app.grok.imageedit.FeedbackSheetState
