package navigation

/** The task editor's navigation, held by its component (R0.PermissionComponent). */
interface EditorNavigator
