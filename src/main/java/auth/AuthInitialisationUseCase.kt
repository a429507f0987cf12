package auth

// The auth initialisation use case (NAMES: app.auth2.PurchaseRepository).
typealias AuthInitialisationUseCase = app.auth2.PurchaseRepository
