package callbacks

/** The task editor's host: told when a save went through. */
class EditorCallbacks(val onSaved: () -> Unit)
