/*
 * Runs one of sixteen composable bodies around a single stored content block, chosen by an integer
 * variant, in the function shape of a Composer plus a changed mask. Most variants just invoke the
 * block. Variants 1 and 4 first resolve theme typography from composition locals and then render
 * through ComposeHelpersKt.StyledMessage, and variant 14 provides a composition local before
 * rendering. These three build fresh instances of this same class with variants 0, 3 and 13 as
 * their inner content, so one instance nests another. Instances hold no mutable state, and every
 * call reads only the two final fields and its arguments.
 */
package app.intercom.compose;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G2_2;

import composables.ComposableBlock;
import composables.ComposableBlocks;

import core.UnitValue;

import font.FontFamilyHolder;

import kotlin.jvm.functions.Function2;

import layout.ContentScope;
import layout.ModifierProvider;

import locals.ContentLocals;

import platform.StandardThemeLocal;

import app.dispatch4.ComposeUtil;
import runtime.ProvidableLocal;
import runtime.RuntimeComposer;

import app.ui.support.ComposeHelpersKt;

import app.ui.table.EmptyInstance;

import text.TextStyleSpec;

import app.ui.theme.ThemeDefaults;
import app.ui.theme.ThemeFactory;
import app.ui.theme.ThemeModeLocal;
import theme.ThemeTypography;
import theme.ThemeVariant;

/** Composable bodies around {@link #content}; {@link #variant} picks the body that runs. */
public final class ComposableContent implements Function2 {
    /**
     * Selects the case in invoke; 0 to 14 each have their own case, and any other value, including
     * negatives, runs the default body.
     */
    public final int variant;
    /**
     * Each case decides whether a scope object precedes the composer when this block is invoked:
     * ModifierProvider, EmptyInstance, ContentScope or none.
     */
    public final ComposableBlock content;

