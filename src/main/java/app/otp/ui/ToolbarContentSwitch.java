/*
 * Single composable entry point whose index picks one of four toolbar pieces: a button with a
 * remembered callback, an icon tinted from the resolved theme colors, a plain icon, or a text
 * label. Four shared instances cover indexes 0 to 3 and are wrapped by ToolbarComposables and
 * SheetComposables. Every branch first applies the same skip test on the changed mask before
 * drawing.
 */
package app.otp.ui;

import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.runtime.Composer;
import app.compose.screens.TextComponent;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import app.theme.HorizonThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;
import app.ui.theme.LocalKey;
import app.ui.theme.ThemeModeLocal;
import app.ui.components.IconLabels;
import app.ui.util.ComposeHelpers;
import button.AlwaysLightStyle;
import button.XLargeButtonSize;
import pool.BufferPool;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import conversation.ConversationRowData;
import icons.RowIcons;
import kotlin.Unit;

public final class ToolbarContentSwitch implements Function2 {
    public static final ToolbarContentSwitch titleContent = new ToolbarContentSwitch(0);
    public static final ToolbarContentSwitch iconContent = new ToolbarContentSwitch(1);
    public static final ToolbarContentSwitch badgeContent = new ToolbarContentSwitch(2);
    public static final ToolbarContentSwitch fallbackContent = new ToolbarContentSwitch(3);
    /**
     * Any index other than 0, 1 or 2 falls through to the text branch.
     */
    public final int index;

    public ToolbarContentSwitch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object changed) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) first;
                ComposerImpl composerImpl;
                // Skips the whole body when the low two bits of changed equal 2 and the composer
                // is skipping; the same test opens each branch.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String label = ComposeHelpers.getStringResource(composer, 2131821001);
                    ConversationRowData rowData = RowIcons.chatRow;
                    XLargeButtonSize buttonSize = new XLargeButtonSize();
                    AlwaysLightStyle style = AlwaysLightStyle.INSTANCE;
                    ComposerImpl composerImpl1 = (ComposerImpl) composer;
                    // The remembered value is read and stored inside this replaceable group, which
                    // must be closed by endReplaceableGroup before the button call.
                    composerImpl1.startReplaceableGroup(1849434622);
                    Object rememberedValue = composerImpl1.rememberedValue();
                    Composer.Companion.getClass();
                    // A BufferPool is created only on the first pass, when the slot still holds
                    // the empty marker; later passes reuse the stored instance.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new BufferPool(16);
                        composerImpl1.updateRememberedValue(rememberedValue);
                    }
                    // The remembered object serves as the button's Function0 callback, so the cast
                    // fails if anything else is stored in this slot.
                    Function0 callback = (Function0) rememberedValue;
                    composerImpl1.endReplaceableGroup();
                    button.ButtonsKt.Button(null, label, style, buttonSize, null, rowData, null, null, false, callback, composerImpl1, 805306752, 465);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ComposerImpl composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ConversationRowData rowData = new ConversationRowData(2131231352, false);
                    DynamicProvidableCompositionLocal colorsKey = ThemeColorsHolder.colorsEntry;
                    ComposerImpl composerImpl1 = (ComposerImpl) composer;
                    // Colors provided through colorsEntry win; the factory path below runs only
                    // when none are provided.
                    HorizonThemeColors colors = (HorizonThemeColors) composerImpl1.consume(colorsKey);
                    if (colors == null) {
                        ThemeColorsFactory colorsFactory = (ThemeColorsFactory) composerImpl1.consume(ThemeColorsHolder.colorsProvider);
                        LocalKey themeMode = (LocalKey) composerImpl1.consume(ThemeModeLocal.local);
                        // Theme mode falls back in order: inspection mode gives STANDARD, else a
                        // dark system theme gives LIGHTS_OUT, else STANDARD. E.g. a normal run in
                        // dark mode with no provided mode yields LIGHTS_OUT.
                        if (themeMode == null) {
                            composerImpl1.startReplaceableGroup(1295570122);
                            boolean booleanValue = (Boolean) composerImpl1.consume(InspectionModeKt.getLocalInspectionMode());
                            composerImpl1.endReplaceableGroup();
                            if (booleanValue) {
                                themeMode = LocalKey.STANDARD;
                            } else if (androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composerImpl1, 0)) {
                                themeMode = LocalKey.LIGHTS_OUT;
                            } else {
                                themeMode = LocalKey.STANDARD;
                            }
                        }
                        // The factory result is used only for this pass; it is not written back to
                        // any local.
                        colors = colorsFactory.create(themeMode, composerImpl1);
                    }
                    // Only the primary color of the resolved palette tints the icon.
                    IconLabels.IconLabel(rowData, null, null, colors.primary, false, composer, 48, 20);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                ComposerImpl composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes 0L as the color, unlike the themed icon branch, which supplies
                    // colors.primary.
                    IconLabels.IconLabel(RowIcons.timelineKey, null, null, 0L, false, composer, 48, 28);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                ComposerImpl composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Text comes from a string resource read with the current composer; every
                    // styling argument is left at its zero or null value.
                    TextComponent.renderText(ComposeHelpers.getStringResource(composer, 2131820848), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
