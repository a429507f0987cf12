/*
 * Renders the custom tone picker sheet as a hand-written Compose function object. Kind 0 builds a
 * column node itself, setting its measure policy, composition locals, key hash and modifier. It
 * then lays out a centered title, a gap, the r0_2.H call that receives the items and onSelect, and
 * a bottom gap. Any other kind treats items as presets and emits one InfoRow per preset. Each
 * row's title and description come from the preset's type, and a click sends that preset to
 * onSelect. On the normal path each start call on the composer is closed by its matching end call.
 */
package app.personality

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import app.component.InfoRow
import app.component.ConcisePresetSerializable
import app.component.CustomPresetSerializable
import app.component.FormalPresetSerializable
import app.component.SocraticPresetSerializable
import app.component.InfoMessage
import app.component.Preset
import app.ui.util.ComposeHelpers
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.play_billing.r0_2
import groups.ComposeGroups
import nodes.NodeUpdates
import spacing.Spacers
import theme.LocalTheme
import theme.LocalThemeFactory
import theme.LocalThemeMode
import theme.ThemeMode
import z2.F0_2
import kotlin.jvm.functions.Function3

/**
 * Compose calls invoke with the lambda's scope receiver, the composer and a changed bitmask. kind
 * picks one of two bodies, and items stays List<*> because only the non-zero kind casts it to
 * presets.
 */
