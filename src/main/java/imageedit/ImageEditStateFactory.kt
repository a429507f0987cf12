package imageedit

// The user graph's name of image edit's registry provider (app.imageedit.ImageEditStateProvider; NAMES.md).
typealias ImageEditStateFactory = app.imageedit.ImageEditStateProvider
