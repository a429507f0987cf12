package app.model

/**
 * The model selector's current selection (the models offered, the selected one, loading/error), as
 * the chat input carries it: the state [app.grok.ModelSelector] keeps in its selection flow.
 */
typealias ModelSelectionState = app.grok.ModelListState
