/*
 * Turns a ComposableLambda that takes an EmptyInstance receiver into a (Composer, int) callback,
 * invoking it with that receiver and a changed value of 0. Both kinds run identical code, so kind
 * has no effect.
 */
package app.ui.table;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;


public final class ContentWrapper implements Function2 {
    public final ComposableLambda $content;
    public final int kind;
    public final EmptyInstance $this_CollectionView;

    public ContentWrapper(ComposableLambda composableLambda, EmptyInstance emptyInstance, int i) {
        this.kind = i;
        this.$content = composableLambda;
        this.$this_CollectionView = emptyInstance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerImpl;
                // Skipping is possible only when the low two bits equal 2 and the composer reports
                // skipping. Flags 2 and 6 can skip, while flags 0 and 3 always run the content.
                if ((intValue & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    this.$content.invoke(this.$this_CollectionView, composer, (Integer) 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composerImpl2;
                if ((intValue2 & 3) == 2 && (composerImpl2 = composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    this.$content.invoke(this.$this_CollectionView, composer2, (Integer) 0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
