/*
 * Both constructors call the BaseModel constructor with 0.
 */
package unnamed;

public abstract class ZeroArgBase extends BaseModel {
    public ZeroArgBase() {
        super(0);
    }

    public ZeroArgBase(int unused) {
        super(0);
    }
}
