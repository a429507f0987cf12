/*
 * Composable content whose branch is chosen by kind. Kind 0 draws a weighted label, 1 draws caller
 * content with a drop-down arrow, 2 shows a spinner or an empty-options message, and any other
 * value draws multiline summary text. Each branch casts content to the type it expects. Scope must
 * be a LazyItemScope in every branch except 1, which ignores it.
 */
package app.ui.library

import app.compose.screens.O_2
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ValueSupplier
import app.chat.compose.ChatComposables
import app.home.ItemInfo
import app.chat3.Summary
import app.summary.ui.SummaryComposables
import app.theme.LocalThemeColors
import app.theme.LocalThemeColorsFactory
import app.ui.lambdas.LambdaItem
import app.ui.layout.ListSpacer
import app.ui.progress.LoadingIndicator
import app.ui.system.currentThemeMode
import app.ui.theme.LocalAppTypography
import app.ui.theme.LocalAppTypographyFactory
import app.ui.theme.LocalThemeMode
import app.ui.util.ComposeHelpers

// kind selects which section of the list this content renders
class ListSectionContent(
    private val kind: Int,
    private val content: Any,
    private val expanded: Boolean,
) {
    /**
     * This constructor fixes kind to 2, the branch that reads content as ItemInfo.
     */
    constructor(expanded: Boolean, content: ItemInfo) : this(kind = 2, content = content, expanded = expanded)

    @Composable
    fun invoke(scope: Any?) {
        when (this.kind) {
            0 -> {
                // animateItem is a LazyItemScope extension, so the scope is needed to animate this
                // row's placement in the list.
                val holder = scope as LazyItemScope
                // expanded goes to the leading lambda item, and content is read as the
                // ValueSupplier for the label's items.
                ChatComposables.renderWeightedLabel(
                    label = ComposeHelpers.getStringResource(resourceId = 2131820833),
                    modifier = with(holder) { Modifier.animateItem() },
                    leadingContent = LambdaItem(kind = 1, value = expanded),
                    items = this.content as ValueSupplier,
                )
            }
            1 -> {
                (this.content as @Composable () -> Unit)()
                Spacer(Modifier.size(O_2.e))
                // The arrow turns 180 degrees when expanded and stays at 0 when collapsed, and its
                // description string switches on the same flag.
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = if (expanded) {
                        stringResource(id = 2131821586)
                    } else {
                        stringResource(id = 2131821590)
                    },
                    modifier = Modifier.rotate(
                        degrees = if (expanded) {
                            180f
                        } else {
                            0f
                        },
                    ),
                )
            }
            2 -> {
                val holder = scope as LazyItemScope
                // When expanded, the row only shows a spinner; the options list is checked only
                // when collapsed.
                if (expanded) {
                    ListSpacer()
                    // If no colors are provided, they come from the factory for the provided theme
                    // mode, or for currentThemeMode() when no mode is provided either.
                    val colors = LocalThemeColors.current
                        ?: LocalThemeColorsFactory.current.create(LocalThemeMode.current ?: currentThemeMode())
                    LoadingIndicator(
                        modifier = with(holder) { Modifier.size(24.dp).animateItem() },
                        color = colors.accent,
                    )
                } else if ((this.content as ItemInfo).options.isEmpty()) {
                    // Collapsed with no options shows a message between two spacers; collapsed
                    // with options renders nothing in this branch.
                    ListSpacer()
                    // Typography resolves with the same fallback chain as the colors above.
                    val t = LocalAppTypography.current
                        ?: LocalAppTypographyFactory.current.create(LocalThemeMode.current ?: currentThemeMode())
                    Text(text = "No MFA options available",
                        modifier = with(holder) { Modifier.animateItem() }, style = t.body,
                    )
                    ListSpacer()
                }
            }
            else -> {
                val holder = scope as LazyItemScope
                // animateItem handles list placement, while animateContentSize animates this row's
                // size change, for example when expanded flips.
                val m = with(holder) { Modifier.animateItem() }.animateContentSize()
                SummaryComposables.multilineText(item = content as Summary, expanded = expanded,
                    modifier = m,
                )
            }
        }
    }
}
