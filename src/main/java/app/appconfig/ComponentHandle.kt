package app.appconfig

import app.di.AppComponent

/** A handle on the app-wide graph, as the graphs' switching providers hand it out (their last kind). */
class ComponentHandle(val component: AppComponent)
