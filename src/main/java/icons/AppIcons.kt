/*
 * Material filled icons for the settings rows, named by slot index. Slots 2 and 4 have no entry
 * here.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star

/** The settings rows' icons (SettingsRowContent2's slots). */
object AppIcons {
    /**
     * Slot 0 uses the account icon.
     */
    val row0Icon = Icons.Filled.AccountCircle
    val row1Icon = Icons.Filled.Phone
    val row3Icon = Icons.Filled.Lock
    /**
     * Slot 5 uses the settings gear.
     */
    val row5Icon = Icons.Filled.Settings
    val row6Icon = Icons.Filled.Star
    /**
     * Slot 7 uses the info icon.
     */
    val row7Icon = Icons.Filled.Info
}
