package app.deeplink

/** A link into the app, under the package the home pager's pages import it from (NAMES.md). */
typealias DeepLink = deeplink.DeepLink
