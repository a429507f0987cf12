package app.scope

import app.viewmodel.ViewModel

/** A screen's state holder, kept in its component's instance keeper; its work ends in [onCleared]. */
interface ScopedHandle : ViewModel
