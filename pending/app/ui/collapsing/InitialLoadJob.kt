package app.ui.collapsing

import C2.S_2

import Ff.A_2

class InitialLoadJob(
    val service: S_2,
) : suspend (A_2) -> Unit {
    override suspend fun invoke(scope: A_2) {
        // Passes 0, the first position, to the service.
        S_2.f(service, 0)
    }
}
