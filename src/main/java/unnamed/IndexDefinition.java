/*
 * Holds an index's name, uniqueness flag and column list in final fields, with value equality in
 * which every name starting with "index_" counts as the same name. equals, hashCode and toString
 * read only these three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexDefinition {
    public final ArrayList columns;
    public final String name;
    public final boolean unique;

    public IndexDefinition(String name, boolean unique, ArrayList columns) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IndexDefinition index = (IndexDefinition) o;
        String name2 = index.name;
        if (this.unique != index.unique || !this.columns.equals(index.columns)) {
            return false;
        }
        // Generated index names ("index_...") are treated as equal to each other.
        if (this.name.startsWith("index_")) {
            return name2.startsWith("index_");
        }
        return this.name.equals(name2);
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Every name starting with "index_" keeps this fixed seed instead of its own hash, so any
        // two objects that equals treats as equal also hash alike.
        int i = -1184239155;
        if (!str.startsWith("index_")) {
            i = this.name.hashCode();
        }
        return ((((i * 31) + (this.unique ? 1 : 0)) * 31) + this.columns.hashCode());
    }

    @Override
    public String toString() {
        return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + '}';
    }
}
