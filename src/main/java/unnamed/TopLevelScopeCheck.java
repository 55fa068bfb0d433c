/*
 * Job that reports completing on cancel and answers isTopLevelScope from a flag fixed once at
 * construction.
 */
package unnamed;

public class TopLevelScopeCheck extends BaseSubject {
    public final boolean isTopLevel;

    @Override
    public final boolean completesOnCancel() {
        return true;
    }

    @Override
    public final boolean isTopLevelScope() {
        return this.isTopLevel;
    }

    public TopLevelScopeCheck() {
        super(true);
        boolean result = true;
        attachParent(null);
        ChildJob parentLink = getParentLink();
        JobLinkNode node;
        // The walk starts at the parent link's job, not at this job. Only a JobHolder link leads
        // on to a job, and any other link ends the search.
        if (parentLink instanceof JobHolder) {
            node = (JobHolder) parentLink;
        } else {
            node = null;
        }
        if (node != null) {
            BaseSubject job = node.getJob();
            // Walk up the parent chain until a job reports itself as top level
            while (true) {
                if (job.isTopLevelScope()) {
                    this.isTopLevel = result;
                    return;
                }
                ChildJob nextLink = job.getParentLink();
                JobLinkNode nextNode;
                if (nextLink instanceof JobHolder) {
                    nextNode = (JobHolder) nextLink;
                } else {
                    nextNode = null;
                }
                if (nextNode == null) {
                    break;
                }
                job = nextNode.getJob();
            }
        }
        // Reached when the chain runs out without any job reporting itself as top level.
        result = false;
        this.isTopLevel = result;
    }
}
