/*
 * An immutable pair of credentials, fixed at construction; nothing here checks either value for
 * null.
 */
package unnamed;

/**
 * The user name and password an RTSP server's authentication challenge is answered with (see
 * SessionState.buildAuthorizationHeader).
 */
public final class AuthChallenge {
    public final String username;
    public final String password;

    public AuthChallenge(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
