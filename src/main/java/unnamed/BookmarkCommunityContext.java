package unnamed;

import android.content.Context;

import com.ralsadex.browser.iptv.fragment.BookmarkIptvCommunityFragment;

public final class BookmarkCommunityContext extends ContextHolder {
    public final BookmarkIptvCommunityFragment communityFragment;

    public BookmarkCommunityContext(BookmarkIptvCommunityFragment bookmarkIptvCommunityFragment, Context context) {
        super(context);
        this.communityFragment = bookmarkIptvCommunityFragment;
    }
}
