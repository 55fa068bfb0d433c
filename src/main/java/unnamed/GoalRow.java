/*
 * Keeps a goal as a constant plus a list of SortableItem entries, each with a nine-slot float
 * vector x, and supports choosing a pivot and substituting rows into the goal. updateFromRow folds
 * another row's vector into the goal's variables and then drops that row's own variable.
 * insertSorted and removeVariable keep each item's inRow flag in step with whether it is in the
 * list. The cursor is a scratch holder whose primary field is pointed at whichever item is being
 * read, so its contents change on every call.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends Row {
    /**
     * Live entries occupy slots 0 to size-1; slots past size may still hold stale references.
     */
    public SortableItem[] rows;
    public SortableItem[] sortedRows;
    public int size;
    public SimpleSqlQuery cursor;
    
    /**
     * Among entries whose id is not flagged in zArr, returns the one whose vector is lowest when
     * compared from slot 8 down to slot 0, and null when none qualifies. Example: entries whose
     * only nonzero slot is slot 8, holding -1, -3 and 2, are read in that order. The first is
     * picked, the second replaces it because -3 < -1, and the third is not lower, so the -3 entry
     * is returned.
     */
    @Override
    public final SortableItem pickPivot(boolean[] zArr) {
        int i = -1;
        for (int i2 = 0; i2 < this.size; i2++) {
            SortableItem[] sortableItemArr = this.rows;
            SortableItem sortableItem = sortableItemArr[i2];
            if (!zArr[sortableItem.id]) {
                SimpleSqlQuery simpleSqlQuery = this.cursor;
                simpleSqlQuery.primary = sortableItem;
                // Until a candidate is held, an entry qualifies only if its highest nonzero slot
                // is negative; all-zero and positive-leading entries are skipped.
                if (i == -1) {
                    int i3 = 8;
                    while (true) {
                        if (i3 >= 0) {
                            float f = ((SortableItem) simpleSqlQuery.primary).x[i3];
                            if (f > 0.0f) {
                                break;
                            } else if (f < 0.0f) {
                                i = i2;
                                break;
                            } else {
                                i3--;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    // Once a candidate is held, a later entry replaces it when, at the highest
                    // slot where the two differ, its value is lower; equal vectors keep the
                    // earlier entry.
                    SortableItem sortableItem2 = sortableItemArr[i];
                    int i4 = 8;
                    while (true) {
                        if (i4 >= 0) {
                            float f2 = sortableItem2.x[i4];
                            float f3 = ((SortableItem) simpleSqlQuery.primary).x[i4];
                            if (f3 != f2) {
                                if (f3 < f2) {
                                    i = i2;
                                }
                                break;
                            } else {
                                i4--;
                            }
                        } else {
                            break;
                        }
                    }
                }
                
            }
        }
        if (i == -1) {
            return null;
        }
        return this.rows[i];
    }
    
    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }
    
    /**
     * Substitutes the row into this goal: each of the row's variables, with its coefficient value,
     * gets row.variable's vector scaled by value, and the constant grows by row.constant times
     * value on each pass. A row with no variable changes nothing.
     */
    @Override
    public final void updateFromRow(Solver solver, Row row, boolean z) {
        SortableItem sortableItem = row.variable;
        if (sortableItem == null) {
            return;
        }
        float[] fArr = sortableItem.x;
        Variables variables = row.vars;
        int currentSize = variables.size();
        for (int i = 0; i < currentSize; i++) {
            SortableItem variable = variables.getVariable(i);
            float value = variables.getValue(i);
            SimpleSqlQuery simpleSqlQuery = this.cursor;
            simpleSqlQuery.primary = variable;
            // A variable already in the goal gets the scaled vector added slot by slot, with sums
            // under 1e-4 in magnitude snapped to zero. Example: an existing -1.0 plus 2.0 times
            // 0.5 gives 0. If all nine slots end at zero, the variable is removed through the
            // cursor's secondary goal.
            if (variable.inRow) {
                boolean z2 = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    // fArr2 and fArr3 are the same array, so the magnitude test reads the freshly
                    // summed value.
                    float[] fArr2 = ((SortableItem) simpleSqlQuery.primary).x;
                    float[] fArr3 = ((SortableItem) simpleSqlQuery.primary).x;
                    float f2 = fArr[i2];
                    fArr3[i2] = (f2 * value) + fArr2[i2];
                    if (Math.abs(fArr2[i2]) < 1.0E-4f) {
                        ((SortableItem) simpleSqlQuery.primary).x[i2] = 0.0f;
                    } else {
                        z2 = false;
                    }
                }
                if (z2) {
                    ((GoalRow) simpleSqlQuery.secondary).removeVariable((SortableItem) simpleSqlQuery.primary);
                }
            } else {
                // A variable not yet in the goal has its vector overwritten by the scaled vector,
                // with tiny products zeroed, and is then appended.
                for (int i3 = 0; i3 < 9; i3++) {
                    if (fArr[i3] != 0.0f) {
                        float f3 = fArr[i3] * value;
                        if (Math.abs(f3) < 1.0E-4f) {
                            f3 = 0.0f;
                        }
                        ((SortableItem) simpleSqlQuery.primary).x[i3] = f3;
                    } else {
                        ((SortableItem) simpleSqlQuery.primary).x[i3] = 0.0f;
                    }
                }
                insertSorted(variable);
            }
            this.constant = (row.constant * value) + this.constant;
        }
        // The row's own variable leaves the goal last, after its vector has been spread over the
        // other variables.
        removeVariable(sortableItem);
    }
    
    /**
     * Appends the item after the live entries, sets its inRow flag and registers this goal with it
     * through addGoal.
     */
    public final void insertSorted(SortableItem sortableItem) {
        int i = 0;
        int i2 = this.size + 1;
        SortableItem[] sortableItemArr = this.rows;
        // Capacity doubles when full: length 8 at size 8 becomes 16, and sortedRows is rebuilt
        // from the new rows at twice that length, 32.
        if (i2 > sortableItemArr.length) {
            SortableItem[] sortableItemArrCopyOf = Arrays.copyOf(sortableItemArr, sortableItemArr.length * 2);
            this.rows = sortableItemArrCopyOf;
            this.sortedRows = Arrays.copyOf(sortableItemArrCopyOf, sortableItemArrCopyOf.length * 2);
        }
        SortableItem[] sortableItemArr2 = this.rows;
        int i3 = this.size;
        sortableItemArr2[i3] = sortableItem;
        int i4 = i3 + 1;
        this.size = i4;
        if (i4 > 1 && sortableItemArr2[i3].id > sortableItem.id) {
            int i5 = 0;
            int i6;
            SortableItem[] sortableItemArr3;
            while (true) {
                i6 = this.size;
                sortableItemArr3 = this.sortedRows;
                if (i5 >= i6) {
                    break;
                }
                sortableItemArr3[i5] = this.rows[i5];
                i5++;
            }
            Arrays.sort(sortableItemArr3, 0, i6, new SortComparatorLibraryCases(12));
            while (i < this.size) {
                this.rows[i] = this.sortedRows[i];
                i++;
            }
        }
        sortableItem.inRow = true;
        sortableItem.addGoal(this);
    }
    
    /**
     * Finds the item by identity, shifts later entries one slot left so their order is kept,
     * shrinks size and clears inRow. An item that is not in the list leaves everything unchanged,
     * including its flag.
     */
    public final void removeVariable(SortableItem sortableItem) {
        for (int i = 0; i < this.size; i++) {
            if (this.rows[i] == sortableItem) {
                while (i < this.size - 1) {
                    SortableItem[] sortableItemArr = this.rows;
                    int i2 = i + 1;
                    sortableItemArr[i] = sortableItemArr[i2];
                    i = i2;
                }
                this.size--;
                sortableItem.inRow = false;
                return;
            }
        }
    }
    
    @Override
    public final String toString() {
        // Renders " goal -> (constant) : " and then the cursor's text for each live entry in
        // order, pointing the cursor at each entry first.
        SimpleSqlQuery simpleSqlQuery = this.cursor;
        StringBuilder sb = new StringBuilder(" goal -> (");
        sb.append(this.constant);
        sb.append(") : ");
        String string = sb.toString();
        for (int i = 0; i < this.size; i++) {
            simpleSqlQuery.primary = this.rows[i];
            StringBuilder sb2 = new StringBuilder();
            sb2.append(string);
            sb2.append(simpleSqlQuery);
            sb2.append(" ");
            string = sb2.toString();
        }
        return string;
    }

    /**
     * Only the cache reaches Row; none of the fields declared here is assigned.
     */
    public GoalRow(SolverCache cache) {
        super(cache);
    }
}
