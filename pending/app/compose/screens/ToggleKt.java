/*
 * Holds two composable entry points that resolve defaulted arguments, decide whether to run or
 * skip, and attach a restart callback. ToggleRow keeps a remembered VisibilityState driven by
 * expanded. Only while its current or target value is true does it remember a color state and a
 * DropdownMenuPositionProvider and lay out a StatefulSwitchLambda through ScaffoldSlots.layout.
 * ToggleScreen resolves its defaults and forwards to ScaffoldKt.ScaffoldDefault. Both follow one
 * order: startRestartGroup, change-bit computation, startDefaults and endDefaults, body or
 * skipToGroupEnd, then endRestartGroup.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.animation.VisibilityState;
import app.callbacks.Callback2;
import app.defaults.StyleDefaults;
import app.dispatch4.ComposeUtil;
import app.dispatch4.ComposerEmptyValue;
import app.dispatch4.ComposerImpl;
import app.dispatch4.Composables;
import app.dispatch4.MutableState;
import app.dispatch4.RecomposeScope;
import app.flow2.FlowLambda;
import app.graphics.ColorHolder;
import app.graphics.ColorProvider;
import app.indicator.Indicator;
import app.interaction.InteractionSource;
import app.lambda.ComposableLambda;
import app.lambda.ComposableLambdas;
import app.platform.CompositionLocals;
import app.popup.ElevationSpec;
import app.popup.ScaffoldSlots;
import app.style.ChildSpec;
import app.style.ContentStyle;
import app.unit.Density;
import ui.dropdown.DropdownMenuPositionProvider;

import kotlin.jvm.functions.Function2;

public abstract class ToggleKt {
    /**
     * The elevationSpec used when bit 0x20 of defaults is set. It is created once, so every
     * defaulted call passes the same instance.
     */
    public static final ElevationSpec defaultSpec = new ElevationSpec(14, true);

    /**
     * The argument with index i owns bit 1 << i in defaults: 4 for modifier, 8 offset, 0x20
     * elevationSpec, 0x80 color, 0x100 width, 0x200 height, 0x400 childSpec. changed holds 3-bit
     * slots for the first ten arguments above the force bit 0; changed1 holds slots for childSpec
     * and content.
     */
    public static final void ToggleRow(boolean expanded, Callback2 onDismissRequest, Modifier modifier, long offset,
            ContentStyle contentStyle, ElevationSpec elevationSpec, ColorProvider colorProvider, long color,
            float width, float height, ChildSpec childSpec, ComposableLambda content, Composer composer, int changed,
            int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1725609375);
        int dirty;
        // A slot is compared only when the caller left it zero. The result is 4 for different or 2
        // for same, shifted to the slot's position: for onDismissRequest, 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDismissRequest) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            // A defaulted argument gets both low slot bits and is not compared, so it can never
            // report a change.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int offsetDefault = defaults & 8;
        if (offsetDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(offset) ? 2048 : 1024;
        }
        // contentStyle is never compared. Its slot gets the same-value bit 0x2000, and on the
        // defaults path the argument is replaced by a remembered style anyway.
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        int specDefault = defaults & 0x20;
        if (specDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(elevationSpec) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(colorProvider) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            // A defaulted color counts as same without calling changed.
            dirty |= (defaults & 0x80) == 0 && composerImpl.changed(color) ? 8388608 : 4194304;
        }
        int widthDefault = defaults & 0x100;
        if (widthDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(width) ? 67108864 : 33554432;
        }
        int heightDefault = defaults & 0x200;
        if (heightDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(height) ? 536870912 : 268435456;
        }
        int childSpecDefault = defaults & 0x400;
        int dirty1;
        if (childSpecDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(childSpec) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // content is compared by instance in changed1's second slot (32 different, 16 same).
        int dirty2 = (changed1 & 0x30) == 0 ? dirty1 | (composerImpl.changedInstance(content) ? 32 : 16) : dirty1;
        ElevationSpec spec;
        Modifier modifier1;
        ContentStyle style;
        ChildSpec childSpec1;
        // 0x12492493 keeps bit 0 and the low bit of every slot. The result equals 306783378
        // (0x12492492) only with force clear and every slot reporting same; a changed expanded
        // puts 4 in slot 0, clears bit 1 and makes the body run. changed1 is tested with 0x13
        // against 18.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x13) != 18)) {
            composerImpl.startDefaults();
            int dirty3;
            // On a forced restart with valid defaults, the defaults group is skipped and the
            // values the restart block saved are reused as given.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears contentStyle's slot (bits 13-15). With a defaulted color, 0xfe3f1fff also
                // clears color's slot (bits 22-24).
                dirty3 = dirty & ~0xe000;
                if ((defaults & 0x80) != 0) {
                    dirty3 = dirty & 0xfe3f1fff;
                }
                modifier1 = modifier;
                style = contentStyle;
                spec = elevationSpec;
                childSpec1 = childSpec;
            } else {
                modifier1 = modifierDefault != 0 ? Modifier.Companion : modifier;
                if (offsetDefault != 0) {
                    // Both halves of the packed offset are 0f
                    float zero = 0;
                    offset = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(zero) & 0xffffffffL;
                }
                // The style is always freshly remembered on this path, so a passed contentStyle is
                // kept only on the skip paths.
                style = StyleDefaults.rememberContentStyle(0, composerImpl, 0, 1);
                dirty3 = dirty & ~0xe000;
                spec = specDefault != 0 ? defaultSpec : elevationSpec;
                if ((defaults & 0x80) != 0) {
                    color = DefaultsProvider.defaultTrackColor(composerImpl);
                    dirty3 = dirty & 0xfe3f1fff;
                }
                width = widthDefault != 0 ? DefaultsProvider.defaultWidth() : width;
                height = heightDefault != 0 ? DefaultsProvider.defaultHeight() : height;
                if (childSpecDefault != 0) {
                    // A defaulted childSpec becomes null, not a shared default object.
                    childSpec1 = null;
                } else {
                    childSpec1 = childSpec;
                }
            }
            composerImpl.endDefaults();
            // On first composition the empty marker is found and a VisibilityState starting at
            // false is stored; later passes reuse it.
            Object remembered = composerImpl.rememberedValue();
            ComposerEmptyValue empty = Composables.emptyValue;
            if (remembered == empty) {
                remembered = new VisibilityState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered);
            }
            VisibilityState visibility = (VisibilityState) remembered;
            // Fed with expanded on every pass. The popup stays composed while current or target is
            // true, so after expanded turns false it remains until current is false too.
            visibility.update(expanded);
            if (!(Boolean) visibility.current.getValue() && !(Boolean) visibility.target.getValue()) {
                // Nothing is emitted, but an empty group with its own key keeps this branch's
                // structure apart from the showing branch.
                composerImpl.startReplaceableGroup(1166965571);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1165905588);
                Object rememberedColor = composerImpl.rememberedValue();
                if (rememberedColor == empty) {
                    long initial = ColorHolder.defaultValue;
                    rememberedColor = ComposeUtil.mutableStateOf(new ColorHolder(initial));
                    composerImpl.updateRememberedValue(rememberedColor);
                }
                MutableState colorState = (MutableState) rememberedColor;
                Density density = (Density) composerImpl.consume(CompositionLocals.density);
                // 0x1c00 isolates offset's slot; 2048 means the offset was compared and found
                // different.
                boolean offsetChanged = (dirty3 & 0x1c00) == 2048;
                // The non-short-circuit | makes changed(density) run on every pass, even when the
                // offset already changed.
                boolean invalid = composerImpl.changed(density) | offsetChanged;
                Object rememberedProvider = composerImpl.rememberedValue();
                // The position provider is rebuilt on first use or when density or offset changes,
                // and its FlowLambda shares colorState with the content.
                if (invalid || rememberedProvider == empty) {
                    rememberedProvider = new DropdownMenuPositionProvider(offset, density,
                            new FlowLambda(3, colorState));
                    composerImpl.updateRememberedValue(rememberedProvider);
                }
                // dirty3 & 0x70 keeps onDismissRequest's slot in place. dirty3 >> 9 & 0x380 moves
                // elevationSpec's slot from bits 16-18 down to 7-9, matching spec as the third
                // argument. 0xc00 fills the fourth slot.
                ScaffoldSlots.layout((DropdownMenuPositionProvider) rememberedProvider, onDismissRequest, spec,
                        ComposableLambdas.composableLambda(-917492520,
                                new StatefulSwitchLambda(modifier1, visibility, colorState, style, colorProvider,
                                        color, width, height, childSpec1, content),
                                composerImpl),
                        composerImpl, dirty3 & 0x70 | 0xc00 | dirty3 >> 9 & 0x380, 0);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            // Nothing changed, so the raw arguments are kept as the values for the restart block.
            composerImpl.skipToGroupEnd();
            modifier1 = modifier;
            style = contentStyle;
            spec = elevationSpec;
            childSpec1 = childSpec;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        // A restart block is attached only when a scope is returned. It replays ToggleRow with the
        // resolved values and the original flags.
        if (scope != null) {
            scope.block = new ToggleRowRestartLambda(expanded, onDismissRequest, modifier1, offset, style, spec,
                    colorProvider, color, width, height, childSpec1, content, changed, changed1, defaults);
        }
    }

    /**
     * Default bits: 4 modifier, 8 leading, 0x10 trailing, 0x40 spec, 0x80 indicator. Slots in
     * changed follow argument order, as in ToggleRow.
     */
    public static final void ToggleScreen(ComposableLambda content, Callback2 onDismissRequest, Modifier modifier,
            Function2 leading, Function2 trailing, boolean enabled, Spec spec, Indicator indicator,
            InteractionSource interactionSource, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-532959117);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDismissRequest) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int leadingDefault = defaults & 8;
        Function2 leading1;
        if (leadingDefault != 0) {
            dirty |= 0xc00;
            leading1 = leading;
        } else if ((changed & 0xc00) == 0) {
            leading1 = leading;
            dirty |= composerImpl.changedInstance(leading) ? 2048 : 1024;
        } else {
            leading1 = leading;
        }
        int trailingDefault = defaults & 0x10;
        Function2 trailing1;
        if (trailingDefault != 0) {
            dirty |= 0x6000;
            trailing1 = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailing1 = trailing;
            dirty |= composerImpl.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailing1 = trailing;
        }
        // enabled's slot (0x30000) is set without comparison. When defaults are computed, enabled
        // is set to true.
        int dirty1 = dirty | 0x30000;
        Spec spec1;
        if ((0x180000 & changed) == 0) {
            int specBits;
            // A defaulted spec is reported as same (524288) without comparison.
            if ((defaults & 0x40) == 0) {
                spec1 = spec;
                if (composerImpl.changed(spec)) {
                    specBits = 1048576;
                } else {
                    specBits = 524288;
                }
            } else {
                spec1 = spec;
                specBits = 524288;
            }
            dirty1 |= specBits;
        } else {
            spec1 = spec;
        }
        int indicatorDefault = defaults & 0x80;
        Indicator indicator1;
        if (indicatorDefault != 0) {
            dirty1 |= 0xc00000;
            indicator1 = indicator;
        } else if ((0xc00000 & changed) == 0) {
            indicator1 = indicator;
            dirty1 |= composerImpl.changed(indicator) ? 8388608 : 4194304;
        } else {
            indicator1 = indicator;
        }
        // interactionSource's slot (0x6000000) is likewise set without comparison.
        int dirty2 = dirty1 | 0x6000000;
        InteractionSource interactionSource1;
        // 0x2492493 covers bit 0 and the low bit of slots 0-8. A match with 38347922 (0x2492492)
        // means force is clear and every slot reports same, so the body is skipped.
        if (composerImpl.shouldExecute(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears spec's slot (bits 19-21) when spec was defaulted, because the restart
                // keeps the resolved spec.
                dirty2 = (defaults & 0x40) != 0 ? dirty2 & ~0x380000 : dirty2;
                interactionSource1 = interactionSource;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = Modifier.Companion;
                }
                if (leadingDefault != 0) {
                    leading1 = null;
                }
                if (trailingDefault != 0) {
                    trailing1 = null;
                }
                if ((defaults & 0x40) != 0) {
                    spec1 = DefaultsProvider.defaultSpec(composerImpl);
                    dirty2 &= ~0x380000;
                }
                if (indicatorDefault != 0) {
                    indicator1 = DefaultsProvider.defaultIndicator();
                }
                // On every fresh defaults pass, interactionSource becomes null and enabled true,
                // whatever was passed.
                interactionSource1 = null;
                enabled = true;
            }
            composerImpl.endDefaults();
            ScaffoldKt.ScaffoldDefault(content, onDismissRequest, modifier1, leading1, trailing1, enabled, spec1,
                    indicator1, interactionSource1, composerImpl, dirty2 & 0xffffffe);
        } else {
            composerImpl.skipToGroupEnd();
            interactionSource1 = interactionSource;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScaffoldArgs(content, onDismissRequest, modifier1, leading1, trailing1, enabled, spec1,
                    indicator1, interactionSource1, changed, defaults);
        }
    }
}
