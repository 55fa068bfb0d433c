/*
 * Places a guideline in a dependency-node layout solver. The guideline's start node is anchored to
 * its parent's run: the horizontal run when orientation is 1, otherwise the vertical run.
 * addDependencies wires that node to the parent with a begin or end margin, or with a percentage
 * of the parent's end. apply resolves the percentage case, and updateDimension copies the resolved
 * value into the widget's x or y. The guideline widget's own run nodes depend on this start node,
 * so they follow its position.
 */
package unnamed;

/**
 * Represents a guideline for the solver
 */
public final class GuidelineWidgetRun extends WidgetRun {

    public GuidelineWidgetRun(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public final void apply(WidgetDelegate delegate) {
        DependencyNode dependencyNode = this.start;
        // The first target is the parent node linked in addDependencies. For example, a parent end
        // at 1000 with percent 0.25 gives (int)(0.5 + 250) = 250; adding 0.5 before truncation
        // rounds to the nearest value for non-negative products.
        if (dependencyNode.readyToSolve && !dependencyNode.resolved) {
            DependencyNode targetNode = (DependencyNode) dependencyNode.targets.get(0);
            GuidelineWidget guideline = (GuidelineWidget) this.widget;
            dependencyNode.resolve((int)(0.5f + targetNode.value * guideline.percent));
        }
    }

    @Override
    public final void addDependencies() {
        GuidelineWidget guideline = (GuidelineWidget) this.widget;
        int relativeBegin = guideline.beginPosition;
        int relativeEnd = guideline.endPosition;
        int orientation = guideline.orientation;

        DependencyNode dependencyNode = this.start;
        // A value of -1 means unset, and a begin offset takes priority over an end offset.
        if (orientation == 1) {
            if (relativeBegin != -1) {
                dependencyNode.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(dependencyNode);
                dependencyNode.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                dependencyNode.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(dependencyNode);
                // The end offset is stored negated because it is measured back from the parent's
                // end node.
                dependencyNode.margin = -relativeEnd;
            } else {
                // With neither offset set, there is no margin; the node is flagged so that apply
                // computes it as a percentage of the parent's end value.
                dependencyNode.delegateToWidgetRun = true;
                dependencyNode.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(dependencyNode);
            }
            addTarget(this.widget.horizontalRun.start);
            addTarget(this.widget.horizontalRun.end);
        } else {
            if (relativeBegin != -1) {
                dependencyNode.targets.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependencies.add(dependencyNode);
                dependencyNode.margin = relativeBegin;
            } else if (relativeEnd != -1) {
                dependencyNode.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependencies.add(dependencyNode);
                dependencyNode.margin = -relativeEnd;
            } else {
                dependencyNode.delegateToWidgetRun = true;
                dependencyNode.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependencies.add(dependencyNode);
            }
            addTarget(this.widget.verticalRun.start);
            addTarget(this.widget.verticalRun.end);
        }
    }

    /**
     * Links in both directions: this start records the given node as a dependent, and the node
     * records this start as its target.
     */
    public final void addTarget(DependencyNode dependencyNode) {
        DependencyNode targetNode = this.start;
        targetNode.dependencies.add(dependencyNode);
        dependencyNode.targets.add(targetNode);
    }

    @Override
    public final void updateDimension() {
        GuidelineWidget guideline = (GuidelineWidget) this.widget;
        if (guideline.orientation == 1) {
            this.widget.x = this.start.value;
        } else {
            this.widget.y = this.start.value;
        }
    }

    @Override
    public final void clear() {
        this.start.clear();
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
