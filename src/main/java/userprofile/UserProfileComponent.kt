/*
 * Holds the signed-in user's profile for the settings stack and shows it. The component turns the
 * account store's update flow into a StateFlow that starts collecting as soon as the component
 * exists. That flow runs in a coroutine scope tied to the component's lifecycle, so collection
 * ends when the component is destroyed. UserProfileScreen collects the flow and redraws on each
 * new value, while back navigation goes through the callback the creator passed in.
 */
package userprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.UserDataStore
import app.profile.getMainPostS_SuccessModelAll
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Makes the settings stack's profile for a component context, with its back. */
fun interface UserProfileRepository {
    /**
     * A single-method factory, so a lambda can serve as the repository.
     */
    fun create(componentContext: ComponentContext, onBack: () -> Unit): UserProfileComponent
}

/** The signed-in user's profile (name, handle, e-mail) as the account store holds it. */
class UserProfileComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    userDataStore: UserDataStore,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    /**
     * With Eagerly, the profile is gathered even while no screen collects it. It starts as null,
     * and the screen shows an empty column until the store emits.
     */
    val profile: StateFlow<getMainPostS_SuccessModelAll?> =
        userDataStore.updates.stateIn(coroutineScope(mainContext), SharingStarted.Eagerly, null)

    /**
     * Inside the function, onBack refers to the private lambda property, so this forwards to the
     * creator's callback rather than calling itself.
     */
    fun onBack() = onBack.invoke()
}

@Composable
fun UserProfileScreen(component: UserProfileComponent, modifier: Modifier = Modifier) {
    // Collecting as state recomposes the screen on each new profile.
    val profile by component.profile.collectAsState()
    Surface(modifier) {
        Column(Modifier.padding(16.dp)) {
            // A null profile draws nothing inside the padded column.
            profile?.let { user ->
                Text(user.displayName ?: user.username ?: user.userId, style = MaterialTheme.typography.headlineSmall)
                // The handle line appears only when a username exists, so a user without a display
                // name sees the username both as the title and as the handle.
                user.username?.let { Text("@$it") }
                user.email?.let { Text(it) }
            }
        }
    }
}
