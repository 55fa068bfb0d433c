/*
 * Static fields shared by the whole process, with no synchronization; each stays null until
 * something assigns it.
 */
package bi.com.tcl.bi;

/** The project, user and channel the reports are filed under, read by BIInitializator. */
public class BIOptions {
    public static String project_id;
    public static String user_id;
    public static String channel_Name;
}
