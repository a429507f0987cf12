package itemlists

/** The rows of the model selector, as one value the screen state holds. */
data class ModelItems(@JvmField val list: List<app.grok.ModelItemState>)
