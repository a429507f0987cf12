package app.resources

import android.content.Context

/** The app's resources, handed to the image feed component; the component calls none of its members. */
class ResourceProvider(val context: Context)
