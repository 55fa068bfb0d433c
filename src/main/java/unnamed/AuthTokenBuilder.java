/*
 * Accumulates token fields and builds a Token only when both long fields are marked in setFlags
 * and registrationStatus is non-zero; otherwise it reports every missing property name to
 * ExceptionHelper.throwIllegalState.
 */
package unnamed;

public final class AuthTokenBuilder {
    // Bit 0: expiresInSecs set, bit 1: tokenCreationEpochInSecs set
    public byte setFlags;
    public String authToken;
    public String fid;
    public long expiresInSecs;
    public int registrationStatus;
    public String refreshToken;
    public String tokenType;
    public long tokenCreationEpochInSecs;

    public final Token build() {
        // Both flag bits must be set (value 3), and a status of 0 counts as unset. Example:
        // setFlags 1 with status 2 reports only " tokenCreationEpochInSecs".
        if (this.setFlags == 3 && this.registrationStatus != 0) {
            return new Token(this.authToken, this.registrationStatus, this.fid, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.tokenType);
        }
        StringBuilder sb = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb.append(" registrationStatus");
        }
        if ((this.setFlags & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((this.setFlags & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        ExceptionHelper.throwIllegalState(ErrorLogger4.withPrefix(sb, "Missing required properties:"));
        return null;
    }
}
