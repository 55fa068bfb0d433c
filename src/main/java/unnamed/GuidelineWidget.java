/*
 * Models a guideline for a linear constraint solver: a zero-thickness widget whose single anchor
 * is top when horizontal (orientation 0) or left when vertical (orientation 1). applyConstraints
 * places it from a resolved fixed position, a begin offset, an end offset or a percentage, tried
 * in that order. applyDimensions then copies the solved anchor distance into x or y and stretches
 * the line across the parent.
 */
package unnamed;

public final class GuidelineWidget extends ConstraintWidget {
    public boolean needsUpdate;
    /**
     * A value of -1 in percent, beginPosition and endPosition means unset.
     */
    public float percent = -1.0f;
    public int beginPosition = -1;
    public int endPosition = -1;
    public ConstraintAnchor anchor = this.top;
    public int orientation = 0;

    /**
     * Every anchor slot points at the one active anchor, so a lookup by any side reaches it.
     */
    public GuidelineWidget() {
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.listAnchors.length;
        for (int i = 0; i < length; i++) {
            this.listAnchors[i] = this.anchor;
        }
    }

    @Override
    public final void applyDimensions(LinearSystem system, boolean optimize) {
        ConstraintWidget parentWidget = this.parent;
        if (parentWidget != null) {
            ConstraintAnchor constraintAnchor = this.anchor;
            int distance = LinearSystem.getDistance(constraintAnchor);
            // A vertical guideline takes the distance as x and spans the parent height; for
            // example, distance 120 gives x = 120, y = 0 and width 0.
            if (this.orientation == 1) {
                this.x = distance;
                this.y = 0;
                setHeight(this.parent.getHeight());
                setWidth(0);
                return;
            }
            this.x = 0;
            this.y = distance;
            setWidth(this.parent.getWidth());
            setHeight(0);
        }
    }

    public final void setPosition(int position) {
        this.anchor.setFinalValue(position);
        this.needsUpdate = true;
    }

    /**
     * Setting the current orientation again does nothing; a change swaps the active anchor and
     * rewires the list and every slot to it.
     */
    public final void setOrientation(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.anchors.clear();
            if (this.orientation == 1) {
                this.anchor = this.left;
            } else {
                this.anchor = this.top;
            }
            this.anchors.add(this.anchor);
            ConstraintAnchor[] constraintAnchorArr = this.listAnchors;
            int length = constraintAnchorArr.length;
            for (int i = 0; i < length; i++) {
                constraintAnchorArr[i] = this.anchor;
            }
        }
    }

    @Override
    public final ConstraintAnchor getAnchor(int type) {
        // Ordinals 1 and 3 yield the anchor only for a vertical guideline, and any ordinal other
        // than 1 to 4 yields null.
        int ordinal = ErrorLogger4.ordinalOf(type);
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return null;
                    }
                } else if (this.orientation == 1) {
                    return this.anchor;
                } else {
                    return null;
                }
            }
            // ordinals 2 and 4 belong to the horizontal orientation
            if (this.orientation == 0) {
                return this.anchor;
            }
            return null;
        } else if (this.orientation == 1) {
            return this.anchor;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasPendingUpdate() {
        return this.needsUpdate;
    }

    @Override
    public final boolean isDirty() {
        return this.needsUpdate;
    }

    @Override
    public final boolean canResolve() {
        return true;
    }

    @Override
    public final void applyConstraints(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) this.parent;
        if (container != null) {
            ConstraintAnchor beginAnchor = container.getAnchor(2);
            ConstraintAnchor endAnchor = container.getAnchor(4);
            ConstraintWidget parentWidget = this.parent;
            // Begin and end default to container anchors 2 and 4, with the wrap test on behaviour
            // index 0; a horizontal guideline switches to anchors 3 and 5 and index 1. Only when
            // the behaviour is 2 are the extra bounds against the container edges added.
            boolean parentWraps = parentWidget != null && parentWidget.dimensionBehaviour[0] == 2;
            if (this.orientation == 0) {
                beginAnchor = container.getAnchor(3);
                endAnchor = container.getAnchor(5);
                ConstraintWidget verticalParent = this.parent;
                parentWraps = verticalParent != null && verticalParent.dimensionBehaviour[1] == 2;
            }
            // A resolved fixed position wins: the anchor is pinned to its final value, and
            // needsUpdate is cleared so the next pass falls back to the offset or percent rules.
            if (this.needsUpdate && this.anchor.resolved) {
                SortableItem variable = system.createObjectVariable(this.anchor);
                system.addEquality(variable, this.anchor.getFinalValue());
                if (this.beginPosition != -1) {
                    if (parentWraps) {
                        system.addGreaterThan(system.createObjectVariable(endAnchor), variable, 0, 5);
                    }
                } else if (this.endPosition != -1 && parentWraps) {
                    SortableItem endVariable = system.createObjectVariable(endAnchor);
                    system.addGreaterThan(variable, system.createObjectVariable(beginAnchor), 0, 5);
                    system.addGreaterThan(endVariable, variable, 0, 5);
                }
                this.needsUpdate = false;
            } else if (this.beginPosition != -1) {
                SortableItem variable = system.createObjectVariable(this.anchor);
                system.addEquality(variable, system.createObjectVariable(beginAnchor), this.beginPosition, 8);
                if (parentWraps) {
                    system.addGreaterThan(system.createObjectVariable(endAnchor), variable, 0, 5);
                }
            } else if (this.endPosition != -1) {
                SortableItem variable = system.createObjectVariable(this.anchor);
                SortableItem endVariable = system.createObjectVariable(endAnchor);
                // The end offset is negated: with the end edge at 500 and endPosition 40, the
                // anchor sits at 460.
                system.addEquality(variable, endVariable, -this.endPosition, 8);
                if (parentWraps) {
                    system.addGreaterThan(variable, system.createObjectVariable(beginAnchor), 0, 5);
                    system.addGreaterThan(endVariable, variable, 0, 5);
                }
            } else if (this.percent != -1.0f) {
                SortableItem variable = system.createObjectVariable(this.anchor);
                SortableItem endVariable = system.createObjectVariable(endAnchor);
                float f = this.percent;
                // The row gives the anchor coefficient -1 and the end edge coefficient percent,
                // tying the anchor to that fraction of the end position; the begin edge is not
                // used.
                ArrayRow row = system.createRow();
                row.variables.put(variable, -1.0f);
                row.variables.put(endVariable, f);
                system.addConstraint(row);
            }
        }
    }
}
