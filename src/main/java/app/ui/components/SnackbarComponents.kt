/*
 * Exposes Material's filled close icon as one vector that rows share.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/** Icons of the snackbars, which other rows use too. */
object SnackbarComponents {
    val closeIcon = Icons.Filled.Close
}
