/*
 * Builds composable lambdas for bottom sheets, lazy-list items and animated containers, each
 * closing over a callback from the caller. The two sheet builders keep the typed text in
 * remembered state and pass it to onSubmit only when the button is pressed. The feedback and
 * report sheets use the same title string resource. They differ in spacing and in where the button
 * sits. They also differ in how the title style is found: the report sheet resolves its typography
 * from composition locals instead of calling grokTypography().
 */
package app.grok.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grok.media.MediaCategory
import app.grok.media.ui.MediaCategoryButton
import app.grok.report.ReportSheetSlots
import app.grok.theme.LocalGrokTypography
import app.grok.theme.LocalGrokTypographyFactory
import app.grok.theme.LocalThemeMode
import app.grok.theme.ThemeMode
import app.grok.theme.prefersDarkTheme
import app.grok.ui.button.GrokButton
import app.grok.ui.input.GrokTextField
import app.grok.ui.input.QuickActionsRow
import app.grok.ui.modifier.styledFieldModifier
import app.grok.ui.spacing.CompactSheetSpacer
import app.grok.ui.spacing.SheetSpacer
import app.grok.ui.theme.grokColors
import app.grok.ui.theme.grokTypography

/** Bottom sheet with a free-text field; [onSubmit] receives the entered text. */
internal fun feedbackSheetContent(onSubmit: (String) -> Unit): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        Text(
            text = stringResource(2131820819),
            modifier = Modifier.padding(bottom = 8.dp),
            style = grokTypography().title,
        )
        SheetSpacer()
        // Remembered, so the text survives recomposition but starts again from an empty string
        // whenever this content leaves and re-enters the composition.
        val feedbackText = remember { mutableStateOf("") }
        // Controlled field: each keystroke writes to feedbackText, and the recomposition that
        // follows feeds the new value back in.
        GrokTextField(
            value = feedbackText.value,
            onValueChange = { feedbackText.value = it },
            modifier = currentComposer.styledFieldModifier(Modifier.fillMaxWidth().height(100.dp)),
            placeholder = FeedbackSheetSlots.placeholder,
        )
        SheetSpacer()
        // SpaceBetween puts the caption at the start edge and the submit button at the end edge of
        // the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131820812),
                color = grokColors().secondaryText,
                style = grokTypography().caption,
            )
            // The text is read at click time, so the latest input is submitted; nothing here
            // checks it, so an empty or blank string reaches onSubmit as is.
            GrokButton(
                onClick = { onSubmit(feedbackText.value) },
                content = FeedbackSheetSlots.submitLabel,
            )
        }
    }
}

internal fun quickActionsItem(onAction: (String) -> Unit): @Composable LazyItemScope.() -> Unit = {
    QuickActionsRow(onAction)
}

/**
 * The category is fixed: the button always shows VIDEOS and reports VIDEOS to onSelect, with 12 dp
 * of space above it.
 */
internal fun videosButtonContent(onSelect: (MediaCategory) -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    MediaCategoryButton(
        MediaCategory.VIDEOS,
        { onSelect(MediaCategory.VIDEOS) },
        Modifier.padding(top = 12.dp),
    )
}

/** Bottom sheet with a free-text field and a centered submit button. */
internal fun reportSheetContent(onSubmit: (String) -> Unit): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        // Explicit typography wins; otherwise build it for the current theme mode.
        val typography = LocalGrokTypography.current ?: run {
            val factory = LocalGrokTypographyFactory.current
            // A provided LocalThemeMode is used as is. In inspection mode STANDARD is chosen
            // without asking the system. Otherwise prefersDarkTheme() returning true gives
            // LIGHTS_OUT and false gives STANDARD.
            val themeMode = LocalThemeMode.current ?: if (LocalInspectionMode.current) {
                ThemeMode.STANDARD
            } else if (prefersDarkTheme()) {
                ThemeMode.LIGHTS_OUT
            } else {
                ThemeMode.STANDARD
            }
            // The factory builds typography for the chosen mode, and this block runs only when
            // LocalGrokTypography provides none.
            factory.create(themeMode)
        }
        Text(
            text = stringResource(2131820819),
            modifier = Modifier.padding(bottom = 8.dp),
            style = typography.title,
        )
        // Compact spacers here, where the feedback sheet uses SheetSpacer.
        CompactSheetSpacer()
        val reportText = remember { mutableStateOf("") }
        GrokTextField(
            value = reportText.value,
            onValueChange = { reportText.value = it },
            modifier = currentComposer.styledFieldModifier(Modifier.fillMaxWidth().height(100.dp)),
            placeholder = ReportSheetSlots.placeholder,
        )
        CompactSheetSpacer()
        // ColumnScope.align centers the button alone in the column, with no caption row beside it.
        GrokButton(
            onClick = { onSubmit(reportText.value) },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = ReportSheetSlots.submitLabel,
        )
    }
}
