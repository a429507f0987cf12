package app.di

/** What the application's graph is known as to those who take it from the application ([ai.x.grok.GrokApplication.appComponent]). */
interface CellManagerStateProvider
