/*
 * Suspension state for RemoteParticipant.connectInternal, with slots for server URL, room name,
 * token, participant id, attempt count, timestamp and an intermediate state beside the resume
 * value.
 */
package app.flow;

/** Connect continuation — entry point for {@link RemoteParticipant#connectInternal}. */
public final class ConnectContinuation extends bf.c_2 {
    public long timestamp;
    public int attempt;
    public String participantId;
    public String token;
    public String roomName;
    public String serverUrl;
    public Object state;
    public Object result;
    public int resumeFlags;
    public final RemoteParticipant owner;

    public ConnectContinuation(RemoteParticipant reRegistrationScope, bf.c_2 continuation) {
        super(continuation);
        this.owner = reRegistrationScope;
    }

    /**
     * Resumes by re-entering the static connectInternal with the owner, null strings, zero time
     * and attempt, and this object as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeFlags |= Integer.MIN_VALUE;
        return RemoteParticipant.connectInternal(owner, null, null, null, null, 0L, 0, this);
    }
}
