package models

/** The user's chat models (fetched, chosen and stored): the model selector's repository (NAMES.md). */
typealias GrokModelRepoFactory = app.grok.ModelSelectorFactory

/** Which models the account may use, from the remote config (NAMES.md). */
typealias ModelAvailabilityFactory = app.grok.GrokConfigManagerFactory
