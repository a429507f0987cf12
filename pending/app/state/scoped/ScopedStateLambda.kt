package app.state.scoped

class ScopedStateLambda(val stateHolder: ScopedStateHolder, val loader: TimelineKey) : suspend () -> Unit {

    // Marks the loader as active while its task runs, cleared afterwards even on failure
    override suspend fun invoke() {
        try {
            this.stateHolder.activeLoader.setValue(loader)
            loader.task.run()
        } finally {
            // Writes null unconditionally, even if another loader replaced this one meanwhile.
            this.stateHolder.activeLoader.setValue(null)
        }
    }
}
