package ui

/** The prompt bar's configuration (handed through PageContent to PromptBarComposables). */
interface PromptBarConfig
