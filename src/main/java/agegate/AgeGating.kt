/*
 * Hand-written providers wire the age check: a calculator, the boolean preferences wrapper, and
 * the repository that combines them with the user profile. Every get builds a new object and
 * resolves its own providers at that moment, so nothing here caches an instance.
 */
package agegate

import app.profile.UserDataStore
import app.datastore.BooleanPreferenceDataStore
import javax.inject.Provider
import preferences.UserPreferencesDataStoreFactory

/** Works out a user's age from a birth date. */
class AgeCalculator

class AgeCalculatorFactory : Provider<AgeCalculator> {
    override fun get(): AgeCalculator = AgeCalculator()
}

/** The age check's own flags, in the user's boolean preferences. */
class AgeGatingPreferences(val preferences: BooleanPreferenceDataStore)

class AgeGatingPreferencesFactory(private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>) : Provider<AgeGatingPreferences> {
    /**
     * Goes through a new BooleanPreferenceDataStoreFactory on each call, so the user preferences
     * factory is resolved on every get.
     */
    override fun get(): AgeGatingPreferences =
        AgeGatingPreferences(datastore.BooleanPreferenceDataStoreFactory(userPreferencesDataStoreFactory).get())
}

/** Whether the user may see age-restricted content: the profile's age, worked out by the calculator, and the check's flags. */
class AgeGatingRepository(val userProfile: UserDataStore, val calculator: AgeCalculator, val preferences: AgeGatingPreferences)

/**
 * The calculator comes from the concrete factory rather than a Provider, so each repository gets a
 * fresh AgeCalculator.
 */
class AgeGatingRepositoryFactory(
    private val userProfileRepository: Provider<UserDataStore>,
    private val ageCalculator: AgeCalculatorFactory,
    private val preferences: Provider<AgeGatingPreferences>,
) : Provider<AgeGatingRepository> {
    override fun get(): AgeGatingRepository = AgeGatingRepository(userProfileRepository.get(), ageCalculator.get(), preferences.get())
}
