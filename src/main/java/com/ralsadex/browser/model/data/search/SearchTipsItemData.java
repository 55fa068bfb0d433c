/*
 * Pairs an int view type with a local tip reference and a media prompt reference; both references
 * start null and are set independently.
 */
package com.ralsadex.browser.model.data.search;

public class SearchTipsItemData {
    /**
     * Nothing in this class ties viewType to which reference is set, so callers must keep them
     * consistent.
     */
    private int viewType;
    private LocalTipData localTipData;
    private MediaPromptVO mediaPromptVO;

    public LocalTipData getLocalTipData() {
        return localTipData;
    }

    public MediaPromptVO getMediaPromptVO() {
        return mediaPromptVO;
    }

    public int getViewType() {
        return viewType;
    }

    public void setLocalTipData(LocalTipData localTipData) {
        this.localTipData = localTipData;
    }

    public void setMediaPromptVO(MediaPromptVO mediaPromptVO) {
        this.mediaPromptVO = mediaPromptVO;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
