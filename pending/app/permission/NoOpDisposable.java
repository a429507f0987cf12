package app.permission;

import app.dispatch4.J_2;

public final class NoOpDisposable implements J_2 {
    @Override
    public final void dispose() {
    }
}
