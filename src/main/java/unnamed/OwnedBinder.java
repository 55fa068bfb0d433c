/*
 * A BaseBinder that also keeps the OwnerRef it was created with.
 */
package unnamed;

public final class OwnedBinder extends BaseBinder {

	public final OwnerRef source;

	public OwnedBinder(OwnerRef source, ViewContext viewContext) {
		super(viewContext);
		this.source = source;
	}
}
