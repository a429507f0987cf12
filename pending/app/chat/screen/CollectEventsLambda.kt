package app.chat.screen

// Collects the view model's events with an EventCollector.
class CollectEventsLambda(
    private val viewModel: PagesViewModel,
    private val controller: v3.k_2
) : suspend (Ff.A_2) -> Unit {

    /**
     * The scope argument is unused. Events are passed to an EventCollector built with controller.
     */
    override suspend fun invoke(scope: Ff.A_2) {
        If.B_2.i(viewModel.events, EventCollector(controller, null))
    }
}
