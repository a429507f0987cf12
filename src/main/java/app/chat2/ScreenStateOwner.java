/*
 * The contract that the kind 0 branch of ComposableWrapper hands to
 * ComposeHelpers.ModelSelectorSection. On top of LifecycleListener, implementers receive keyboard,
 * visibility, model-selector, new-chat, filter and item events.
 */
package app.chat2;

import app.chat3.ChatUIItem;
import app.grok.ModelSelectorEvent;
import app.lifecycle2.LifecycleListener;

public interface ScreenStateOwner extends LifecycleListener {
    void hideKeyboard();

    void onModelSelectorEvent(ModelSelectorEvent event);

    void onNewChatClick();

    void onScreenVisibilityChanged(boolean isVisible);

    void restoreKeyboard();

    void setFilter(ChatEvent2 chatEvent2);

    void setItem(int i, ChatUIItem item);
}
