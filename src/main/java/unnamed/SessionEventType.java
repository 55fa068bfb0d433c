/*
 * Session event types, each with a fixed numeric code returned by getCode: 0 for unknown, 1 for
 * session start.
 */
package unnamed;

public enum SessionEventType implements NumberedEnum {
	EVENT_TYPE_UNKNOWN(0),
	SESSION_START(1);

	public final int code;

	SessionEventType(int code) {
		this.code = code;
	}

	@Override
	public final int getCode() {
		return this.code;
	}

}
