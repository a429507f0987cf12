package app.grok.settings
