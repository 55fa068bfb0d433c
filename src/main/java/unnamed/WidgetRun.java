/*
 * Base for a layout solver pass over one widget along one axis. Each run owns start and end
 * position nodes and a dimension node. The connect helpers link nodes both ways, so a node lists
 * what it waits on and each target lists who to update. resolveConstraints turns two resolved
 * targets into a size, then into start and end positions.
 */
package unnamed;

public abstract class WidgetRun implements WidgetDelegate {
    public int resolutionType;
    public RunGroup runGroup;
    public int dimensionBehavior;
    public final DimensionDependency dimension = new DimensionDependency(this);
    public int state = 0;
    public boolean resolved = false;
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public int priority = 1;
    public ConstraintWidget widget;

    public abstract void apply();

    public abstract void applyToWidget();

    public abstract void clear();

    public abstract boolean supportsWrapComputation();

    public WidgetRun(ConstraintWidget constraintWidget) {
        this.widget = constraintWidget;
    }

    public static void connect(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i) {
        dependencyNode.targets.add(dependencyNode2);
        // The offset is a single field, so a later connect on the same node replaces the earlier
        // offset.
        dependencyNode.offset = i;
        dependencyNode2.dependents.add(dependencyNode);
    }

    public static DependencyNode getTargetNode(ConstraintAnchor constraintAnchor) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.owner;
        // toIndex picks the node on the target's owner: 1 and 3 are the horizontal start and end,
        // 2 and 4 the vertical start and end, and 5 the vertical baseline. An unconnected anchor
        // or any other index gives null.
        int index = ErrorLogger4.toIndex(constraintAnchor2.type);
        if (index == 1) {
            return constraintWidget.horizontalRun.start;
        }
        if (index == 2) {
            return constraintWidget.verticalRun.start;
        }
        if (index == 3) {
            return constraintWidget.horizontalRun.end;
        }
        if (index == 4) {
            return constraintWidget.verticalRun.end;
        }
        if (index == 5) {
            return constraintWidget.verticalRun.baseline;
        }
        return null;
    }

    public static DependencyNode getTargetNodeForOrientation(ConstraintAnchor constraintAnchor, int i) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor2.owner;
        WidgetRun widgetRun = i == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        int index = ErrorLogger4.toIndex(constraintAnchor2.type);
        // Here the orientation argument chooses the run, so 1 and 2 both give its start and 3 and
        // 4 both give its end. The baseline index 5 gives null.
        if (index == 1 || index == 2) {
            return widgetRun.start;
        }
        if (index == 3 || index == 4) {
            return widgetRun.end;
        }
        return null;
    }

    /**
     * The node waits on both the target and this run's dimension, with the multiplier stored, and
     * registers with the target and with the passed dimension dependency.
     */
    public final void connectWithDimension(DependencyNode dependencyNode, DependencyNode dependencyNode2, int i, DimensionDependency dimensionDependency) {
        dependencyNode.targets.add(dependencyNode2);
        dependencyNode.targets.add(this.dimension);
        dependencyNode.multiplier = i;
        dependencyNode.dimensionDep = dimensionDependency;
        dependencyNode2.dependents.add(dependencyNode);
        dimensionDependency.dependents.add(dependencyNode);
    }

    /**
     * Applies the widget's minimum, and its maximum when that is positive, to width for
     * orientation 0 and to height otherwise. With minimum 50 and no maximum, 30 becomes 50; with
     * maximum 200, 300 becomes 200.
     */
    public final int clampDimension(int dimension, int orientation) {
        ConstraintWidget constraintWidget = this.widget;
        if (orientation == 0) {
            int maxWidth = constraintWidget.maxWidth;
            int max = Math.max(constraintWidget.minWidth, dimension);
            if (maxWidth > 0) {
                max = Math.min(maxWidth, dimension);
            }
            if (max != dimension) {
                return max;
            }
        } else {
            int maxHeight = constraintWidget.maxHeight;
            int max2 = Math.max(constraintWidget.minHeight, dimension);
            if (maxHeight > 0) {
                max2 = Math.min(maxHeight, dimension);
            }
            if (max2 != dimension) {
                return max2;
            }
        }
        return dimension;
    }

    /**
     * Returns 0 until the dimension has a value, so callers get no offset before the size is
     * known.
     */
    public long getResolvedOffset() {
        DimensionDependency dimensionDependency = this.dimension;
        if (dimensionDependency.resolved) {
            return dimensionDependency.value;
        }
        return 0L;
    }

    public final void resolveConstraints(ConstraintAnchor constraintAnchor, ConstraintAnchor constraintAnchor2, int orientation) {
        DependencyNode targetNode = getTargetNode(constraintAnchor);
        DependencyNode targetNode2 = getTargetNode(constraintAnchor2);
        // Nothing happens unless both targets already have values.
        if (targetNode.resolved && targetNode2.resolved) {
            int margin = constraintAnchor.getMargin() + targetNode.value;
            int margin2 = targetNode2.value - constraintAnchor2.getMargin();
            // For targets at 0 and 300 with margins 10 and 20, margin is 10, margin2 is 280 and
            // available is 270.
            int available = margin2 - margin;
            DimensionDependency dimensionDependency = this.dimension;
            // Only an unresolved dimension with behavior 3 is computed here, chosen by
            // resolutionType. Type 0 fills the available space, 1 uses the wrap size capped by it,
            // 2 takes a fraction of the parent's size, and 3 follows the ratio to the other axis.
            if (!dimensionDependency.resolved && this.dimensionBehavior == 3) {
                int type = this.resolutionType;
                if (type == 0) {
                    dimensionDependency.resolve(clampDimension(available, orientation));
                } else if (type == 1) {
                    dimensionDependency.resolve(Math.min(clampDimension(dimensionDependency.wrapValue, orientation), available));
                } else if (type == 2) {
                    ConstraintWidget constraintWidget = this.widget;
                    ConstraintWidget parent = constraintWidget.parent;
                    if (parent != null) {
                        DependencyNode parentDimension = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).dimension;
                        if (parentDimension.resolved) {
                            float f = orientation == 0 ? constraintWidget.horizontalBias : constraintWidget.verticalBias;
                            // The fraction is the widget's bias for this axis, rounded half up: a
                            // parent of 400 with bias 0.25 gives 100.
                            dimensionDependency.resolve(clampDimension((int) (parentDimension.value * f + 0.5f), orientation));
                        }
                    }
                } else if (type == 3) {
                    ConstraintWidget constraintWidget2 = this.widget;
                    WidgetRun horizontalRun = constraintWidget2.horizontalRun;
                    WidgetRun verticalRun;
                    // When both axes are behavior 3 with resolution type 3, neither takes its size
                    // from the other here.
                    if (horizontalRun.dimensionBehavior != 3 || horizontalRun.resolutionType != 3
                            || (verticalRun = constraintWidget2.verticalRun).dimensionBehavior != 3 || verticalRun.resolutionType != 3) {
                        DependencyNode otherDimension = (orientation == 0 ? constraintWidget2.verticalRun : horizontalRun).dimension;
                        if (otherDimension.resolved) {
                            float dimensionRatio = constraintWidget2.dimensionRatio;
                            int otherValue = otherDimension.value;
                            // Orientation 1 divides the other size by the ratio and orientation 0
                            // multiplies. With ratio 2 and other size 100, width is 200 and height
                            // is 50.
                            dimensionDependency.resolve(orientation == 1
                                    ? (int) (otherValue / dimensionRatio + 0.5f)
                                    : (int) (dimensionRatio * otherValue + 0.5f));
                        }
                    }
                }
            }
            if (dimensionDependency.resolved) {
                int value = dimensionDependency.value;
                DependencyNode end = this.end;
                DependencyNode start = this.start;
                // When the size fills the space exactly, start and end sit on the two margins
                // without bias.
                if (value == available) {
                    start.resolve(margin);
                    end.resolve(margin2);
                    return;
                }
                ConstraintWidget constraintWidget3 = this.widget;
                float bias = orientation == 0 ? constraintWidget3.horizontalChainBias : constraintWidget3.verticalChainBias;
                // Both anchors pointing at one node centres the run on it: margins become the
                // node's value and bias is forced to 0.5. A run of size 40 on a node at 100 spans
                // 80 to 120.
                if (targetNode == targetNode2) {
                    margin = targetNode.value;
                    margin2 = targetNode2.value;
                    bias = 0.5f;
                }
                // Leftover space is split by the chain bias and truncated. Margins 10 and 110,
                // size 40 and bias 0.5 give start 60 × 0.5 + 10.5 = 40.5, truncated to 40, and end
                // 80.
                start.resolve((int) ((margin2 - margin - value) * bias + (margin + 0.5f)));
                end.resolve(start.value + dimensionDependency.value);
            }
        }
    }
}
