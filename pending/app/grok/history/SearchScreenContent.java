/*
 * Composable bodies for the history search screen, chosen by kind and all reading a shared
 * SearchUiState holder. Kind 0 builds the search bar: it reads the query and expanded flag, caches
 * four method references to the component in the composer, and passes them to D1_2.P. Kind 1 calls
 * G9.a_2.g with emptyLambda, a nested kind-0 instance and an E8.f_2 content slot. Any other kind
 * caches a settings reference, reads the session id, title and readiness, resolves theme colours,
 * and calls D1_2.O with a background modifier.
 */
package app.grok.history;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.G2_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import palette.ThemeColors;
import app.theme.ThemeColorsFactory;
import app.theme.ThemeColorsHolder;

import theme.ThemeMode;
import app.ui.theme.ThemeModeLocal;

public final class SearchScreenContent implements Function2 {
    public final int kind;
    public final DefaultHistoryComponent owner;
    /**
     * Holder of SearchUiState; every kind reads its value on each invocation rather than keeping a
     * copy.
     */
    public final e3.h0_2 state;

    public SearchScreenContent(DefaultHistoryComponent defaultHistoryComponent, e3.h0_2 state, int kind) {
        this.kind = kind;
        this.owner = defaultHistoryComponent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                e3.s_2 skipping;
                // Skips when the low two bits of the changed flags are 2 and the composer reports
                // z.
                if ((((Number) p2).intValue() & 3) == 2 && (skipping = (e3.s_2) composer).z()) {
                    skipping.Q();
                } else {
                    e3.u1_2 uiState = this.state;
                    String query = ((SearchUiState) uiState.getValue()).query;
                    e3.s_2 composerImpl = (e3.s_2) composer;
                    // Each W, K, h0, p block caches one callback in the composer. The reference is
                    // rebuilt only when h reports a different component or the slot still holds
                    // the e3.n_2.b marker, so recompositions with the same component reuse the
                    // same object.
                    composerImpl.W(5004770);
                    DefaultHistoryComponent historyComponent = this.owner;
                    boolean changed = composerImpl.h(historyComponent);
                    Object remembered = composerImpl.K();
                    app.dispatch4.Z_2 empty = e3.n_2.b;
                    if (changed || remembered == empty) {
                        // Reference to onSearchTextChanged, which takes one String argument.
                        remembered = new Ac.o_2(1, historyComponent, HistoryComponent.class, "onSearchTextChanged",
                                "onSearchTextChanged(Ljava/lang/String;)V", 0, 27);
                        composerImpl.h0(remembered);
                    }
                    composerImpl.p(false);
                    Function1 onQueryChange = (Function1) remembered;
                    boolean expanded = ((SearchUiState) uiState.getValue()).expanded;
                    composerImpl.W(5004770);
                    boolean changed2 = composerImpl.h(historyComponent);
                    Object remembered2 = composerImpl.K();
                    if (changed2 || remembered2 == empty) {
                        // Reference to onSearchFocusChanged, which takes one boolean argument.
                        remembered2 = new Ac.o_2(1, historyComponent, HistoryComponent.class, "onSearchFocusChanged",
                                "onSearchFocusChanged(Z)V", 0, 28);
                        composerImpl.h0(remembered2);
                    }
                    composerImpl.p(false);
                    Function1 onFocusChange = (Function1) remembered2;
                    composerImpl.W(5004770);
                    boolean changed3 = composerImpl.h(historyComponent);
                    Object remembered3 = composerImpl.K();
                    if (changed3 || remembered3 == empty) {
                        // Zero-argument reference to onSearchCtaActivated.
                        V0.v0_2 reference = new V0.v0_2(0, historyComponent, HistoryComponent.class, "onSearchCtaActivated",
                                "onSearchCtaActivated()V", 0, 3);
                        composerImpl.h0(reference);
                        remembered3 = reference;
                    }
                    composerImpl.p(false);
                    kf.a_2 onSearch = (kf.a_2) remembered3;
                    composerImpl.W(5004770);
                    boolean changed4 = composerImpl.h(historyComponent);
                    Object remembered4 = composerImpl.K();
                    if (changed4 || remembered4 == empty) {
                        // Zero-argument reference to onClearSearchTextCtaActivated, used as the
                        // clear action.
                        V0.v0_2 reference = new V0.v0_2(0, historyComponent, HistoryComponent.class,
                                "onClearSearchTextCtaActivated", "onClearSearchTextCtaActivated()V", 0, 4);
                        composerImpl.h0(reference);
                        remembered4 = reference;
                    }
                    composerImpl.p(false);
                    D1_2.P(query, onQueryChange, expanded, onFocusChange, onSearch, (kf.a_2) remembered4, composerImpl, 0);
                }
                return Ue.J_2.a;
            }
            case 1: {
                Composer composer = (Composer) p1;
                e3.s_2 skipping;
                if ((((Number) p2).intValue() & 3) == 2 && (skipping = (e3.s_2) composer).z()) {
                    skipping.Q();
                } else {
                    DefaultHistoryComponent historyComponent = this.owner;
                    // The nested SearchScreenContent with kind 0 supplies the search bar slot and
                    // shares this state; E8.f_2 with kind 6 supplies another slot for the same
                    // component.
                    G9.a_2.g(ComposableLambdas.emptyLambda, null,
                            m3.e_2.e(2061167338, new SearchScreenContent(historyComponent, this.state, 0), composer), null,
                            m3.e_2.e(1701007124, new E8.f_2(6, historyComponent), composer), 0L, 0L, 0L, true, false,
                            composer, 100688262, 0, 1770);
                }
                return Ue.J_2.a;
            }
            default: {
                Composer composer = (Composer) p1;
                e3.s_2 skipping;
                if ((((Number) p2).intValue() & 3) == 2 && (skipping = (e3.s_2) composer).z()) {
                    skipping.Q();
                } else {
                    e3.s_2 composerImpl = (e3.s_2) composer;
                    composerImpl.W(5004770);
                    DefaultHistoryComponent historyComponent = this.owner;
                    boolean changed = composerImpl.h(historyComponent);
                    Object remembered = composerImpl.K();
                    if (changed || remembered == e3.n_2.b) {
                        // Zero-argument reference to onSettingsCtaActivated, cached in the same
                        // way as the search callbacks.
                        remembered = new V0.v0_2(0, historyComponent, HistoryComponent.class, "onSettingsCtaActivated",
                                "onSettingsCtaActivated()V", 0, 5);
                        composerImpl.h0(remembered);
                    }
                    composerImpl.p(false);
                    kf.a_2 onSettings = (kf.a_2) remembered;
                    e3.u1_2 uiState = this.state;
                    String sessionId = ((SearchUiState) uiState.getValue()).sessionId;
                    String sessionTitle = ((SearchUiState) uiState.getValue()).sessionTitle;
                    // Readiness is carried as a String in SearchUiState and passed through to
                    // D1_2.O unchanged.
                    String sessionReady = ((SearchUiState) uiState.getValue()).sessionReady;
                    q3.q_2 modifier = Modifier.Companion;
                    // Colours from LocalThemeColors take priority; only when they are null does
                    // the factory build them.
                    ThemeColors colors = (ThemeColors) composerImpl.j(ThemeColorsHolder.LocalThemeColors);
                    if (colors == null) {
                        // No colours provided: build them from the current theme mode.
                        ThemeColorsFactory factory = (ThemeColorsFactory) composerImpl.j(ThemeColorsHolder.LocalThemeColorsFactory);
                        ThemeMode mode = (ThemeMode) composerImpl.j(ThemeModeLocal.LocalThemeMode);
                        // With no mode provided: if the Boolean read from R3.d1_2.a is true,
                        // STANDARD is used. Otherwise G2_2.B decides between LIGHTS_OUT (true) and
                        // STANDARD (false).
                        if (mode == null) {
                            composerImpl.W(1295570122);
                            boolean previewMode = (Boolean) composerImpl.j(R3.d1_2.a);
                            composerImpl.p(false);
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
                    // The background colour from the resolved colours is applied with x3.o0_2.a,
                    // and the result is passed through z2.T0_2.l.
                    D1_2.O(onSettings, sessionId, sessionTitle, sessionReady,
                            z2.T0_2.l(androidx.compose.foundation.a_2.b(modifier, colors.background, x3.o0_2.a)),
                            composerImpl, 0);
                }
                return Ue.J_2.a;
            }
        }
    }
}
