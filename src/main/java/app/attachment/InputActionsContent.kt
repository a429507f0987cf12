/*
 * Draws a single action button that switches among a model selector, an edit button and a send
 * button based on a pair of booleans from an animated content transition. The constructor flags
 * and callbacks are fixed for each instance, while the pair changes with each transition target.
 * Each branch takes its tint and background from the current platform context through
 * selectCompatColor. The send button also reflects whether sending is enabled, by switching
 * colors, blocking clicks and dimming itself.
 */
package app.attachment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.icons.IconSource
import app.theme.LocalThemeMode
import app.theme.PaletteColors
import app.theme.LocalThemeColors
import app.theme.LocalThemeColorsFactory
import app.ui.theme.defaultThemeMode
import app.ui.theme.create
import app.util.currentOrDefaultPlatformContext
import button.FilledStyle
import buttons.background

/**
 * isCompact affects only the edit branch and isEnabled only the send branch; onSelectorClicked,
 * onEditClicked and onSendClicked each fire from exactly one branch.
 */
internal class InputActionsContent(
    private val onSelectorClicked: () -> Unit,
    private val isCompact: Boolean,
    private val onEditClicked: () -> Unit,
    private val isEnabled: Boolean,
    private val onSendClicked: () -> Unit
) {

    /**
     * The signature matches an AnimatedContent content block, so the pair is the animated target
     * state and the rendered button changes whenever that target changes.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        props: Pair<Boolean, Boolean>
    ) {
        val canExpand = props.component1()
        val isExpanded = props.component2()

        // Branches are checked in order, and canExpand wins regardless of the rest. The edit
        // button needs isCompact true and isExpanded false, and every other case shows send. For
        // example, with isCompact true, the pair (false, false) gives edit and (false, true) gives
        // send.
        when {
            // Model selector button
            canExpand -> {
                // iconTint is passed as both the first and third argument, so only the middle slot
                // takes the alternate tint.
                val tint = selectCompatColor(
                    currentOrDefaultPlatformContext().iconTint,
                    currentOrDefaultPlatformContext().iconTintAlternate,
                    currentOrDefaultPlatformContext().iconTint
                )
                // The icon is 20dp inside 8dp of padding on a rounded background, the same
                // geometry as the edit button; the send button is larger at 26dp.
                IconLabel(
                    icon = IconSource(2131231806, false),
                    label = stringResource(2131820936),
                    modifier = Modifier
                        .padding(6.dp)
                        .clickable(onClick = { onSelectorClicked() })
                        .clip(MaterialTheme.shapes.extraLarge)
                        .background(
                            selectCompatColor(
                                currentOrDefaultPlatformContext().buttonBackground,
                                currentOrDefaultPlatformContext().buttonBackgroundAlternate,
                                currentOrDefaultPlatformContext().buttonBackground
                            ),
                            MaterialTheme.shapes.extraLarge
                        )
                        .padding(8.dp)
                        .size(20.dp),
                    tint = tint
                )
            }

            // Edit button
            isCompact && !isExpanded -> {
                val tint = selectCompatColor(
                    currentOrDefaultPlatformContext().iconTint,
                    currentOrDefaultPlatformContext().iconTintAlternate,
                    currentOrDefaultPlatformContext().iconTint
                )
                IconLabel(
                    icon = AppIcons.edit,
                    label = stringResource(2131820937),
                    modifier = Modifier
                        .padding(6.dp)
                        .clip(MaterialTheme.shapes.extraLarge)
                        .clickable(onClick = { onEditClicked() })
                        .background(
                            selectCompatColor(
                                currentOrDefaultPlatformContext().buttonBackground,
                                currentOrDefaultPlatformContext().buttonBackgroundAlternate,
                                currentOrDefaultPlatformContext().buttonBackground
                            ),
                            MaterialTheme.shapes.extraLarge
                        )
                        .padding(8.dp)
                        .size(20.dp),
                    tint = tint
                )
            }

            // Send button
            else -> {
                // Colors based on enabled state
                val textColor = if (isEnabled) {
                    selectCompatColor(
                        currentOrDefaultPlatformContext().iconTint,
                        currentOrDefaultPlatformContext().iconTintAlternate,
                        currentOrDefaultPlatformContext().iconTint
                    )
                } else {
                    // Falls back to colors built for the current theme mode when none are provided
                    var themeColors = LocalThemeColors.current
                    // The theme mode read below can also be null, which is why defaultThemeMode
                    // backs it.
                    if (themeColors == null) {
                        val factory = LocalThemeColorsFactory.current
                        val themeMode = LocalThemeMode.current
                        themeColors = factory.create(themeMode ?: defaultThemeMode())
                    }
                    // The disabled tint uses palette constants in the outer slots and the theme's
                    // secondary text color in the middle one.
                    selectCompatColor(
                        PaletteColors.disabledTint,
                        themeColors.secondaryText,
                        PaletteColors.disabledTintAlternate
                    )
                }

                // When the button is disabled, the background comes from the filled button style
                // instead of the platform context.
                val containerBgColor = if (isEnabled) {
                    selectCompatColor(
                        currentOrDefaultPlatformContext().buttonBackground,
                        currentOrDefaultPlatformContext().buttonBackgroundAlternate,
                        currentOrDefaultPlatformContext().buttonBackground
                    )
                } else {
                    FilledStyle.INSTANCE.background(true)
                }

                // clip comes before clickable so the press indication stays inside the rounded
                // shape, and enabled = isEnabled makes taps do nothing while the button is
                // disabled. The test tag lets UI tests find this button.
                val buttonModifier = Modifier
                    .testTag("input_send_button")
                    .clip(MaterialTheme.shapes.extraLarge)
                    .clickable(
                        enabled = isEnabled,
                        onClick = { onSendClicked() }
                    )
                    .background(containerBgColor, MaterialTheme.shapes.extraLarge)
                    .padding(8.dp)
                    .size(26.dp)

                // Alpha 0.4 is applied as the outermost modifier and only when disabled, which
                // dims the disabled colors further.
                IconLabel(
                    icon = IconSource(2131231723, false),
                    label = stringResource(2131820934),
                    modifier = if (!isEnabled) buttonModifier.alpha(0.4f) else buttonModifier,
                    tint = textColor
                )
            }
        }
    }
}
