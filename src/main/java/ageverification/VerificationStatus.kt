package ageverification

// The feed state's name for the age verification status.
typealias VerificationStatus = AgeVerificationStatus
