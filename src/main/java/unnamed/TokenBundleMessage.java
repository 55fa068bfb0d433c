/*
 * Protobuf-lite style message holding four byte-string tokens and a presence bit field. Tokens
 * start as ByteString2.EMPTY, and each static setter stores one token and sets its own bit (1, 2,
 * 4 or 8), so bits_ shows which tokens were set. Instances come from newBuilder or parseFrom, and
 * dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzadi;

public final class TokenBundleMessage
extends AdapterInput {
    private static final TokenBundleMessage DEFAULT_INSTANCE = new TokenBundleMessage();
    private int bits_;
    private ByteString2 firstToken_;
    private ByteString2 secondToken_;
    private ByteString2 thirdToken_;
    private ByteString2 fourthToken_;

    static {
        AdapterInput.registerDefaultInstance(TokenBundleMessage.class, DEFAULT_INSTANCE);
    }

    public TokenBundleMessage() {
        ByteString2 byteString2;
        // All four fields start as the one shared EMPTY instance, so getters never return null on
        // a fresh message.
        this.firstToken_ = byteString2 = ByteString2.EMPTY;
        this.secondToken_ = byteString2;
        this.thirdToken_ = byteString2;
        this.fourthToken_ = byteString2;
    }

    public static void setFirstToken(TokenBundleMessage tokenBundleMessage, ByteStringBuilder byteStringBuilder) {
        tokenBundleMessage.firstToken_ = byteStringBuilder;
        // Bits accumulate: setting the first and third tokens leaves bits_ = 1 | 4 = 5.
        tokenBundleMessage.bits_ |= 1;
    }

    public static void setSecondToken(TokenBundleMessage tokenBundleMessage, ByteStringBuilder byteStringBuilder) {
        tokenBundleMessage.secondToken_ = byteStringBuilder;
        // Bit 2 marks the second token as set.
        tokenBundleMessage.bits_ |= 2;
    }

    public static void setThirdToken(TokenBundleMessage tokenBundleMessage, ByteStringBuilder byteStringBuilder) {
        tokenBundleMessage.thirdToken_ = byteStringBuilder;
        // Bit 4 marks the third token as set.
        tokenBundleMessage.bits_ |= 4;
    }

    public static void setFourthToken(TokenBundleMessage tokenBundleMessage, ByteStringBuilder byteStringBuilder) {
        tokenBundleMessage.fourthToken_ = byteStringBuilder;
        // Bit 8 marks the fourth token as set.
        tokenBundleMessage.bits_ |= 8;
    }

    public static TokenBundleMessageBuilder newBuilder() {
        // Builders start from the shared default instance.
        return (TokenBundleMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static TokenBundleMessage parseFrom(byte[] byArray, ExtensionRegistry extensionRegistry) throws zzadi {
        // Parses against the default instance; malformed input surfaces as the declared zzadi
        // exception.
        return (TokenBundleMessage)AdapterInput.parseInternal(DEFAULT_INSTANCE, byArray, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Same mapping as the other messages: 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a new builder, 6 the default instance; any other value returns null.
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TokenBundleMessageBuilder(DEFAULT_INSTANCE);
                }
                return new TokenBundleMessage();
            }
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte)1;
    }

    /**
     * An unset token reads as EMPTY, not null; check bits_ to tell an unset token from one set to
     * empty.
     */
    public final ByteString2 getFirstToken() {
        return this.firstToken_;
    }

    public final ByteString2 getSecondToken() {
        return this.secondToken_;
    }

    public final ByteString2 getFourthToken() {
        return this.fourthToken_;
    }

    public final ByteString2 getThirdToken() {
        return this.thirdToken_;
    }
}
