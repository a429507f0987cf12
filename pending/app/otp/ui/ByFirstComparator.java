/*
 * Orders chat entries by their sortKey, comparing them through ModifierAdapter.compareValues.
 */
package app.otp.ui;

import adapters.ModifierAdapter;
import app.chat.ChatEntry;
import app.chat.ScaffoldArgs;
import java.util.Comparator;

public final class ByFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be ChatEntry instances; anything else fails the cast.
        return ModifierAdapter.compareValues(((ChatEntry) ((ScaffoldArgs) first)).sortKey,
                ((ChatEntry) ((ScaffoldArgs) second)).sortKey);
    }
}
