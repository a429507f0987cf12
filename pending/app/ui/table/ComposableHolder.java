package app.ui.table;

/**
 * Slot spec that carries a single m3.d_2 content value.
 */
public final class ComposableHolder implements TableSlotSpec {
    public final m3.d_2 content;

    public ComposableHolder(m3.d_2 composableLambda) {
        this.content = composableLambda;
    }
}
