package imageedit

// The user graph's name of image edit's registry provider (app.imageedit.ImageEditStateProvider).
typealias ImageEditStateFactory = app.imageedit.ImageEditStateProvider
