package ai.x.grok

import android.app.Application

/** The application that the manifest names; ComponentFactory takes the app-wide graph from it. */
class GrokApplication : Application()
