package auth

// The auth initialisation use case (app.auth2.PurchaseRepository).
typealias AuthInitialisationUseCase = app.auth2.PurchaseRepository
