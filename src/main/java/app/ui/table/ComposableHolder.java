/*
 * Table slot spec holding one composable lambda as its content, set once at construction.
 */
package app.ui.table;

public final class ComposableHolder implements TableSlotSpec {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public ComposableHolder(androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda) {
        this.content = composableLambda;
    }
}
