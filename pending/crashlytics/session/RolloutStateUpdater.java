/*
 * Turns each rollout assignment of a snapshot into a Na.n_2 entry. Then, under the lock of the
 * stored state, it replaces that state and, when the replacement reports a change, queues a task
 * carrying the updated list.
 */
package crashlytics.session;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Copies the rollout assignments of a snapshot into the stored rollout state. */
public final class RolloutStateUpdater {
    public final Ra.c_2 holder;

    public RolloutStateUpdater(Ra.c_2 holder) {
        this.holder = holder;
    }

    public final void updateRolloutState(Gb.d_2 snapshot) {
        Ra.c_2 holder = this.holder;
        Iterable assignments = snapshot.b();
        ArrayList destination = new ArrayList<>(Ve.v_2.t0(assignments, 10));

        // Conversion runs before the lock is taken, so the synchronized block covers only the
        // replace-and-read step.
        for (Gb.e_2 assignment : (Iterable<Gb.e_2>) assignments) {
            String rolloutId = assignment.d();
            String parameterKey = assignment.b();
            String parameterValue = assignment.c();
            String variantId = assignment.f();
            Na.n_2 message = Na.n_2.a(assignment.e(), rolloutId, parameterKey, parameterValue, variantId);
            destination.add(message);
        }

        Na.o_2 lock = (Na.o_2) holder.f;
        synchronized (lock) {
            // When c returns false, nothing is queued. The debug log below is written either way,
            // provided DEBUG (3) is loggable.
            if (((Na.o_2) holder.f).c(destination)) {
                List updatedAssignments = ((Na.o_2) holder.f).a();
                ((Ma.d_2) holder.c).b.a(new C5.b_2(29, holder, updatedAssignments));
            }

        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
