package app.chat.search;

import app.ui.support.ComposeHelpersKt;

/**
 * Value class for search suggestion limits and timings. Equality and hashing cover all five
 * fields, so a new field must be added to both.
 */
public final class ChatSearchSuggestionsConfig {
    public final int minCharacters;
    public final int maxCharacters;
    public final long debounceTimeout;
    public final long memoryCacheExpirationTimeout;
    public final int maxSuggestions;

    /**
     * The parameter order differs from the field order: debounce comes first and cache expiration
     * last.
     */
    public ChatSearchSuggestionsConfig(long debounceTimeout, int minCharacters, int maxCharacters, int maxSuggestions, long memoryCacheExpirationTimeout) {
        this.minCharacters = minCharacters;
        this.maxCharacters = maxCharacters;
        this.debounceTimeout = debounceTimeout;
        this.memoryCacheExpirationTimeout = memoryCacheExpirationTimeout;
        this.maxSuggestions = maxSuggestions;
    }

    public ChatSearchSuggestionsConfig() {
        // Defaults: 150 milliseconds debounce, queries of 1 to 50 characters, at most 5
        // suggestions, and a one-minute memory cache expiration.
        this(ComposeHelpersKt.durationOf(150, uf.f_2.MILLISECONDS), 1, 50, 5, ComposeHelpersKt.durationOf(1, uf.f_2.MINUTES));
    }

    public final long debounceTimeout() {
        return this.debounceTimeout;
    }

    public final int maxCharacters() {
        return this.maxCharacters;
    }

    public final int maxSuggestions() {
        return this.maxSuggestions;
    }

    public final long memoryCacheExpiration() {
        return this.memoryCacheExpirationTimeout;
    }

    public final int minCharacters() {
        return this.minCharacters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChatSearchSuggestionsConfig)) return false;
        ChatSearchSuggestionsConfig other = (ChatSearchSuggestionsConfig) obj;
        if (this.minCharacters != other.minCharacters) return false;
        if (this.maxCharacters != other.maxCharacters) return false;
        if (this.debounceTimeout != other.debounceTimeout) return false;
        if (this.memoryCacheExpirationTimeout != other.memoryCacheExpirationTimeout)
            return false;
        return this.maxSuggestions == other.maxSuggestions;
    }

    @Override
    public final int hashCode() {
        // Folds min, max, debounce and expiration in that order with multiplier 31, then adds
        // maxSuggestions. Keep this in step with equals.
        return Integer.hashCode(this.maxSuggestions) + DataClassHelpers.mixLong(
                this.memoryCacheExpirationTimeout,
                DataClassHelpers.mixLong(
                        this.debounceTimeout,
                        DataClassHelpers.mixInt(this.maxCharacters, Integer.hashCode(this.minCharacters) * 31, 31),
                        31),
                31);
    }

    @Override
    public final String toString() {
        // Both durations go through uf.d_2.j before printing rather than appearing as raw longs.
        String debounce = uf.d_2.j(this.debounceTimeout);
        String memoryExpiration = uf.d_2.j(this.memoryCacheExpirationTimeout);
        StringBuilder sb = new StringBuilder("ChatSearchSuggestionsConfig(minCharacters=");
        sb.append(this.minCharacters);
        sb.append(", maxCharacters=");
        sb.append(this.maxCharacters);
        sb.append(", debounceTimeout=");
        sb.append(debounce);
        sb.append(", memoryCacheExpirationTimeout=");
        sb.append(memoryExpiration);
        sb.append(", maxSuggestions=");
        return DataClassHelpers.finishWith(sb, this.maxSuggestions, ")");
    }
}
