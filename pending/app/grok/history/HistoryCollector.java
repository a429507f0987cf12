/*
 * Coroutine body that HistoryObserver starts, copying the current session into the history search
 * state. It reads the session from the component's analytics. If the session is active, it writes
 * the id, the title joined to the subtitle, and the readiness into the state flow; any other
 * session leaves the state untouched. invoke builds a fresh instance through create and runs
 * invokeSuspend once with Unit, whose body never suspends.
 */
package app.grok.history;

import kotlin.jvm.functions.Function2;

import session.Session;
import session.SessionActive;

public final class HistoryCollector extends bf.j_2 implements Function2 {
    public final DefaultHistoryComponent viewModel;

    public HistoryCollector(DefaultHistoryComponent viewModel, Ze.c_2 continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Ze.c_2 create(Object object, Ze.c_2 continuation) {
        return new HistoryCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HistoryCollector collector = (HistoryCollector) create((Ff.A_2) p1, (Ze.c_2) p2);
        Ue.J_2 unit = Ue.J_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.b_2.N(result);
        DefaultHistoryComponent vm = this.viewModel;
        Session session = o7.v_2.z(vm.analytics);
        if (session instanceof SessionActive) {
            // Copy the active session's details into the search UI state.
            If.s0 stateFlow = vm.getStateFlow();
            Object value;
            SearchUiState updated;
            // Compare-and-set loop: if another writer changes the value between getValue and c,
            // the copy is rebuilt from the newer value and tried again.
            do {
                value = stateFlow.getValue();
                SessionActive sessionActive = (SessionActive) session;
                String fullTitle = sessionActive.title + " " + sessionActive.subtitle;
                // Mask 3 keeps the first two fields from the current value, so the null and false
                // passed here are ignored. Example: title "A" and subtitle "B" become "A B".
                updated = SearchUiState.copy$default((SearchUiState) value, null, false, sessionActive.id,
                        fullTitle, sessionActive.isReady(), 3);
            } while (!stateFlow.c(value, updated));
        }
        return Ue.J_2.a;
    }
}
