/*
 * Shows recommended links, read from an XML resource and grouped by AssembleData, as an expandable
 * checkbox list, and lets the user pick some of them to add to the user-defined table. Stored rows
 * plus picked links may not exceed 10. Picks are tracked in mCheckedObj, with one map per group
 * holding only the checked child positions; the adapter's checkedStatus mirrors them on screen. On
 * confirm, each picked link is inserted through JavaScriptObject, and a script containing one
 * addNewTabRecord call per link is loaded through Controller.
 */
package com.ralsadex.browser.newtab;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.ralsadex.browser.Controller;
import com.ralsadex.browser.R;
import com.ralsadex.browser.view.BrowserToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class NewTabInsertDialog extends Dialog {

    private Button mConfirmBtn;
    private Button mUserInputBtn;
    private ExpandableListView mListView;
    private NewTabInsertListAdapter mListViewAdapter;
    private Context mContext;
    private JavaScriptObject mJavaScriptObject;
    private Controller mController;
    /**
     * Free slots, computed as 10 minus the stored user-defined rows; set once at the end of
     * onCreate and used by checkNumber.
     */
    private int restUdRecords;
    private String newtab_insert_notice;
    // GroupData
    private List<String> mGroupData = new ArrayList<String>();
    // 最底下一层的值(子项目的值)
    private List<HashMap<Integer, Link>> mChildData = new ArrayList<HashMap<Integer, Link>>();
    // checked 对象保存用户选中的数据对象(这里存储子项目选中状态)
    private List<HashMap<Integer, Boolean>> mCheckedObj = new ArrayList<HashMap<Integer, Boolean>>();
    private int mAllSelectedSize = 0;
    private List<Link> mLinks = null;
    private AssembleData mAssembleData = null;

    public NewTabInsertDialog(Context context) {
        super(context, R.style.Theme_CustomDialog);
        mContext = context;
    }

    public NewTabInsertDialog(Context context, JavaScriptObject mjJavaScriptObject,
            Controller controller) {
        super(context, R.style.Theme_CustomDialog);
        mContext = context;
        mJavaScriptObject = mjJavaScriptObject;
        mController = controller;
        newtab_insert_notice = mContext.getResources().getString(R.string.newtab_insert_notice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtab_insert_list_layout);

        mConfirmBtn = (Button) findViewById(R.id.newtab_insert_listview_confirm);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitInsertUserDefineTable();
                return;
            }
        });

        mUserInputBtn = (Button) findViewById(R.id.newtab_user_manual_input);
        mUserInputBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showUserManualInputUI();
                return;
            }
        });

        mListView = (ExpandableListView) findViewById(R.id.expandableListView);
        mListView.setGroupIndicator(null);
        mListView.setDivider(null);
        // 初始化数据
        InitData();
        // 不拦截分组点击，保持默认的展开/收起行为
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                    long id) {
                return false;
            }
        });

        // 设置ChildView的点击事件，记录选择的checkbox
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                    int childPosition, long id) {
                // A click toggles the row only if the row is not locked (its URL is already
                // stored) and either a slot is free or the box is already checked. Example: with 2
                // free slots and 2 picks, tapping a checked row still unchecks it, while tapping
                // an unchecked row shows the notice toast. Locked rows ignore clicks without any
                // message.
                if (!mListViewAdapter.checkedStatus.get(groupPosition).get(childPosition).unmodifiable
                    && (checkNumber() || ((NewTabInsertListAdapter.ViewTag) v.getTag()).mCheckBox.isChecked())) {
                    mListViewAdapter.setItemCheckBoxStatus(v, groupPosition, childPosition);

                    // Mirrors the toggle just made in the adapter: an existing key is removed, and
                    // a missing key is added.
                    if (mCheckedObj.get(groupPosition).containsKey(childPosition)) {
                        mCheckedObj.get(groupPosition).remove(childPosition);
                    } else {
                        mCheckedObj.get(groupPosition).put(childPosition, true);
                    }
                } else if (!mListViewAdapter.checkedStatus.get(groupPosition).get(childPosition).unmodifiable) {
                    new BrowserToast(mContext, newtab_insert_notice).show();
                }

                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        mListViewAdapter = new NewTabInsertListAdapter(getLayoutInflater(), mContext, mGroupData,
                mChildData);
        mListView.setAdapter(mListViewAdapter);
        // Read after the adapter is constructed, because the adapter's initSelectedMap calls
        // getUrList, which refreshes this count.
        int udRecords = mJavaScriptObject.getUserDefineTableRecords();
        restUdRecords = 10 - udRecords;

    }

    private void showUserManualInputUI() {
        dismiss();
        mJavaScriptObject.openNewTabUserManualInputUI();
    }
    
    /**
     * True only while the picks are strictly fewer than the free slots, meaning one more row may
     * be picked. Example: 3 free slots and 2 picks gives true; 3 picks gives false.
     */
    private boolean checkNumber() {
        int checkLinksCount = getCheckedObjSize();
        if (restUdRecords > checkLinksCount) {
            return true;
        }
        return false;
    }

    private void submitInsertUserDefineTable() {
        int udRecords = mJavaScriptObject.getUserDefineTableRecords();
        int checkLinksCount = getCheckedObjSize();
        // Recomputes the free slots from the cached count. Unlike checkNumber, it accepts picks
        // that exactly equal the free slots.
        int restUdRecords = 10 - udRecords;
        if (restUdRecords >= checkLinksCount) {
            String title = null;
            String url = null;
            // All inserted links share one default thumbnail, encoded once before the loop.
            String thumb = Base64.encodeToString(
                    mJavaScriptObject.drawable2byte(R.drawable.newtab_default),
                    android.util.Base64.DEFAULT);
            String starString = null;
            StringBuilder script = new StringBuilder("javascript:");

            for (int i = 0; i < mGroupData.size(); i++) {
                for (int j = 0; j < mChildData.get(i).size(); j++) {
                    // Unchecked positions have no entry and return null. Locked rows never enter
                    // mCheckedObj, so links that are already stored are not inserted again.
                    if (mCheckedObj.get(i).get(j) != null) {
                        title = mChildData.get(i).get(j).getTitle();
                        url = mChildData.get(i).get(j).getUrl();
                        mJavaScriptObject.addTableRecord(DatabaseHelper.NT_USER_DIFINED_TABLE, title,
                                url, thumb);
                        // Each inserted item's JSON gets its own addNewTabRecord call.
                        starString = mJavaScriptObject.getAdd(DatabaseHelper.NT_USER_DIFINED_TABLE,
                                title, url, thumb);
                        script.append("addNewTabRecord('").append(starString).append("');");
                    }

                }
            }
            dismiss();
            // If nothing was picked, the loaded script is just the "javascript:" prefix.
            mController.loadUrlFromContextForJs(script.toString());
        } else {
            new BrowserToast(mContext, newtab_insert_notice).show();
        }
    }

    private int getUserCheckLinksCount() {
        return mAllSelectedSize;
    }

    private void InitData() {
        // The recommended links are parsed from the bundled XML resource by ParserLinks.
        XmlPullParser parser = mContext.getResources().getXml(R.xml.recommendlinks);
        mLinks = new ParserLinks(parser).readXML();
        // 进行数据分组装配
        mAssembleData = new AssembleData(mLinks);
        mAssembleData.init();
        this.mGroupData = mAssembleData.getmGroupData();
        this.mChildData = mAssembleData.getmChildData();
        // Adds one empty map per group, so mCheckedObj.get(groupPosition) is valid for every
        // group. The inner loop only counts, leaving mAllSelectedSize equal to the total number of
        // children.
        for (int groupId = 0; groupId < mGroupData.size(); groupId++) {
            HashMap<Integer, Boolean> temp = new HashMap<Integer, Boolean>();
            for (int childId = 0; childId < mChildData.get(groupId).size(); childId++) {
                mAllSelectedSize++;
            }
            mCheckedObj.add(temp);
        }
    }

    /**
     * Adds up the map sizes across all groups, which gives the number of currently picked links.
     */
    private int getCheckedObjSize() {
        int size = 0;
        int subsize = 0;
        for (int groupId = 0; groupId < mGroupData.size(); groupId++) {
            subsize = mCheckedObj.get(groupId).size();
            size += subsize;
        }
        return size;
    }
}
