/*
 * Builder over a ListMessage that adds items and then makes the list immutable, tracking with
 * isBuilt whether the instance has already been built.
 */
package unnamed;

public final class ListBuilder extends GeneratedMessageLite {
    public ListBuilder(GeneratedMessageLiteBase generatedMessageLiteBase) {
        super(generatedMessageLiteBase);
    }

    public final void addItem(ListItem listItem) {
        // After a build, copyOnWrite runs and isBuilt is cleared before the next change.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ListMessage.addItemToList((ListMessage) this.instance, listItem);
    }

    public final void build() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ListMessage.makeImmutable((ListMessage) this.instance);
        // Marks that the next addItem or build must call copyOnWrite first.
        this.isBuilt = true;
    }
}
