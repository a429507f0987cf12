package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

/** The lifecycle a component follows, kept by the image feed component. */
class LifecycleTracker(val lifecycle: Lifecycle)
