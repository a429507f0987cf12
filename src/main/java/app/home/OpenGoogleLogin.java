/*
 * Event value pairing a sign-in request with its Google ID option, with equality, hashing and text
 * built from both fields.
 */
package app.home;

import app.googleid.GoogleIdOption;
import app.googleid.IdOption;
import app.googleid.SignInRequest;

public final class OpenGoogleLogin extends CitationClickedEvent {
    public final SignInRequest request;
    public final GoogleIdOption googleIdOption;

    public OpenGoogleLogin(SignInRequest request, GoogleIdOption googleIdOption) {
        this.request = request;
        this.googleIdOption = googleIdOption;
    }

    /**
     * Returns the stored option typed as the wider IdOption.
     */
    public final IdOption getGoogleIdOption() {
        return this.googleIdOption;
    }

    public final SignInRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenGoogleLogin)) {
            return false;
        }
        OpenGoogleLogin openGoogleLogin = (OpenGoogleLogin) obj;
        // Request is compared first, then the option; both fields are dereferenced, so a null
        // field makes equals and hashCode throw NullPointerException.
        if (!this.request.equals(openGoogleLogin.request)) {
            return false;
        }
        return this.googleIdOption.equals(openGoogleLogin.googleIdOption);
    }

    @Override
    public final int hashCode() {
        // Example: request hash 2 and option hash 5 give 2 * 31 + 5 = 67.
        return this.googleIdOption.hashCode() + (this.request.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OpenGoogleLogin(request=" + this.request + ", googleIdOption=" + this.googleIdOption + ")";
    }
}
