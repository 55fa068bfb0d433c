/*
 * A protobuf-style message holding a session id, a byte-string field, a long duration and a
 * presence bit field. Only the duration and its presence can be read here. A shared default
 * instance is registered at class load. dynamicMethod uses it to build new instances, ProtoInfo
 * builders and a RawMessageInfo.
 */
package unnamed;

public final class SessionStatsMessage extends AdapterInput {
    private static final SessionStatsMessage DEFAULT_INSTANCE;
    /**
     * Bit 0x1 records that the duration was set, which lets hasDurationMs tell a zero duration
     * from an unset one.
     */
    private int bitField0_;
    private long bufferDuration_;
    private String sessionId_ = "";
    private ByteString2 videoInfos_ = ByteString2.EMPTY;

    @Override
    public final Object dynamicMethod(final int n) {
        // Uses the same 1-based codes as EventBatch, except that code 5 yields a ProtoInfo rather
        // than a MessageBuilder.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return SessionStatsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoInfo(SessionStatsMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SessionStatsMessage();
            }
            case 2: {
                return new RawMessageInfo(SessionStatsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    static {
        AdapterInput.registerDefaultInstance(SessionStatsMessage.class, DEFAULT_INSTANCE = new SessionStatsMessage());
    }

    public static SessionStatsMessage getDefaultInstance() {
        return SessionStatsMessage.DEFAULT_INSTANCE;
    }

    /**
     * Returns 0 on the default instance, because the field is never assigned here.
     */
    public final long getDurationMs() {
        return this.bufferDuration_;
    }

    public final boolean hasDurationMs() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
}
