/*
 * Groups a flat list of Link objects by the string each returns from getType(). It produces two
 * parallel structures: the distinct type names in first-seen order, and for each group index a map
 * from 0-based child position to the matching links in their input order. Call init() before
 * either getter; until then both return null. Example: links L1(type A), L2(B), L3(A) give groups
 * [A, B] and children [{0:L1, 1:L3}, {0:L2}].
 */
package com.ralsadex.browser.newtab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AssembleData {

    // 组装分组后的Data
    private ArrayList<String> mGroupData;
    // 组装分组后子节点的Data
    private List<HashMap<Integer, Link>> mChildData;
    // 构造的时候传入Link
    private List<Link> mLinks;

    /**
     * @param linkInfos
     *            待分组的Link列表
     */
    public AssembleData(List<Link> linkInfos) {
        super();
        this.mLinks = linkInfos;
    }

    /**
     * 组装数据
     */
    public void init() {
        // 创建一个最外围的组数据(ArrayList<String>)
        ArrayList<String> mGroupData = new ArrayList<String>();
        // 创建一个二级的数据(List<HashMap<Integer,Link>>
        List<HashMap<Integer, Link>> mTenchildData = new ArrayList<HashMap<Integer, Link>>();
        // 获取分组列表
        ArrayList<String> mList = getGroupData();

        // Each group scans every link, so the cost is groups × links; a link appears only under
        // the group whose name equals its type.
        for (int i = 0; i < mList.size(); i++) {
            // m restarts at 0 for each group, so the keys form 0..n-1. The dialog and the adapter
            // rely on this when they look children up with get(childPosition).
            int m = 0;
            // 创建一个最外围的对象String
            mGroupData.add(mList.get(i));
            // 创建二级Link对象连接List
            HashMap<Integer, Link> temp = new HashMap<Integer, Link>();
            for (int j = 0; j < mLinks.size(); j++) {
                if (mLinks.get(j).getType().equals(mList.get(i))) {
                    // 得到的结果集是二维的
                    temp.put(m++, mLinks.get(j));
                }
            }
            // 在二维数组中添加分组索引i一级的Link的HashMap
            mTenchildData.add(i, temp);
        }

        // The fields are assigned only here, so a second init() call replaces them with fresh
        // lists rather than appending.
        this.mGroupData = mGroupData;
        this.mChildData = mTenchildData;
    }

    /**
     * 得到分组数据
     * 
     * @return
     */
    public ArrayList<String> getmGroupData() {
        return mGroupData;
    }

    /**
     * 得到分组要求的Child对象信息
     * 
     * @return
     */
    public List<HashMap<Integer, Link>> getmChildData() {
        return mChildData;
    }

    /**
     * 创建组对象并进行初始化
     * 
     * @return
     */
    private ArrayList<String> getGroupData() {
        ArrayList<String> mList = new ArrayList<String>();
        for (int i = 0; i < mLinks.size(); i++) {
            mList.add(mLinks.get(i).getType());
        }
        // Collects the type of every link, duplicates included, and then reduces the list to its
        // first occurrences.
        return (removeDuplicateWithOrder(mList));
    }

    /**
     * ArrayList 去掉重复数据同时保证顺序
     * 
     * @return 返回最终的ArrayList<String>
     */
    public ArrayList<String> removeDuplicateWithOrder(ArrayList<String> arrayList) {
        Set<String> set = new HashSet<String>();
        ArrayList<String> newList = new ArrayList<String>();
        for (Iterator<String> iter = arrayList.iterator(); iter.hasNext();) {
            String element = iter.next();
            // Set.add returns false for a value it already holds, so only the first occurrence of
            // each type reaches newList, and the original order is kept.
            if (set.add(element)) {
                newList.add(element);
            }
        }
        // The caller's list is overwritten in place, and the same instance is returned rather than
        // a new one.
        arrayList.clear();
        arrayList.addAll(newList);
        return arrayList;
    }

}
