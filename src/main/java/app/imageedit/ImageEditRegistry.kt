package app.imageedit

import kotlinx.coroutines.CoroutineScope

/**
 * Image edit's registry of one user, made in the user's scope by [ImageEditStateProvider] (the user
 * graph's `ImageEditStateFactory`) and handed to each [ImageEditManager]. Written from its callers.
 */
class ImageEditRegistry(val scope: CoroutineScope)
