package app.state

// The owner id whose system-bar style the window shows last (app.statusbar's push and pop).
var cachedLabel: String? = null
