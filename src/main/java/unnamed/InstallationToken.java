/*
 * Immutable value holding an installation token string with its expiration and creation
 * timestamps; equals, hashCode and toString each cover all three fields.
 */
package unnamed;

public final class InstallationToken {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Parameter order is expiration, creation, then token, which differs from the field order.
     */
    public InstallationToken(long j, long j2, String str) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.tokenCreationTimestamp = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationToken) {
            InstallationToken installationToken = (InstallationToken) obj;
            // token must not be null, or equals and hashCode throw NullPointerException.
            if (this.token.equals(installationToken.token)) {
                if (this.tokenExpirationTimestamp == installationToken.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationToken.tokenCreationTimestamp) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are combined by XOR and multiplication by 1000003, with each long folded by
        // XORing its high 32 bits into its low bits.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        long j2 = this.tokenCreationTimestamp;
        return (((int) (j ^ (j >>> 32))) ^ hashCode) * 1000003 ^ ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        // The printed label is InstallationTokenResult, not the class name, which matters when
        // searching logs.
        return LogUtil.appendLongString(sb, this.tokenCreationTimestamp, "}");
    }
}
