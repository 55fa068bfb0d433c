/*
 * Abstract shareable content named by a string, which toString returns unchanged; describeContents
 * always reports 0.
 */
package unnamed;

public abstract class StringParcelable implements ShareableContent {
    public final String name;

    public StringParcelable(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public String toString() {
      return name;
    }
}