class SheetContent(
  val items: List<*>,
  val kind: Int,
  val onSelect: (Preset) -> Unit,
) : Function3<Any?, Composer, Int, Unit> {
  override fun invoke(scope: Any?, composer: Composer, intValue: Int) {
        when (kind) {
          0 -> {
            // Skips only when the mask reports no change and the composer allows skipping. For
            // example intValue 16 gives 16 and 0x11 = 16, so a skipping composer reuses the old
            // output, while 17 gives 17 and the body runs.
            if ((intValue and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              // Column layout node holding the sheet content
              val columnModifier = Modifier
              // Children stack from the top and align to the start edge, while the Text below
              // centers itself by filling the width.
              val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
              val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
              val localMap = composer.currentCompositionLocalMap
              val materialized = composer.materialize(columnModifier)
              val factory = ComposeUiNode.Constructor
              // Opens the layout node: the first insertion builds a new ComposeUiNode, and later
              // passes reuse the existing one. The endNode at the bottom closes it.
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(factory)
              } else {
                composer.useNode()
              }
              Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
              Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
              val setKeyHash = ComposeUiNode.SetCompositeKeyHash
              // The key hash is written only on insertion or when it differs from the remembered
              // value, so unchanged passes skip that update.
              if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                NodeUpdates.setKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
              }
              Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
              val title = ComposeHelpers.getStringResource(composer, R.string.grok_customization_section_grok_custom_tone)
              // Falls back to building the theme when none is provided
              var theme = composer.consume(LocalTheme)
              if (theme == null) {
                val themeFactory = composer.consume(LocalThemeFactory)
                var mode = composer.consume(LocalThemeMode)
                // With no mode provided, inspection mode gets STANDARD; otherwise G2_2.B chooses
                // between LIGHTS_OUT and STANDARD.
                if (mode == null) {
                  composer.startReplaceGroup(1295570122)
                  val inspectionMode = composer.consume(LocalInspectionMode)
                  composer.endReplaceGroup()
                  mode = if (inspectionMode) {
                    ThemeMode.STANDARD
                  } else if (G2_2.B(composer, 1295571704, composer, false)) {
                    ThemeMode.LIGHTS_OUT
                  } else {
                    ThemeMode.STANDARD
                  }
                }
                theme = themeFactory.create(mode, composer)
              }
              val titleStyle = theme.titleStyle
              Text(
                text = title,
                modifier = Modifier.fillMaxWidth(1.0f),
                textAlign = TextAlign.Center,
                style = titleStyle,
                composer = composer,
              )
              // The items and onSelect reach r0_2.H between the section gap and the bottom gap.
              Spacers.sectionGap(composer, 0)
              r0_2.H(items, onSelect, null, composer, 0)
              Spacers.bottomGap(composer, 0)
              composer.endNode()
            }
          }
          else -> {
            // This kind expects an F0_2 receiver, and any other scope fails the cast with
            // ClassCastException.
            val rowScope = scope as F0_2
            // When the caller left the scope bits (mask 6) unset, they are filled from
            // composer.changed: 4 if the scope changed, 2 if it is the same.
            val flags = if ((intValue and 6) == 0) {
              intValue or (if (composer.changed(rowScope)) 4 else 2)
            } else {
              intValue
            }
            // For example, intValue 16 with an unchanged scope gives 18, and 18 and 0x13 = 18, so
            // a skipping composer skips. A changed scope gives 20, which masks to 16, so the rows
            // recompose.
            if ((flags and 0x13) == 18 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              // The list cast is unchecked, so an element that is not a Preset fails with
              // ClassCastException only when the loop reaches it.
              for (preset in (items as List<Preset>)) {
                // Keying by preset.id lets each row's remembered state move with its preset when
                // the list is reordered.
                composer.startMovableGroup(-2026749725, preset.id)
                composer.startReplaceGroup(-436036598)
                // The four preset types map to fixed string resources, and InfoMessage supplies
                // its own title. Any other type throws through ComposeGroups.noWhenBranch.
                val title = when (val t = preset.type) {
                  is ConcisePresetSerializable -> ComposeGroups.stringInGroup(composer, 1875631939, R.string.grok_customization_custom_tone_concise_title, composer, false)
                  is CustomPresetSerializable -> ComposeGroups.stringInGroup(composer, 1875628514, R.string.grok_customization_custom_tone_custom_title, composer, false)
                  is FormalPresetSerializable -> ComposeGroups.stringInGroup(composer, 1875635362, R.string.grok_customization_custom_tone_formal_title, composer, false)
                  is SocraticPresetSerializable -> ComposeGroups.stringInGroup(composer, 1875638820, R.string.grok_customization_custom_tone_socratic_title, composer, false)
                  is InfoMessage -> {
                    // This empty group with its own key still marks the InfoMessage branch in the
                    // slot table.
                    composer.startReplaceGroup(1875642255)
                    composer.endReplaceGroup()
                    t.title
                  }
                  else -> throw ComposeGroups.noWhenBranch(1875626947, composer, false)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1751010214)
                // The same type dispatch applies here, with InfoMessage supplying its own
                // description.
                val summary = when (val t = preset.type) {
                  is ConcisePresetSerializable -> ComposeGroups.stringInGroup(composer, -906356123, R.string.grok_customization_custom_tone_concise_description, composer, false)
                  is CustomPresetSerializable -> ComposeGroups.stringInGroup(composer, -906359740, R.string.grok_customization_custom_tone_custom_description, composer, false)
                  is FormalPresetSerializable -> ComposeGroups.stringInGroup(composer, -906352508, R.string.grok_customization_custom_tone_formal_description, composer, false)
                  is SocraticPresetSerializable -> ComposeGroups.stringInGroup(composer, -906348858, R.string.grok_customization_custom_tone_socratic_description, composer, false)
                  is InfoMessage -> {
                    composer.startReplaceGroup(-906345231)
                    composer.endReplaceGroup()
                    t.description
                  }
                  else -> throw ComposeGroups.noWhenBranch(-906361283, composer, false)
                }
                composer.endReplaceGroup()
                // Remembered click handler, recreated when the callback or the preset changes
                composer.startReplaceGroup(-1633490746)
                // The non-short-circuit or makes both changed checks always run. Each check reads
                // a slot, so skipping the second would shift every slot after it.
                val invalid = composer.changed(onSelect) or composer.changed(preset)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, as on first composition. The lambda
                // is built then, or again whenever onSelect or preset changes.
                if (invalid || onClick === Composer.Empty) {
                  onClick = { onSelect(preset) }
                  composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                val modifier = rowScope.a(Modifier, true)
                // A zero recompose mask leaves InfoRow to compare its own arguments.
                InfoRow(
                  text = title,
                  description = summary,
                  isSelected = preset.isSelected,
                  onClick = onClick as () -> Unit,
                  modifier = modifier,
                  composer = composer,
                  recomposeFlags = 0,
                )
                composer.endMovableGroup()
              }
            }
          }
        }
  }
}
