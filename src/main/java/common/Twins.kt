package common

// The ways to sign in live in package app.session; this is their name here.
typealias SignInMethod = app.session.ProviderType
