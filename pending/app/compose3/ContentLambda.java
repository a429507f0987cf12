/*
 * Function2 adapter that renders one item of an ItemProvider with the marker index and content it
 * was built with.
 */
package app.compose3;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final app.compose3.ItemProvider owner;
    public final int marker;
    public final Object provider;

    public ContentLambda(int marker, app.compose3.ItemProvider owner, Object provider) {
        this.owner = owner;
        this.marker = marker;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Number) obj2).intValue();
        // skipping is false only when the low two bits are 2, so changed=2 gives false and
        // changed=3 gives true; N gets it with bit 0, and renderItem runs when N returns true,
        // otherwise Q is called.
        boolean skipping = (changed & 3) != 2;
        int mask = changed & 1;
        e3.s_2 composer = (e3.s_2) obj;
        if (composer.N(mask, skipping)) {
            Object obj3 = this.provider;
            this.owner.renderItem(this.marker, obj3, composer, 0);
        } else {
            composer.Q();
        }
        return kotlin.Unit.INSTANCE;
    }
}
