/*
 * Value object describing a process by name, pid, importance and whether it is the default
 * process. equals, hashCode and toString are all built from these four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails)object;
        // Calls equals on this object's name, so a null processName throws NullPointerException
        // here.
        if (!this.processName.equals(processDetails.processName)) return false;
        if (this.pid != processDetails.pid) return false;
        if (this.importance != processDetails.importance) return false;
        if (this.isDefaultProcess != processDetails.isDefaultProcess) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Result is ((name·31 + pid)·31 + importance)·31 + boolean hash, the same four fields
        // equals checks, so equal objects hash alike.
        int n = this.processName.hashCode() * 31;
        int n2 = (Integer.hashCode(this.pid) + n) * 31;
        int n3 = (Integer.hashCode(this.importance) + n2) * 31;
        return Boolean.hashCode(this.isDefaultProcess) + n3;
    }

    @Override
    public final String toString() {
        // Example output: ProcessDetails(processName=main, pid=42, importance=100,
        // isDefaultProcess=true).
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
