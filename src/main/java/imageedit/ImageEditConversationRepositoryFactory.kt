package imageedit

// The user graph's name of image edit's service provider (app.imageedit.ImageEditServiceProvider; NAMES.md).
internal typealias ImageEditConversationRepositoryFactory = app.imageedit.ImageEditServiceProvider
