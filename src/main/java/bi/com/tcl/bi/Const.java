/*
 * Key whose value mapToJson lifts to the top level as the report type.
 */
package bi.com.tcl.bi;

public class Const {
    public static final String TYPE = "type";//自定义数据键类型
}