    public ComposableContent(ComposableBlock content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each body is skipped when nothing changed and the composer allows skipping.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: a mask of 2 with a skipping composer jumps to the group end; a mask of
                // 3, or 2 while the composer is not skipping, invokes the block with a changed
                // value of 0.
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer).skipping()) {
                    this.content.invoke(ModifierProvider.INSTANCE, (Composer) composer, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer).skipToGroupEnd();
                    break;
                }
            // Resolves a ThemeTypography before rendering: a value already provided through
            // ThemeDefaults.localTypography wins, otherwise one is built by the provided
            // ThemeFactory.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer2).skipping()) {
                    ProvidableLocal typographyLocal = ThemeDefaults.localTypography;
                    RuntimeComposer composer3 = (RuntimeComposer) composer2;
                    // A null result means no typography is provided in this composition.
                    ThemeTypography typography = (ThemeTypography) composer3.consume(typographyLocal);
                    if (typography == null) {
                        ThemeFactory themeFactory = (ThemeFactory) composer3.consume(ThemeDefaults.localFactory);
                        ThemeVariant local = (ThemeVariant) composer3.consume(ThemeModeLocal.LOCAL);
                        // When no theme variant is provided either, one is derived:
                        // StandardThemeLocal true gives STANDARD, otherwise the boolean from
                        // G2_2.B picks LIGHTS_OUT or STANDARD.
                        if (local == null) {
                            // The replace group is opened and closed around the single consume, so
                            // the composer's group structure stays balanced whichever branch
                            // follows.
                            composer3.startReplaceGroup(1295570122);
                            boolean standard = (Boolean) composer3.consume(StandardThemeLocal.LOCAL);
                            composer3.endGroup(false);
                            local = standard ? ThemeVariant.STANDARD : G2_2.B(composer3, 1295571704, composer3, false) ? ThemeVariant.LIGHTS_OUT : ThemeVariant.STANDARD;
                        }
                        // Reached only when no typography was provided; the factory receives the
                        // resolved variant and the composer.
                        typography = themeFactory.create(local, composer3);
                    }
                    // Variant 1 pairs the subtext3 style with FontFamilyHolder.SUBTEXT.
                    TextStyleSpec subtext3 = typography.subtext3;
                    FontFamilyHolder.Companion.getClass();
                    int i = 24576;
                    int i2 = 6;
                    ComposableBlock block = this.content;
                    // The inner content is a new instance with variant 0, so StyledMessage's
                    // content ends up invoking the block with ModifierProvider.INSTANCE.
                    ComposeHelpersKt.StyledMessage(subtext3, 0L, 0L, null, FontFamilyHolder.SUBTEXT, null, 0L, null, null, 0L, ComposableBlocks.remember(-1208567831, new ComposableContent(block, 0), composer2), composer2, i, i2, 1006);
                    break;
                } else {
                    ((RuntimeComposer) composer2).skipToGroupEnd();
                    break;
                }
            // Cases 2, 3, 5 to 10, 12 and 13 share this body: the block receives only the composer
            // and a changed value of 0.
            case 2:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer4).skipping()) {
                    this.content.invoke(composer4, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer4).skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer5).skipping()) {
                    this.content.invoke(composer5, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer5).skipToGroupEnd();
                    break;
                }
            // Same typography resolution as variant 1, but renders with the body style and
            // FontFamilyHolder.BODY, and wraps the block in variant 3, which invokes it without a
            // scope argument.
            case 4:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer6).skipping()) {
                    ProvidableLocal typographyLocal2 = ThemeDefaults.localTypography;
                    RuntimeComposer composer7 = (RuntimeComposer) composer6;
                    ThemeTypography typography2 = (ThemeTypography) composer7.consume(typographyLocal2);
                    if (typography2 == null) {
                        ThemeFactory themeFactory2 = (ThemeFactory) composer7.consume(ThemeDefaults.localFactory);
                        ThemeVariant local2 = (ThemeVariant) composer7.consume(ThemeModeLocal.LOCAL);
                        if (local2 == null) {
                            composer7.startReplaceGroup(1295570122);
                            boolean standard2 = (Boolean) composer7.consume(StandardThemeLocal.LOCAL);
                            composer7.endGroup(false);
                            local2 = standard2 ? ThemeVariant.STANDARD : G2_2.B(composer7, 1295571704, composer7, false) ? ThemeVariant.LIGHTS_OUT : ThemeVariant.STANDARD;
                        }
                        typography2 = themeFactory2.create(local2, composer7);
                    }
                    TextStyleSpec body = typography2.body;
                    FontFamilyHolder.Companion.getClass();
                    ComposableBlock block2 = this.content;
                    ComposeHelpersKt.StyledMessage(body, 0L, 0L, null, FontFamilyHolder.BODY, null, 0L, null, null, 0L, ComposableBlocks.remember(2063846888, new ComposableContent(block2, 3), composer6), composer6, 24576, 6, 1006);
                    break;
                } else {
                    ((RuntimeComposer) composer6).skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer8).skipping()) {
                    this.content.invoke(composer8, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer8).skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer9).skipping()) {
                    this.content.invoke(composer9, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer9).skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer10).skipping()) {
                    this.content.invoke(composer10, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer10).skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer11).skipping()) {
                    this.content.invoke(composer11, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer11).skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer12).skipping()) {
                    this.content.invoke(composer12, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer12).skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer13).skipping()) {
                    this.content.invoke(composer13, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer13).skipToGroupEnd();
                    break;
                }
            // Like variant 0, but EmptyInstance.INSTANCE is passed as the scope argument.
            case 11:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer14).skipping()) {
                    this.content.invoke(EmptyInstance.INSTANCE, composer14, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer14).skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer15).skipping()) {
                    this.content.invoke(composer15, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer15).skipToGroupEnd();
                    break;
                }
            case 13:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer16).skipping()) {
                    this.content.invoke(composer16, (Object) 0);
                    break;
                } else {
                    ((RuntimeComposer) composer16).skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((RuntimeComposer) composer17).skipping()) {
                    // Provides Boolean.TRUE for ContentLocals.LOCAL around a remembered variant 13
                    // instance that invokes the block directly, so a read of that local inside the
                    // block sees TRUE unless something nested provides another value.
                    ComposeUtil.provideLocal(ContentLocals.LOCAL.provides(Boolean.TRUE), ComposableBlocks.remember(1492427592, new ComposableContent(this.content, 13), composer17), composer17, 56);
                    break;
                } else {
                    ((RuntimeComposer) composer17).skipToGroupEnd();
                    break;
                }
            // Fallback for every other variant; unlike the cases above, it lets
            // RuntimeComposer.shouldExecute decide, passing bit 0 of the mask and whether the low
            // two bits differ from 2.
            default:
                Composer composer18 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int i3 = intValue & 1;
                RuntimeComposer composer19 = (RuntimeComposer) composer18;
                if (composer19.shouldExecute(i3, changed)) {
                    ContentScope scope = ContentScope.INSTANCE;
                    // Here the block receives ContentScope.INSTANCE and a changed value of 6
                    // rather than 0.
                    Integer integer = 6;
                    this.content.invoke(scope, composer19, integer);
                } else {
                    composer19.skipToGroupEnd();
                }
                break;
        }
        // Every path, rendered or skipped, returns the Unit instance.
        return UnitValue.INSTANCE;
    }
}
