package app.grok.imageedit

/** A preset's key as a set of presets holds it (`ContainsKeyPredicate` looks one up by its key). */
data class PresetKeys(val key: String)
