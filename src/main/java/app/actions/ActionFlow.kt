package app.actions

import kotlinx.coroutines.flow.FlowCollector

/** A collector of the permission flow: `app.imagefeed.network.PermissionEmitContinuation` resumes its suspending [emit]. */
interface ActionFlow : FlowCollector<Any?>
