/*
 * Both aliases name app.grok.ModelSelector, so either name can be injected.
 */
package grok

/** The model selector, as the conversation repository names it (the selected model's name and mode). */
typealias ModelSettingsProvider = app.grok.ModelSelector
typealias ModelSettingsProviderImpl = app.grok.ModelSelector
