/*
 * Holds the ImageFeedDependencies needed to build the home pager.
 */
package app.chat.screen

class HomePagerComponentFactory(
    val delegateFactory: ImageFeedDependencies,
) {
    companion object
}
