package app.util

import app.auth.Credentials
import credentials.CredentialsRepository

/** Who uses the app now: the signed-in account, or signed out. */
fun accountState(store: CredentialsRepository): Credentials = store.credentials.value
