package app.home

/**
 * What the app graph's `signInViewModel` provider ([SignInViewModelFactory]) makes: the first
 * commit creates it with no arguments, and no file reads a member of it.
 */
class MessageAction
