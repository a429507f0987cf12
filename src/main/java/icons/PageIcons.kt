/*
 * Names ImageVector as AppIcon and adds the home pager's tab icons as extension properties on
 * AppIcons.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon of the app's tabs and rows. */
typealias AppIcon = ImageVector

/** The home pager's tab icons (LabelSelector kind 1): the conversation page, the image feed page. */
val AppIcons.mainPage: AppIcon get() = Icons.Filled.Home
/**
 * The feed tab uses the Favorite heart icon.
 */
val AppIcons.feedPage: AppIcon get() = Icons.Filled.Favorite
