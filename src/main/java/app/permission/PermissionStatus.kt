package app.permission

/**
 * Whether a runtime permission is held: [GrantedStatus], or [DeniedStatus] with whether the system
 * would show a rationale before asking again.
 */
interface PermissionStatus
