package app.chat2;

import app.compose3.MessagingSetting;
import app.grok.ErrorInfo;
import app.lifecycle2.LifecycleListener;
import app.navigation.Navigator;
import app.state.StateSource;
import app.voice.VoiceSessionManager;
import flow2.Flow;
import flow2.StateFlow;

/**
 * Contract for a screen holder. It exposes state flows and an event flow, and it accepts error,
 * filter, item, loading and reset updates.
 */
public interface ScreenStateOwner extends StateSource, Navigator, LifecycleListener {
    Flow eventFlow();

    MessagingSetting getLayout();

    VoiceSessionManager getScreen();

    StateFlow getSettingsState();

    StateFlow getState();

    StateFlow getPagesState();

    StateFlow getStatusState();

    void reset();

    void setError(ErrorInfo errorInfo);

    void setFilter(ChatEvent2 chatEvent2);

    void setItem(int i, ChatAction chatAction);

    void setLoading(boolean z);
}
