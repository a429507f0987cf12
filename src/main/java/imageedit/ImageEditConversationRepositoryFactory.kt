package imageedit

// The user graph's name of image edit's service provider (app.imageedit.ImageEditServiceProvider).
internal typealias ImageEditConversationRepositoryFactory = app.imageedit.ImageEditServiceProvider
