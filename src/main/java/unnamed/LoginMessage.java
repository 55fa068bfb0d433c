/*
 * Holds a message with name, url and token strings, an enabled flag and a bit field, all starting
 * empty, false or zero. dynamicMethod answers numbered requests using a shared default instance.
 * The static block creates that instance and registers it under this class when the class loads.
 */
package unnamed;

public final class LoginMessage extends AdapterInput {
    private static final LoginMessage defaultInstance;
    private int bitField;
    private boolean enabled_;
    private String name_ = "";
    private String url_ = "";
    private String token_ = "";

    public final String getToken() {
        return this.token_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getUrl() {
        return this.url_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted down by one: 1 gives byte 1, 3 the message info, 4 a new
        // instance, 5 a ProtoInfo around the default, 6 the default itself, and anything else
        // null.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i == 3) {
                return new LoginMessage();
            }
            if (i == 4) {
                return new ProtoInfo(defaultInstance);
            }
            if (i != 5) {
                return null;
            }
            return defaultInstance;
        }
        Object[] objects = new Object[5];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        return new RawMessageInfo(defaultInstance, "", objects);
    }

    static {
        LoginMessage loginMessage = new LoginMessage();
        defaultInstance = loginMessage;
        AdapterInput.registerDefaultInstance(LoginMessage.class, loginMessage);
    }
}
