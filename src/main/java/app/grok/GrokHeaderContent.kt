/*
 * Renders one of three upsell headers, chosen by a fixed integer case, and reports user actions
 * through a single event callback. Case 0 lays out a promo row: a pair of icons above a gradient
 * tagline on the left, and a compact subscribe button pushed to the trailing edge. Case 1 is a
 * lone close button. Any other case wraps a nested instance built with case 1 inside a transparent
 * top bar, so both close paths send the same Dismiss event. Callback lambdas are remembered and
 * keyed on onClick.
 */
package app.grok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.grok.header.HeaderSlots
import app.grok.upsell.GrokUpsellEvent
import app.ui.bar.AppTopBar
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.design.AppIcon
import app.ui.header.HeaderButtons
import app.ui.resource.IconResource
import app.ui.spacing.GapSpacer
import app.ui.spacing.SectionSpacer
import app.ui.theme.appColors
import app.ui.theme.appTypography
import app.ui.button.DesignButtons

/**
 * Header content for the upsell screen: the promo row (0), the close button (1)
 * or the top bar that hosts the close button (any other value).
 */
class GrokHeaderContent(
    private val caseId: Int,
    private val onClick: (GrokUpsellEvent) -> Unit,
) {
    /**
     * caseId is a constructor val and is not Compose state, so switching layouts requires a new
     * instance.
     */
    @Composable
    fun render() {
        when (caseId) {
            0 -> {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Stacks the icon pair above the tagline, with a section gap between them.
                    Column {
                        Row {
                            AppIcon(
                                IconResource(2131230957, false),
                                "Super Grok",
                                Modifier.size(20.dp),
                                appColors().textPrimary,
                            )
                            GapSpacer()
                            // The smaller 18.dp icon is aligned to the row's bottom, so it sits
                            // level with the base of the 20.dp icon instead of at its top.
                            AppIcon(
                                IconResource(2131230819, false),
                                "Super Grok",
                                Modifier.size(18.dp).align(Alignment.Bottom),
                                appColors().textPrimary,
                            )
                        }
                        SectionSpacer()
                        // The tagline is painted with a horizontal gradient from the primary text
                        // color to the same color at 60% alpha, so it fades toward its end.
                        Text(
                            text = stringResource(2131821681),
                            style = appTypography().bodySmall.copy(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        appColors().textPrimary,
                                        appColors().textPrimary.copy(alpha = 0.6f),
                                    ),
                                ),
                            ),
                        )
                    }
                    // The weighted spacer takes all leftover width, which pushes the button to the
                    // trailing edge; the row's 8.dp spacing still applies around it.
                    Spacer(modifier = Modifier.weight(1f))
                    // The button is centered vertically against the taller icon-and-tagline
                    // column.
                    val buttonModifier = Modifier.align(Alignment.CenterVertically)
                    val buttonText = stringResource(2131821699)
                    val buttonStyle = ButtonStyle()
                    val buttonSize = ButtonSize.Compact
                    // Keyed on onClick, so the same Subscribe lambda is reused until the callback
                    // itself changes.
                    val onSubscribe = remember(onClick) { { onClick(GrokUpsellEvent.Subscribe) } }
                    DesignButtons.d(
                        buttonModifier,
                        buttonText,
                        buttonSize,
                        buttonStyle,
                        null,
                        null,
                        null,
                        null,
                        false,
                        onSubscribe,
                    )
                }
            }
            1 -> {
                // The close button reports Dismiss; this case is also reached through the top-bar
                // case below.
                val onClose = remember(onClick) { { onClick(GrokUpsellEvent.Dismiss) } }
                HeaderButtons.CloseButton(onClick = onClose)
            }
            else -> {
                // The transparent container lets the screen background show through. The
                // navigation slot composes a new case-1 instance with the same onClick.
                AppTopBar(
                    navigationIcon = { GrokHeaderContent(1, onClick).render() },
                    title = HeaderSlots.title,
                    containerColor = Color.Transparent,
                )
            }
        }
    }
}
