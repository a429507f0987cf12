/*
 * Immutable bundle of three ints, for title, message and icon, plus a dismiss callback; one
 * DialogConfigCompanion instance is created at class load.
 */
package app.activity;

import kotlin.jvm.functions.Function1;

public final class DialogConfig {
    public static final DialogConfigCompanion Companion = new DialogConfigCompanion();
    public final int titleRes;
    public final int messageRes;
    public final int iconRes;
    public final Function1 onDismiss;

    public DialogConfig(int titleRes, int messageRes, int iconRes, Function1 onDismiss) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
        this.onDismiss = onDismiss;
    }
}
