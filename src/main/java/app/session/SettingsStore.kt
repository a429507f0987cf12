package app.session

/** The voice session's settings kept on the device (the controller holds one; none is read yet). */
class SettingsStore
