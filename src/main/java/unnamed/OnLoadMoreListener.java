/*
 * Single-method callback whose onLoadMore receives a LayoutProvider.
 */
package unnamed;

public interface OnLoadMoreListener {
    void onLoadMore(LayoutProvider layout);
}
