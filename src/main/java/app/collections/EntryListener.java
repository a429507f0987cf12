/*
 * Hook that LinkedEntryMap calls on each registered listener just before unlinking a removed node.
 */
package app.collections;

public abstract class EntryListener {
    public abstract void onRemove(Node node);
}
