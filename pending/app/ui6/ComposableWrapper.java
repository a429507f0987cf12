/*
 * Captures every argument of a RotatedSurface call so it can be replayed later. When invoked, it
 * takes the first argument as the Composer, ignores the second, and calls RotatedSurface again
 * with the stored width, height, viewfinder, config, modifier and content. Each replay recomputes
 * the flags from the same captured value, so repeated calls pass identical arguments.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.helpers.ComposeHelpers;

import app.dispatch4.z;

import camera.viewfinder.b_2;
import camera.viewfinder.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {

    public final int changed;
    public final b_2 config;
    public final Function1 content;
    public final int height;
    public final Modifier modifier;
    public final e_2 viewfinder;
    public final int width;

    public ComposableWrapper(int width, int height, e_2 viewfinder, b_2 config, Modifier modifier, Function1 content, int changed) {
        this.width = width;
        this.height = height;
        this.viewfinder = viewfinder;
        this.config = config;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The low bit is set on the captured changed value before z.C adjusts it, and the result
        // becomes the last argument.
        int updatedChanged = z.C(this.changed | 1);
        Modifier modifier = this.modifier;
        Function1 content = this.content;
        ComposeHelpers.RotatedSurface(this.width, this.height, this.viewfinder, this.config, modifier, content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
