package app.services

/** A hook the voice child is handed (the chat screen hands an empty one); the child holds it. */
typealias ServiceProvider = () -> Unit
