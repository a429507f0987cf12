package app.grok.history;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import palette.ThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;

import theme.ThemeMode;
import app.ui.theme.ThemeModeLocal;

/**
 * Composable bodies chosen by kind: 0 is the search bar, 1 nests a kind 0 instance, and any other
 * value shows session details with a settings action.
 */
public final class SearchScreenContent implements Function2 {
    public final int kind;
    public final DefaultHistoryComponent owner;
    public final androidx.compose.runtime.MutableState state;

    public SearchScreenContent(DefaultHistoryComponent defaultHistoryComponent, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.owner = defaultHistoryComponent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                androidx.compose.runtime.ComposerImpl skipping;
                // Skips the whole body only when the flags equal 2 and the composer allows it.
                if ((((Number) p2).intValue() & 3) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) composer).z()) {
                    skipping.skipToGroupEnd();
                } else {
                    // State is read on every run, so recomposition picks up new query and
                    // expansion values.
                    androidx.compose.runtime.State uiState = this.state;
                    String query = ((SearchUiState) uiState.getValue()).query;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Each callback is rebuilt only when changed is true or remembered is still
                    // the empty marker; otherwise the earlier instance is reused, keeping the
                    // callbacks stable across recompositions.
                    composerImpl.startReplaceGroup(5004770);
                    DefaultHistoryComponent historyComponent = this.owner;
                    boolean changed = composerImpl.changedInstance(historyComponent);
                    Object remembered = composerImpl.rememberedValue();
                    app.dispatch4.Z_2 empty = androidx.compose.runtime.Composer.Companion.b;
                    if (changed || remembered == empty) {
                        remembered = new Ac.o_2(1, historyComponent, HistoryComponent.class, "onSearchTextChanged",
                                "onSearchTextChanged(Ljava/lang/String;)V", 0, 27);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.end(false);
                    Function1 onQueryChange = (Function1) remembered;
                    boolean expanded = ((SearchUiState) uiState.getValue()).expanded;
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed2 = composerImpl.changedInstance(historyComponent);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new Ac.o_2(1, historyComponent, HistoryComponent.class, "onSearchFocusChanged",
                                "onSearchFocusChanged(Z)V", 0, 28);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    composerImpl.end(false);
                    Function1 onFocusChange = (Function1) remembered2;
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed3 = composerImpl.changedInstance(historyComponent);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        V0.v0_2 reference = new V0.v0_2(0, historyComponent, HistoryComponent.class, "onSearchCtaActivated",
                                "onSearchCtaActivated()V", 0, 3);
                        composerImpl.updateRememberedValue(reference);
                        remembered3 = reference;
                    }
                    composerImpl.end(false);
                    kotlin.jvm.functions.Function0 onSearch = (kotlin.jvm.functions.Function0) remembered3;
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed4 = composerImpl.changedInstance(historyComponent);
                    Object remembered4 = composerImpl.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        V0.v0_2 reference = new V0.v0_2(0, historyComponent, HistoryComponent.class,
                                "onClearSearchTextCtaActivated", "onClearSearchTextCtaActivated()V", 0, 4);
                        composerImpl.updateRememberedValue(reference);
                        remembered4 = reference;
                    }
                    composerImpl.end(false);
                    D1_2.P(query, onQueryChange, expanded, onFocusChange, onSearch, (kotlin.jvm.functions.Function0) remembered4, composerImpl, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                androidx.compose.runtime.ComposerImpl skipping;
                if ((((Number) p2).intValue() & 3) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) composer).z()) {
                    skipping.skipToGroupEnd();
                } else {
                    DefaultHistoryComponent historyComponent = this.owner;
                    // The content is a fresh kind 0 instance sharing this owner and state.
                    G9.a_2.g(ComposableLambdas.emptyLambda, null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.e(2061167338, new SearchScreenContent(historyComponent, this.state, 0), composer), null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.e(1701007124, new E8.f_2(6, historyComponent), composer), 0L, 0L, 0L, true, false,
                            composer, 100688262, 0, 1770);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                androidx.compose.runtime.ComposerImpl skipping;
                if ((((Number) p2).intValue() & 3) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) composer).z()) {
                    skipping.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceGroup(5004770);
                    DefaultHistoryComponent historyComponent = this.owner;
                    boolean changed = composerImpl.changedInstance(historyComponent);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.b) {
                        remembered = new V0.v0_2(0, historyComponent, HistoryComponent.class, "onSettingsCtaActivated",
                                "onSettingsCtaActivated()V", 0, 5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.end(false);
                    kotlin.jvm.functions.Function0 onSettings = (kotlin.jvm.functions.Function0) remembered;
                    androidx.compose.runtime.State uiState = this.state;
                    String sessionId = ((SearchUiState) uiState.getValue()).sessionId;
                    String sessionTitle = ((SearchUiState) uiState.getValue()).sessionTitle;
                    String sessionReady = ((SearchUiState) uiState.getValue()).sessionReady;
                    androidx.compose.ui.Modifier.Companion modifier = Modifier.Companion;
                    // Provided colours always win; they are built here only when none are
                    // supplied.
                    ThemeColors colors = (ThemeColors) composerImpl.consume(ThemeColorsHolder.LocalThemeColors);
                    if (colors == null) {
                        // No colours provided: build them from the current theme mode.
                        ThemeColorsFactory factory = (ThemeColorsFactory) composerImpl.consume(ThemeColorsHolder.LocalThemeColorsFactory);
                        ThemeMode mode = (ThemeMode) composerImpl.consume(ThemeModeLocal.LocalThemeMode);
                        // An explicit ThemeMode takes precedence over both checks below.
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122);
                            boolean previewMode = (Boolean) composerImpl.consume(androidx.compose.ui.platform.InspectionModeKt.a);
                            composerImpl.end(false);
                            // Preview forces STANDARD; otherwise the check on the next line picks
                            // LIGHTS_OUT when true.
                            if (previewMode) {
                                mode = ThemeMode.STANDARD;
                            } else if (G2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                                mode = ThemeMode.LIGHTS_OUT;
                            } else {
                                mode = ThemeMode.STANDARD;
                            }
                        }
                        colors = factory.create(mode, composerImpl);
                    }
                    // The background colour is applied through the modifier rather than passed as
                    // a parameter.
                    D1_2.O(onSettings, sessionId, sessionTitle, sessionReady,
                            z2.T0_2.l(androidx.compose.foundation.a_2.b(modifier, colors.background, x3.o0_2.a)),
                            composerImpl, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
