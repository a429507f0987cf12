/*
 * Deferred call that, once handed a Composer, renders the captured ListItem by calling its render
 * method with every other captured value. The constructor stores twenty-one values beside the
 * ListItem, and invoke passes them to render in constructor order, followed by the composer and
 * three integer flag words. Only the first flag word is altered on the way, by setting its lowest
 * bit before ComposeUtil.updateChangedFlags; the second goes through updateChangedFlags without
 * that bit, and defaultFlags goes as captured.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;

import app.dispatch4.ComposeUtil;
import graphics.ColorProvider;
import indicator.Indicator;

import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final Palette callbacks;
    public final Function2 headerContent;
    public final String label;
    public final Function2 footerContent;
    public final Function2 loadingContent;
    public final Function2 errorContent;
    public final Function2 emptyContent;
    public final Function2 sheetContent;
    public final Function2 bottomBar;
    public final Function2 topBar;
    public final ListItem viewState;
    public final boolean visible;
    public final boolean selected;
    public final x2.l_2 config;
    public final g4.O_2 theme;
    public final boolean enabled;
    public final ColorProvider textStyle;
    public final Indicator listState;
    public final Function2 extraContent;
    public final int changedFlags2;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableCallWrapper(
        ListItem viewState, String label, Function2 headerContent,
        boolean enabled, boolean selected, g4.O_2 theme,
        x2.l_2 config, boolean visible, Function2 topBar,
        Function2 bottomBar, Function2 sheetContent, Function2 emptyContent,
        Function2 errorContent, Function2 loadingContent, Function2 footerContent,
        ColorProvider textStyle, Palette callbacks, Indicator listState,
        Function2 extraContent, int changedFlags, int changedFlags2, int defaultFlags) {
        this.viewState = viewState;
        this.label = label;
        this.headerContent = headerContent;
        this.enabled = enabled;
        this.selected = selected;
        this.theme = theme;
        this.config = config;
        this.visible = visible;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.sheetContent = sheetContent;
        this.emptyContent = emptyContent;
        this.errorContent = errorContent;
        this.loadingContent = loadingContent;
        this.footerContent = footerContent;
        this.textStyle = textStyle;
        this.callbacks = callbacks;
        this.listState = listState;
        this.extraContent = extraContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the Integer is unboxed only for that check and its value is not
        // used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 of the captured flags, so for example 6 becomes 7 before
        // updateChangedFlags; the second word on the next line gets no such bit.
        int flags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
        int scrollState = ComposeUtil.updateChangedFlags(this.changedFlags2);
        this.viewState.render(this.label, this.headerContent, this.enabled, this.selected,
                this.theme, this.config, this.visible, this.topBar, this.bottomBar,
                this.sheetContent, this.emptyContent, this.errorContent, this.loadingContent,
                this.footerContent, this.textStyle, this.callbacks, this.listState,
                this.extraContent, composer, flags, scrollState,
                this.defaultFlags);
        // Returns Ue.J_2.a whatever render does.
        return Ue.J_2.a;
    }
}
