/*
 * Mutable serializable int box whose string form is the bare decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class SerialIntValue implements Serializable {
	public int value;

	@Override
	public final String toString() {
		return String.valueOf(this.value);
	}
}
