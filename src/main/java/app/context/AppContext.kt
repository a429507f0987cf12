package app.context

import app.permissions.PermissionCheckerImpl
import javax.inject.Provider

/** What voice mode's dependencies name the permission requester: the app's permission checker, per use. */
typealias AppContext = Provider<PermissionCheckerImpl>
