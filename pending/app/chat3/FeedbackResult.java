package app.chat3;

import com.google.android.gms.internal.measurement.D1_2;

public abstract class FeedbackResult extends D1_2 {

    /**
     * Each subclass returns one fixed snake_case label, such as "image_expected".
     */
    public abstract String wireName();
}
