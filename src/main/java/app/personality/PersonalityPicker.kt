/*
 * Draws a horizontally scrolling row of personality chips, each built from a PersonalityId's id
 * and flags. PersonalityChipList places one PersonalityChip per entry and gives every chip the
 * same selected value. It forwards each tap to onSelect with that chip's PersonalityId, and on
 * first composition it scrolls once to the first entry whose own selected flag is set.
 * PersonalityChip looks up the enum ordinal for the id twice, once for the icon and once for the
 * label. Its colours come from app colours resolved against the current theme mode. PERSONALITIES
 * is a fixed list of entries that can be handed to the list.
 */
package app.personality

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import components.AppIcon
import app.voice.PersonalityId
import icons.IconSource
import model.Personality
import style.appPalette
import style.appTypography
import system.currentThemeMode
import theme.LocalAppColorScheme
import theme.LocalAppColors
import thememode.LocalThemeMode
import ui.SmallSpacer

/**
 * The selected parameter drives only the background and the outline, while the PersonalityId's own
 * selected, kids, shoppingEnabled and searchEnabled fields drive the badges, the overlay and the
 * content colour.
 */
@Composable
fun PersonalityChip(
    personality: PersonalityId,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outline is left off only for a selected chip whose personality has no kids flag
    val showBorder = !selected || personality.kids
    // Kids personalities get a 2dp accent outline and others a 1dp outline colour. Colours come
    // from LocalAppColors when it is provided; otherwise LocalAppColorScheme is resolved with
    // LocalThemeMode, falling back to currentThemeMode().
    val (borderWidth, borderColor) = if (personality.kids) {
        val colors = LocalAppColors.current
            ?: LocalAppColorScheme.current.resolve(LocalThemeMode.current ?: currentThemeMode())
        Pair(2.dp, colors.accent)
    } else {
        val colors = LocalAppColors.current
            ?: LocalAppColorScheme.current.resolve(LocalThemeMode.current ?: currentThemeMode())
        Pair(1.dp, colors.outline)
    }
    // A chip selected through the parameter uses the shared selected background; any other chip
    // uses the surface colour from the same colour lookup.
    val bgColor = if (selected) {
        PersonalityColors.selectedBackground
    } else {
        val colors = LocalAppColors.current
            ?: LocalAppColorScheme.current.resolve(LocalThemeMode.current ?: currentThemeMode())
        colors.surface
    }
    // Clip and background share the large shape so the fill follows the rounded corners. The chip
    // is at least 100dp wide and otherwise as wide as its widest child. Intrinsic height gives the
    // fillMaxSize overlay a bounded height that matches the content.
    val sizedModifier = modifier
        .clip(MaterialTheme.shapes.large)
        .background(bgColor, MaterialTheme.shapes.large)
        .widthIn(min = 100.dp)
        .width(IntrinsicSize.Max)
        .height(IntrinsicSize.Max)
    // The border is added after the background, so it is drawn on top of the fill.
    val borderedModifier = if (showBorder) {
        sizedModifier.border(borderWidth, borderColor, MaterialTheme.shapes.large)
    } else {
        sizedModifier
    }

    // Clickable comes last, so the tap area and ripple cover the whole clipped, bordered chip.
    Box(
        modifier = borderedModifier.clickable { onClick() }
    ) {
        // Kids chips are covered by a full-size layer of the selected background whether or not
        // the chip is selected. The layer is composed before the badges and content, so they draw
        // over it. It animates only when the kids flag changes between compositions.
        AnimatedVisibility(
            visible = personality.kids,
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PersonalityColors.selectedBackground)
            )
        }
        // Corner badges
        if (personality.selected) {
            // The top-end icon appears when the PersonalityId's own selected flag is set,
            // independent of the chip's selected parameter. It is tinted with a fixed colour
            // rather than a theme colour.
            AppIcon(
                icon = IconSource(2131230941, false),
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp)
                    .size(18.dp)
                    .align(Alignment.TopEnd),
                tint = Color(0xFF5A99FF)
            )
        }
        // The shopping text sits in the same padded top-end corner as the icon above, so when both
        // flags are set it is drawn over that icon.
        if (personality.shoppingEnabled) {
            Text(
                text = stringResource(2131821074),
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.TopEnd),
                color = appPalette().highlight,
                style = appTypography().caption
            )
        }
        // Kids chips use the full accent colour for their icon and label; other chips use the
        // accent at 85% alpha.
        val contentColor = if (personality.kids) {
            val colors = LocalAppColors.current
                ?: LocalAppColorScheme.current.resolve(LocalThemeMode.current ?: currentThemeMode())
            colors.accent
        } else {
            val colors = LocalAppColors.current
                ?: LocalAppColorScheme.current.resolve(LocalThemeMode.current ?: currentThemeMode())
            colors.accent.copy(alpha = 0.85f)
        }
        // Chip content
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The icon is keyed by the enum ordinal that Personality.fromId returns for the id. An
            // unknown id (null) gets the same icon as ordinal 0, and an ordinal above 14 throws.
            // Adding or reordering enum constants therefore means updating this table and the
            // label table together.
            val iconSource = when (Personality.fromId(personality.id)?.ordinal) {
                null -> IconSource(2131230938, false)
                0 -> IconSource(2131230938, false)
                1 -> IconSource(2131230978, false)
                2 -> IconSource(2131230956, false)
                3 -> IconSource(2131230989, false)
                4 -> IconSource(2131230984, false)
                5 -> IconSource(2131230937, false)
                6 -> IconSource(2131230976, false)
                7 -> IconSource(2131230965, false)
                8 -> IconSource(2131230988, false)
                9 -> IconSource(2131230966, false)
                10 -> IconSource(2131230967, false)
                11 -> IconSource(2131230952, false)
                12 -> IconSource(2131230983, false)
                13 -> IconSource(2131230961, false)
                14 -> IconSource(2131230962, false)
                else -> throw NoWhenBranchMatchedException()
            }
            AppIcon(
                icon = iconSource,
                contentDescription = null,
                tint = contentColor
            )
            Row {
                // This is the parallel ordinal table for label string resources. Null, an unknown
                // id, yields no resource, so the label falls back below.
                val labelRes: Int? = when (Personality.fromId(personality.id)?.ordinal) {
                    null -> null
                    0 -> 2131821059
                    1 -> 2131821091
                    2 -> 2131821064
                    3 -> 2131821097
                    4 -> 2131821095
                    5 -> 2131821057
                    6 -> 2131821084
                    7 -> 2131821062
                    8 -> 2131821096
                    9 -> 2131821078
                    10 -> 2131821081
                    11 -> 2131821061
                    12 -> 2131821094
                    13 -> 2131821075
                    14 -> 2131821076
                    else -> throw NoWhenBranchMatchedException()
                }
                // Personalities without a localized label fall back to their default name
                val label = (if (labelRes != null) stringResource(labelRes) else null) ?: personality.defaultName
                // Baseline alignment keeps the label and the smaller 18+ tag on one text line
                // despite their different styles.
                Text(
                    text = label,
                    modifier = Modifier.alignByBaseline(),
                    color = contentColor
                )
                // Entries with searchEnabled get a spacer and an 18+ tag in the highlight colour
                // after the label.
                if (personality.searchEnabled) {
                    SmallSpacer()
                    Text(
                        text = "18+",
                        modifier = Modifier.alignByBaseline(),
                        color = appPalette().highlight,
                        style = appTypography().overline
                    )
                }
            }
        }
    }
}

