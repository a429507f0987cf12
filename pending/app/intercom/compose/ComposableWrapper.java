/*
 * Replays one of three composable calls that each take a long color, one content value and a
 * change mask, chosen by kind when run with a Composer and an Integer. Kind 0 shows a box around a
 * ComposableLambda, kind 1 shows dropdown content from a Function2, and any other kind renders the
 * stored String. Each branch sets the lowest bit of changed, adjusts it through
 * ComposeUtil.updateChangedFlags and returns Unit.
 */
package app.intercom.compose;

import base.Unit;

import androidx.compose.runtime.Composer;

import menu.DropdownMenuContent;

import app.dispatch4.ComposeUtil;

import app.text.compose.TextCompat;

import render.TextRenderer;

import composable.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

    public final int kind;
    public final Object content;
    public final long color;
    public final int changed;

    /**
     * The String constructor always gives kind 2, which reaches the default text branch.
     */
    public ComposableWrapper(final int changed, final long color, final String content) {
        this.kind = 2;
        this.content = content;
        this.color = color;
        this.changed = changed;
    }

    /**
     * The caller chooses the kind; kind 0 additionally needs content to be a ComposableLambda for
     * its cast.
     */
    public ComposableWrapper(final long color, final Function2 content, final int changed, final int kind) {
        this.kind = kind;
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                TextCompat.ShowBox(this.color, (ComposableLambda) this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                DropdownMenuContent.show(this.color, (Function2) this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int flags = ComposeUtil.updateChangedFlags(this.changed | 1);
                TextRenderer.render((String) this.content, this.color, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
