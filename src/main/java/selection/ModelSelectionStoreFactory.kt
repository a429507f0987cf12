/*
 * A singleton provider whose get builds a new ModelSelectionStore on each call, so callers share
 * no store through it.
 */
package selection

import app.grok.ModelSelectionStore
import javax.inject.Provider

/** The model selector's selection store, a new one each get. */
class ModelSelectionStoreFactory private constructor() : Provider<ModelSelectionStore> {
    override fun get(): ModelSelectionStore = ModelSelectionStore()

    companion object {
        @JvmField val INSTANCE = ModelSelectionStoreFactory()
    }
}
