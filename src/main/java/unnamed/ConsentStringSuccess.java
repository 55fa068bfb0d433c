/*
 * An immutable result state holding a consent string and its GDPRConsent. Two instances are equal
 * when both fields compare equal through EqualityUtils.areEqual, and hashCode and toString use the
 * same two fields.
 */
package unnamed;

import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent;

public final class ConsentStringSuccess extends ResourceState {
    public final String consentString;
    public final GDPRConsent gdprConsent;

    public ConsentStringSuccess(String str, GDPRConsent gDPRConsent) {
        this.consentString = str;
        this.gdprConsent = gDPRConsent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConsentStringSuccess)) {
            return false;
        }
        ConsentStringSuccess that = (ConsentStringSuccess) o;
        if (!EqualityUtils.areEqual(this.consentString, that.consentString)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.gdprConsent, that.gdprConsent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.consentString;
        // A null field hashes as 0. The string's hash is multiplied by 31 before the consent's
        // hash is added, so two null fields give 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        Object obj = this.gdprConsent;
        return result + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as ConsentStringSuccess(consentString=abc, gdprConsent=null).
        sb.append("ConsentStringSuccess(consentString=");
        sb.append(this.consentString);
        sb.append(", gdprConsent=");
        sb.append(this.gdprConsent);
        sb.append(')');
        return sb.toString();
    }
}
