/*
 * Builds composable lambdas for lazy list rows, inline rich text, formatted text and a
 * loading-or-retry switch, each closing over the data and state passed in. Result rows push the
 * tapped result into the sheet component's event channel. Number rows write the tapped value into
 * a shared MutableIntState that the same rows read back, so recomposition moves the highlight. The
 * loading lambda picks its view from the Boolean it is animated to, and reads a separate loading
 * state only when retry is tapped.
 */
package app.tasks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.TaskResult
import app.richtext.RichText
import app.richtext.RichTextContext
import app.richtext.inline.InlineContentScope
import app.richtext.inline.InlineContentText
import app.richtext.model.InlineNode
import app.richtext.nodes.TextInlineNode
import app.ui.components.LoadingIndicator
import app.ui.components.RetryView
import app.ui.theme.LocalHorizonTypography
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeColorsFactory
import app.ui.theme.LocalThemeMode
import app.ui.theme.LocalTypographyFactory
import app.ui.theme.defaultThemeMode

object ListItemRenderer {

    /**
     * The index must lie within results. A tap uses trySend on the conflated events channel, so it
     * never suspends and replaces an earlier result that has not been received yet.
     */
    fun resultItem(
        results: List<TaskResult>,
        component: TaskSheetComponent
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val result = results[index]
        ResultItem(
            result,
            Modifier.animateItem().fillMaxWidth().clickable { component.events.trySend(result) }
        )
    }

    /**
     * The text comes from the node itself, not from the lambda's String argument, and a node that
     * is not a TextInlineNode makes the cast throw.
     */
    fun inlineNodeContent(
        context: RichTextContext,
        node: InlineNode
    ): @Composable InlineContentScope.(String) -> Unit = {
        InlineContentText(context, (node as TextInlineNode).text)
    }

    /** Selectable number in a picker list; the selected one is highlighted. */
    fun numberItem(
        values: List<Int>,
        selected: MutableIntState
    ): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val value = values[index]
        val isSelected = value == selected.intValue
        val colors = LocalThemeColors.current
            ?: LocalThemeColorsFactory.current.colors(LocalThemeMode.current ?: defaultThemeMode())
        val typography = LocalHorizonTypography.current
            ?: LocalTypographyFactory.current.typography(LocalThemeMode.current ?: defaultThemeMode())
        Text(
            text = value.toString(),
            modifier = Modifier.fillMaxWidth().clickable { selected.intValue = value }.padding(vertical = 12.dp),
            color = if (isSelected) colors.accent else colors.content,
            textAlign = TextAlign.Center,
            style = if (isSelected) typography.body.copy(fontWeight = FontWeight.Bold) else typography.body
        )
    }

    /**
     * The index wraps modulo the formatter count: with 3 formatters, index 4 uses formatters[1].
     * An empty array makes the remainder throw, and a negative index gives a negative remainder
     * that is out of bounds.
     */
    fun formattedText(
        context: RichTextContext,
        formatters: Array<(Int) -> String>
    ): @Composable (Int, Int) -> Unit = { formatterIndex, value ->
        val text = formatters[formatterIndex % formatters.size](value)
        RichText(context, text, null, null, 0, false, 0)
    }

    fun loadingContent(
        onRetry: () -> Unit,
        isLoading: androidx.compose.runtime.State<Boolean>
    ): @Composable AnimatedContentScope.(Boolean) -> Unit = { loading ->
        if (loading) {
            LoadingIndicator(null)
        } else {
            RetryView(null) {
                // Taps while isLoading is true do nothing, so a retry cannot start a second load
                // over a running one.
                if (!isLoading.value) {
                    onRetry()
                }
            }
        }
    }
}
