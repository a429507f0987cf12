/*
 * Supplies a value derived from the chat event's state, chosen by index. Index 0 returns whether
 * the holder count is positive, 1 returns the first item's id or 0, and 2 returns a pair of the
 * counter and the item list. Any other index returns a pair of the selected index and the first
 * item's id, or null when there are no items.
 */
package app.ui.collapsing;

import app.chat.ChatItem;
import app.chat.ClearChatEvent;
import app.chat.CopyActionEvent;

import app.util.collections2.CollectionUtils;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ValueSupplier implements Function0 {
    public final int index;
    public final ClearChatEvent state;

    public ValueSupplier(ClearChatEvent clearChatEvent, int i) {
        this.index = i;
        this.state = clearChatEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // A holder value of 0 or less gives false, and 1 or more gives true.
                return Boolean.valueOf(((SnapshotMutableIntStateImpl) this.state.chatState.holder).getIntValue() > 0);
            case 1:
                ChatItem chatItem = (ChatItem) CollectionUtils.firstOrNull((List) this.state.getState().items);
                // The first item is cast to CopyActionEvent to read its id. An empty list also
                // returns 0, the same as an item whose id is 0.
                return Integer.valueOf(chatItem != null ? ((CopyActionEvent) chatItem).id : 0);
            case 2:
                return new Pair(Integer.valueOf(((SnapshotMutableIntStateImpl) this.state.chatState.counter).getIntValue()), this.state.getState().items);
            default:
                ChatItem chatItem2 = (ChatItem) CollectionUtils.firstOrNull((List) this.state.getState().items);
                // getState() is called again for each field, so the pair combines values from
                // separate reads of the state.
                return chatItem2 != null ? new Pair(this.state.getState().selectedIndex, Integer.valueOf(((CopyActionEvent) chatItem2).id)) : null;
        }
    }
}
