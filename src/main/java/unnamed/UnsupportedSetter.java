/*
 * Encoder whose set always throws the exception that CommonUtils2.classCastException builds for
 * the target object; one shared INSTANCE is exposed.
 */
package unnamed;

public final class UnsupportedSetter implements Encoder {

	public static final UnsupportedSetter INSTANCE = new UnsupportedSetter();

	@Override
	public final void set(Object object, Object fieldValue) {
		throw CommonUtils2.classCastException(object);
	}

	static {
		// Four locals and one inline TagMarker.class feed the five nested attach calls, which run
		// innermost first starting from Counter(1).
		Class<TagMarker> first = TagMarker.class;
		Class<TagMarker> second = TagMarker.class;
		Class<TagMarker> third = TagMarker.class;
		Class<TagMarker> fourth = TagMarker.class;
		// Chains the tags 1 to 5, each bound to the marker type
		DimenUtil.finish(DimenUtil.attach(TagMarker.class, DimenUtil.nextTag(DimenUtil.attach(fourth, DimenUtil.nextTag(DimenUtil.attach(third, DimenUtil.nextTag(DimenUtil.attach(second, DimenUtil.nextTag(DimenUtil.attach(first, new Counter(1)), 2)), 3)), 4)), 5)));
	}
}
