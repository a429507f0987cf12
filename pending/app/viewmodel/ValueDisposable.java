package app.viewmodel;

// Holds a value; disposing it does nothing.
public final class ValueDisposable implements NestedSerializerExt23 {
    /**
     * Any value, including null; dispose leaves it untouched.
     */
    public final Object value;

    public ValueDisposable(Object obj) {
        this.value = obj;
    }

    @Override // app.viewmodel.NestedSerializerExt23
    public final void dispose() {
    }
}
