/*
 * Holds fixed composable content for the rows of the settings screen, each one a RowScope lambda.
 * Seven slots draw an icon row through SettingsRowIcon. Two slots draw a text row with trailing
 * content through SettingsRowText. Labels are string resources resolved during composition, so
 * they follow the current configuration.
 */
package app.grok.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons.AppIcons
import settingsrow.SettingsRowIcon
import settingsrow.SettingsRowText
import app.ui.components.SnackbarComponents

/** Content slots passed to the settings rows of this screen. */
object SettingsRowContent2 {
    /**
     * Every icon row passes the same trailing arguments (null, null, false, null, null). Only the
     * icon and the resolved label differ between them.
     */
    val ROW_0: @Composable RowScope.() -> Unit = {
        val s = stringResource(2131821657)
        SettingsRowIcon(
            AppIcons.row0Icon, s,
            null, null,
            false, null, null,
        )
    }
    val ROW_1: @Composable RowScope.() -> Unit = {
        val s = stringResource(2131821098)
        SettingsRowIcon(AppIcons.row1Icon, s, null, null, false, null, null)
    }
    /**
     * Unlike the other icon rows, this one takes its icon from SnackbarComponents rather than
     * AppIcons.
     */
    val ROW_2: @Composable RowScope.() -> Unit = {
        val s = stringResource(2131820998)
        SettingsRowIcon(SnackbarComponents.closeIcon, s, null, null, false, null, null)
    }
    val ROW_3: @Composable RowScope.() -> Unit = {
        val s = stringResource(2131821646)
        SettingsRowIcon(AppIcons.row3Icon, s, null, null, false, null, null)
    }
    /**
     * Text row with a title, a subtitle and trailing content from SettingsTrailingContents.
     */
    val ROW_4: @Composable RowScope.() -> Unit = {
        SettingsRowText(
            stringResource(2131820999),
            subtitle = stringResource(2131820905),
            trailing = SettingsTrailingContents.row4Trailing,
        )
    }
    val ROW_5: @Composable RowScope.() -> Unit = {
        SettingsRowIcon(AppIcons.row5Icon, stringResource(2131820783), null, null, false, null, null)
    }
    val ROW_6: @Composable RowScope.() -> Unit = {
        val s = stringResource(2131821703)
        SettingsRowIcon(AppIcons.row6Icon, s, null, null, false, null, null)
    }
    val ROW_7: @Composable RowScope.() -> Unit = {
        val s = stringResource(2131821658)
        SettingsRowIcon(AppIcons.row7Icon, s, null, null, false, null, null)
    }
    /**
     * Same shape as ROW_4 but without a subtitle argument, so only the title and the trailing
     * content are given.
     */
    val ROW_8: @Composable RowScope.() -> Unit = {
        SettingsRowText(
            stringResource(2131820904),
            trailing = SettingsTrailingContents.row8Trailing,
        )
    }
}
