package app.auth

import credentials.CredentialsRepository

/** Whether the device holds a signed-in account. */
fun hasCredentials(repository: CredentialsRepository): Boolean = repository.isSignedIn()
