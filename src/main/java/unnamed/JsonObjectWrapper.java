/*
 * JSON object node backed by an AVL tree map; equality and hash code come from the map, and
 * getElement looks a member up by name.
 */
package unnamed;

public final class JsonObjectWrapper extends JsonNode {
	public final AvlTreeMap map = new AvlTreeMap();

	public final boolean equals(Object obj) {
		return obj == this || ((obj instanceof JsonObjectWrapper) && ((JsonObjectWrapper) obj).map.equals(this.map));
	}

	public final JsonNode getElement(String str) {
		return (JsonNode) this.map.get(str);
	}

	public final int hashCode() {
		return this.map.hashCode();
	}

}
