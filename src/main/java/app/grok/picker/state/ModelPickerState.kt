package app.grok.picker.state

/**
 * The state the model picker's action row is drawn for. Only GrokModelActionsRow names it, and
 * nothing in the program reads a member of it.
 */
interface ModelPickerState
