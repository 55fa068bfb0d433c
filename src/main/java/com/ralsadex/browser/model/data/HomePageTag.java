/*
 * Describes one home page column or recommendation tile: ids, name and title text, icons for the
 * normal and selected states, a bottom image, and values for how it plays, shows and rotates. Tags
 * sort by their order field through compareTo. clone makes a field-by-field copy, so a tag can be
 * changed without touching the one it came from.
 */
package com.ralsadex.browser.model.data;

public class HomePageTag implements Comparable<HomePageTag>, Cloneable {
    /**
     * Held as a long; setId has both int and long overloads, and an int argument is simply
     * widened.
     */
    private long id;
    //栏目编号
    private String recomId;
    //栏目名
    private String name;
    //栏目标题
    private String title;
    //备注
    private String remark;
    //栏目优先级
    private int order;
    //栏目展示icon
    private String beforeIcon;
    //已选中视图
    private String afterIcon;
    /**
     * showTitle here is text, unlike the int showTitle in HomeChannel.
     */
    private String showTitle;
    //底部图标
    private String bottomPhoto;
    //跳转类型
    private int playType;
    private String actionUrl;
    private int showType;
    private int rotation;
    private String size;


    /**
     * Object.clone copies each field into a new HomePageTag, and because the class declares
     * Cloneable the call does not throw. Every field is a primitive or a String, and String values
     * cannot change, so a setter called on the copy never affects the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns -1, 0 or 1 from a direct comparison of order rather than a subtraction: order 2
     * against 7 gives -1, 7 against 2 gives 1, and equal orders give 0.
     */
    @Override
    public int compareTo(HomePageTag pageTag) {
        int i = 0;
        if(this.order < pageTag.order){
            i = -1;
        }else if(this.order > pageTag.getOrder()){
            i = 1;
        }
        return i;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAfterIcon() {
        return afterIcon;
    }

    public String getBeforeIcon() {
        return beforeIcon;
    }

    public String getBottomPhoto() {
        return bottomPhoto;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getPlayType() {
        return playType;
    }

    public String getRecomId() {
        return recomId;
    }

    public String getRemark() {
        return remark;
    }

    public int getRotation() {
        return rotation;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getShowType() {
        return showType;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAfterIcon(String afterIcon) {
        this.afterIcon = afterIcon;
    }

    public void setBeforeIcon(String beforeIcon) {
        this.beforeIcon = beforeIcon;
    }

    public void setBottomPhoto(String bottomPhoto) {
        this.bottomPhoto = bottomPhoto;
    }

    /**
     * Widens the int into the long id field; the setId(long) overload further down stores a long
     * directly.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setRecomId(String recomId) {
        this.recomId = recomId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * recomId is printed without quotes, unlike the other text fields.
     */
    @Override
    public String toString() {
        return "HomePageTag{" +
                "id=" + id +
                ", recomId=" + recomId +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", order=" + order +
                ", beforeIcon='" + beforeIcon + '\'' +
                ", afterIcon='" + afterIcon + '\'' +
                ", showTitle='" + showTitle + '\'' +
                ", bottomPhoto='" + bottomPhoto + '\'' +
                ", playType=" + playType +
                ", actionUrl='" + actionUrl + '\'' +
                ", showType=" + showType +
                ", rotation=" + rotation +
                ", size='" + size + '\'' +
                '}';
    }

    public void setId(long id) { this.id = id; }
}
