package unnamed;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Lambda;

public final class DomainLinkMatcher extends Lambda {
    public final Pattern domainPattern;

    public DomainLinkMatcher() {
        super(0);
        // Two-part suffixes come before com and net, so example.com.cn matches as a whole.
        domainPattern = Pattern.compile("\\b((www\\.)?[a-zA-Z0-9-]+\\.(com\\.cn|net\\.cn|gov\\.cn|org\\.nz|org\\.cn|com|tv|ru|lu|run|br|biz|me|club|net))\\b");
    }
}
