package app.child

import javax.inject.Provider

/**
 * The activity graph's makers of the root's children, by position: the media pager, the image
 * feed, SuperGrok, the standby screen, the media library, the home with its history, and the
 * sign-in (app.di.AppComponent2 builds it). The root's child factory reads the one a screen needs.
 */
class ChildFactory(
    val mediaPagerChildHelper: Provider<*>,
    val imageFeedChildHelper: Provider<*>,
    val superGrokChildHelper: Provider<*>,
    val standbyChildHelper: Provider<*>,
    val mediaLibraryChildHelper: Provider<*>,
    val homeAndHistoryChildHelper: Provider<*>,
    val historyChildHelper: Provider<*>,
)
