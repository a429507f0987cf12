/*
 * Supplies a factory whose only initializer builds a new NavControllerViewModel without reading
 * the creation extras.
 */
package app.navigation2

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory as initializerViewModelFactory

object NavViewModelInitializers {
    val viewModelFactory = initializerViewModelFactory {
        initializer {
            NavControllerViewModel()
        }
    }

}
