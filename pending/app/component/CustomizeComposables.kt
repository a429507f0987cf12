/*
 * Builds the customization bottom sheet. SheetContent collects the gate's state flow and hands
 * each new value to PresetSettings, which lays out an enable toggle, a two-per-row grid of preset
 * cards and an editable instruction field in one scrolling column. None of these controls keeps
 * its own copy of the values. Each one reports user input through a CustomizeListener method on
 * the gate, and the updated values come back through the same flow. Dismissing the sheet is also
 * routed to the gate, and the gate's events are observed alongside the sheet. ActionButton builds
 * a separate bar whose navigation button calls the given click handler.
 */
package app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.ui.bar.BarHelpers
import app.ui.color.SheetColors
import app.ui.event.EventEffects
import app.ui.helpers.AppUiHelpers
import app.ui.layout.LayoutHelpers
import app.ui.sheet.SheetStates
import app.ui.spacer.Spacers
import app.ui.theme.AppTheme
import app.compose.helpers.ComposeHelpers

/**
 * Four fixed presets with ids "1" through "4", of which only the first starts selected.
 */
private val Presets = listOf(
    Preset(id = GrokCustomizationPresetId("1"), preset = CustomPresetSerializable, isSelected = true),
    Preset(id = GrokCustomizationPresetId("2"), preset = ConcisePresetSerializable, isSelected = false),
    Preset(id = GrokCustomizationPresetId("3"), preset = FormalPresetSerializable, isSelected = false),
    Preset(id = GrokCustomizationPresetId("4"), preset = SocraticPresetSerializable, isSelected = false)
)

/**
 * Editing is allowed only when the instruction is editable. The field is at least 160 dp tall,
 * shows up to nine lines and capitalizes the start of each sentence.
 */
@Composable
fun PresetItem(instruction: Instruction, onValueChange: (String) -> Unit, modifier: Modifier) { AppUiHelpers.StyledTextField(instruction.text, onValueChange, modifier.sizeIn(minHeight = 160.dp), enabled = instruction.isEditable, keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences), maxLines = 9) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContent(featureGate: FeatureGate, modifier: Modifier = Modifier) {
    // Reading state.value inside the sheet content means each emission from the gate redraws the
    // settings with the latest values.
    val state = featureGate.state.collectAsState()
    ModalBottomSheet(
        onDismissRequest = featureGate::onDismissRequest,
        modifier = modifier,
        sheetState = SheetStates.rememberSheetState(),
        containerColor = SheetColors.containerColor()
    ) {
        PresetSettings(state = state.value, listener = featureGate, modifier = Modifier)
    }
    // Events are observed outside the sheet's content lambda, and the consumer is remembered so
    // the same instance survives recomposition.
    EventEffects.ObserveEvents(featureGate.events, remember { EventConsumer(0) })
}

@Composable
fun PresetSettings(state: CustomizeState, listener: CustomizeListener, modifier: Modifier)
{
    // The whole column scrolls, so the toggle, the preset grid and the instruction field stay
    // reachable when the sheet is short.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The toggle's checked state comes only from state.isEnabled, and changes go to
        // onEnabledSwitchChanged.
        ComposeHelpers.ToastCountBadge(CustomizeSlots.enabledTitle, Modifier.fillMaxWidth(), subtitle = CustomizeSlots.enabledDescription, isEnabled = state.isEnabled, onCheckedChange = listener::onEnabledSwitchChanged)
        LayoutHelpers.Space(CustomizeSlots.presetsHeader, Modifier.padding(16.dp))
        // A click passes the preset id to onPresetClicked. Which card looks selected depends only
        // on each preset's isSelected flag in the next state.
        PresetList(presets = state.presets, onSelect = listener::onPresetClicked)
        LayoutHelpers.Space(CustomizeSlots.instructionHeader, Modifier.padding(16.dp))
        // Every keystroke goes to onInstructionChanged. The text shown is state.instruction.text,
        // so it changes only when the listener delivers new state.
        PresetItem(instruction = state.instruction, onValueChange = listener::onInstructionChanged, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        Spacers.BottomSpacer()
    }
}

@Composable
fun InfoRow(label: String, value: String, selected: Boolean, action: () -> Unit, modifier: Modifier) {
    // The same shape is used for both the border and the background, so the two share one outline.
    val shape = AppTheme.shapes.medium
    // Selected cards use the accent colors and full opacity, the others are dimmed.
    Column(
        modifier = modifier
            .clickable { action() }
            .border(1.dp, if (selected) AppTheme.colors.selectedBorder else AppTheme.colors.border, shape)
            .background(if (selected) AppTheme.colors.selectedBackground else AppTheme.colors.background, shape)
            .padding(16.dp)
            .alpha(if (selected) 1.0f else 0.8f),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = label, style = AppTheme.typography.body.copy(fontWeight = FontWeight.F0))
        Text(text = value)
    }
}

/**
 * Presets are laid out two per row with 8 dp gaps. Four presets give two rows of two, and an odd
 * count leaves the last card alone in its row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PresetList(presets: List<Preset>, onSelect: (GrokCustomizationPresetId) -> Unit, modifier: Modifier = Modifier) { FlowRow(
    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    maxItemsInEachRow = 2
) {
    // Each card shows the preset's title and description and reports its own id when clicked.
    presets.forEach { preset -> InfoRow(label = preset.preset.title, value = preset.preset.description, selected = preset.isSelected, action = { onSelect(preset.id) }, modifier = Modifier) }
}
}

/**
 * Builds an always-active bar with no divider. Its title and actions come from CustomizeSlots, and
 * its navigation button calls onClick.
 */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    BarHelpers.ClickableLabel(
        modifier = modifier,
        title = CustomizeSlots.topBarTitle,
        navigationIcon = { BarHelpers.NavigationButton(onClick) },
        containerColor = Color.j,
        isActive = true,
        showDivider = false,
        actions = CustomizeSlots.topBarActions
    )
}
