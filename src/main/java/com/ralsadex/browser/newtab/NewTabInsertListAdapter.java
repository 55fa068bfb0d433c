/*
 * Renders groups and children for the insert dialog's ExpandableListView and keeps a CheckedState
 * for each child. At construction it asks the shared JavaScriptObject for the URLs already stored
 * in the user-defined table; children with a matching URL start checked and locked, and are drawn
 * with a distinct checkbox background. Every bound row gets a new ViewTag as its tag, which the
 * dialog's child-click handler reads to toggle the checkbox. A JavaScriptObject must have been
 * constructed before this adapter, or the static lookup returns null.
 */
package com.ralsadex.browser.newtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewTabInsertListAdapter extends BaseExpandableListAdapter {

    private List<String> mGroupData = new ArrayList<String>();
    private List<HashMap<Integer, Link>> mChildData = new ArrayList<HashMap<Integer, Link>>();
    // 保存子项目的选择状态
    public List<HashMap<Integer, CheckedState>> checkedStatus;
    LayoutInflater mInflater;

    public NewTabInsertListAdapter(LayoutInflater mInflater, Context mcontext, List<String> mGroup,
            List<HashMap<Integer, Link>> mChild) {
        super();
        this.mInflater = mInflater;
        this.checkedStatus = new ArrayList<HashMap<Integer, CheckedState>>();
        this.mGroupData = mGroup;
        this.mChildData = mChild;
        initSelectedMap();
    }

    public void initSelectedMap() {
        int groupId = 0;
        int childId = 0;
        JavaScriptObject jScriptObject = JavaScriptObject.getJavaScriptObjectInstance();
        // Calling getUrList also refreshes the stored row count that the dialog reads right after
        // this adapter is built.
        ArrayList<String> urlList = jScriptObject.getUrList();
        for (groupId = 0; groupId < mGroupData.size(); groupId++) {
            HashMap<Integer, CheckedState> mChildCheck = new HashMap<Integer, CheckedState>();
            for (childId = 0; childId < mChildData.get(groupId).size(); childId++) {
                CheckedState mChildCheckState = new CheckedState();
                // The match is exact string equality, so URLs that differ only in case or in a
                // trailing slash count as not yet stored.
                if (urlList.contains(mChildData.get(groupId).get(childId).getUrl())) {
                    mChildCheckState.checked = true;
                    mChildCheckState.unmodifiable = true;
                    mChildCheck.put(childId, mChildCheckState);
                } else {
                    mChildCheckState.checked = false;
                    mChildCheckState.unmodifiable = false;
                    mChildCheck.put(childId, mChildCheckState);
                }

            }

            checkedStatus.add(mChildCheck);
        }
    }

    /**
     * checked holds the box state to show when the row is bound. unmodifiable marks a link whose
     * URL is already stored, which the dialog never lets the user toggle.
     */
    class CheckedState {
        public boolean checked;
        public boolean unmodifiable;
    }

    public class ViewTag {
        public CheckBox mCheckBox;
        public TextView mTextView;
        public ImageView mIcon;
    }

    // 设置数据（这里我们也可以用构造器传入的方式）
    public void setListViewData(List<String> mGroup, List<HashMap<Integer, Link>> mChild) {
        this.mGroupData = mGroup;
        this.mChildData = mChild;
    }

    // 更改checkbox的状态
    public void setItemCheckBoxStatus(View mView, int groupPosition, int childPostion) {
        // 改变CheckBox的状态
        ViewTag holder = (ViewTag) mView.getTag();
        // The toggled state is copied into checkedStatus so that getChildView restores it when the
        // row is rebound or recycled.
        holder.mCheckBox.toggle();
        checkedStatus.get(groupPosition).get(childPostion).checked = holder.mCheckBox.isChecked();

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // 子项目渲染
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // A new ViewTag is made on every bind, even for a reused view, and replaces the old tag,
        // so the tag always points at this row's widgets.
        ViewTag mVobj = new ViewTag();
        View v = null;
        if (convertView != null) {
            v = convertView;
        } else {
            v = mInflater.inflate(R.layout.newtab_insert_listview_item, null);
        }
        mVobj.mTextView = (TextView) v.findViewById(R.id.newtab_insert_listview_item_name);
        mVobj.mCheckBox = (CheckBox) v.findViewById(R.id.newtab_insert_listview_item_checkbox);
        // Background and checked state come from checkedStatus rather than from the recycled view,
        // so a reused row does not carry over another row's check.
        if (checkedStatus.get(groupPosition).get(childPosition).unmodifiable) {
            mVobj.mCheckBox
                    .setBackgroundResource(R.drawable.listview_checkbox_check_unmodifiable);
        } else {
            mVobj.mCheckBox.setBackgroundResource(R.drawable.listview_checkbox);
        }
        mVobj.mCheckBox.setChecked(checkedStatus.get(groupPosition).get(childPosition).checked);

        // mChildData的第二个下标包含的信息
        mVobj.mTextView.setText(mChildData.get(groupPosition).get(childPosition).getTitle());
        v.setTag(mVobj);

        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {

        ViewTag mVobj = new ViewTag();
        View v = null;
        if (convertView != null)
            v = convertView;
        else
            v = mInflater.inflate(R.layout.newtab_insert_listview_group_item, null);

        // Even and odd group positions get alternating background selectors.
        if (groupPosition % 2 == 0)
            v.setBackgroundResource(R.drawable.newtab_listview_group_item_bkground_even_selector);
        else
            v.setBackgroundResource(R.drawable.newtab_listview_group_item_bkground_odd_selector);

        mVobj.mTextView = (TextView) v.findViewById(R.id.newtab_insert_listview_group_name);
        mVobj.mTextView.setText(mGroupData.get(groupPosition));
        mVobj.mIcon = (ImageView) v.findViewById(R.id.newtab_insert_listview_group_icon);
        v.setTag(mVobj);
        // The group icon follows the expanded state passed in each time the row is bound.
        if (isExpanded)
            // 更改分组图标状态，展开
            mVobj.mIcon.setImageResource(R.drawable.listview_group_icon_on);
        else
            // 更改分组图标状态，收起
            mVobj.mIcon.setImageResource(R.drawable.listview_group_icon_off);

        return v;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not reported as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable, or the dialog's OnChildClickListener would not fire.
        return true;
    }

}
