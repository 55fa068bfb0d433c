/*
 * Wraps one PrivacyRequest as a value object. equals and hashCode depend only on that request: the
 * hash is the request's hash XORed with a fixed constant. toString prints the request.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrivacyRequest preRequest;

    public ExternalPrivacyContext(PrivacyRequest privacyRequest) {
        this.preRequest = privacyRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrivacyContext) {
            return this.preRequest.equals(((ExternalPrivacyContext) ((PrivacyContext) obj)).preRequest);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.preRequest.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ExternalPrivacyContext{prequest=" + this.preRequest + "}";
    }
}
