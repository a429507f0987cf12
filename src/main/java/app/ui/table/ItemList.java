/*
 * Holds one mutable ArrayList, empty at construction, that callers fill directly.
 */
package app.ui.table;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items = new ArrayList();
}