/**
 * Every chip receives the same selected value, so either all chips show the selected background
 * and no outline, or none do (kids chips keep their outline either way).
 */
@Composable
fun PersonalityChipList(
    personalities: List<PersonalityId>,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (PersonalityId) -> Unit
) {
    // The remembered state survives recomposition and is shared between the LazyRow and the
    // one-time scroll below.
    val listState = rememberLazyListState()
    // Centred spacing keeps the chips in the middle of the row when they do not fill its width.
    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        items(personalities) { personality ->
            PersonalityChip(
                personality = personality,
                selected = selected,
                onClick = { onSelect(personality) }
            )
        }
    }
    val configuration: Configuration = LocalConfiguration.current
    // Screen height is converted from dp to pixels; for example, 800dp at density 2.5 is 2000px,
    // giving an offset of -200.
    val screenHeightPx = with(LocalDensity.current) { configuration.screenHeightDp.dp.toPx() }
    // Negative offset of a tenth of the screen height for the initial scroll
    val scrollOffset = -(screenHeightPx * 0.1f).toInt()
    // Keyed on Unit, this runs only once, on first composition, so later changes to the list or to
    // its selected flags do not scroll again.
    LaunchedEffect(Unit) {
        // Only the first entry with selected set counts; in PERSONALITIES that is index 0 even
        // though several entries are flagged. With no match indexOfFirst returns -1, and the
        // scroll is skipped.
        val index = personalities.indexOfFirst { it.selected }
        if (index >= 0) {
            listState.scrollToItem(index, scrollOffset)
        }
    }
}

// Personalities offered in the picker
val PERSONALITIES = listOf(
    PersonalityId(
        id = Personality.ASSISTANT.id,
        defaultName = "Assistant",
        selected = true,
        kids = false,
        searchEnabled = false,
        shoppingEnabled = false
    ),
    PersonalityId(
        id = Personality.THERAPIST.id,
        defaultName = "\"Therapist\"",
        selected = false,
        kids = false,
        searchEnabled = false,
        shoppingEnabled = false
    ),
    PersonalityId(
        id = Personality.ROMANTIC.id,
        defaultName = "Romantic",
        selected = false,
        kids = false,
        searchEnabled = true,
        shoppingEnabled = false
    ),
    PersonalityId(
        id = Personality.SEXY.id,
        defaultName = "Sexy",
        selected = false,
        kids = false,
        searchEnabled = true,
        shoppingEnabled = false
    ),
    PersonalityId(
        id = Personality.UNHINGED.id,
        defaultName = "Unhinged",
        selected = true,
        kids = false,
        searchEnabled = true,
        shoppingEnabled = false
    ).copy(kids = true),
    PersonalityId(
        id = Personality.DOCTOR.id,
        defaultName = "Nova \"Doc\"",
        selected = true,
        kids = false,
        searchEnabled = false,
        shoppingEnabled = false
    ),
    PersonalityId(
        id = Personality.ARGUMENTATIVE.id,
        defaultName = "Argumentative",
        selected = true,
        kids = false,
        searchEnabled = true,
        shoppingEnabled = false
    ),
    PersonalityId(
        id = Personality.TRANSLATOR.id,
        defaultName = "Translator",
        selected = false,
        kids = false,
        searchEnabled = false,
        shoppingEnabled = false
    )
)
