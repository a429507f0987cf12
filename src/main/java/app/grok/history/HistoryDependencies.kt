/*
 * Bundles five public constructor values, one of them nullable, with no logic of its own; its
 * companion is empty.
 */
package app.grok.history

public class HistoryDependencies(
    public val mainContext: CoroutineContextProvider,
    public val mainComponentFactory: ComponentFactory,
    public val componentFactory: ComponentFactory?,
    public val credentialsRepository: ContentFactory,
    public val grokAnalytics: ContentFactory
) {
    public companion object
}
