/*
 * Decides whether a stored installation token needs replacing by comparing its expiry with the
 * current time plus one hour.
 */
package transport;

import android.text.TextUtils;

import clock.TimeSource;

import entries.InstallationEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static TokenValidator instance;
    public static final long MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: a leading A followed by 38 word characters or hyphens.
     */
    public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final TimeSource timeSource;

    public TokenValidator(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    // True when the token is missing or expires within the next hour.
    public final boolean isValid(InstallationEntry entry) {
        if (TextUtils.isEmpty(entry.token)) {
            return true;
        }
        long expiresAt = entry.createdAt + entry.expiresIn;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.timeSource.getClass();
        // All values are compared in seconds. For example, createdAt 1000 with expiresIn 3600
        // gives 4600; at now = 1500 s that is below 5100, so the result is true.
        return expiresAt < timeUnit.toSeconds(System.currentTimeMillis()) + MAX_AGE_SECONDS;
    }
}
