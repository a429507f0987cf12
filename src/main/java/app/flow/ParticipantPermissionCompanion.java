package app.flow;

/** Companion of {@link ParticipantPermission}. */
public final class ParticipantPermissionCompanion {
}
