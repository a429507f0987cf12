/*
 * Holds one shared ComposableBlock, built once at class load around EmptyContentInvoker.INSTANCE.
 */
package app.feedback2;

import composables.ComposableBlock;

public abstract class ContentHolder {
    public static final ComposableBlock content = new ComposableBlock(1346329254, EmptyContentInvoker.INSTANCE, false);
}
