package app.deeplink

/** A link into the app, under the package the home pager's pages import it from. */
typealias DeepLink = deeplink.DeepLink
