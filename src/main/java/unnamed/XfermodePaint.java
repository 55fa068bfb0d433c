/*
 * A Paint whose classId decides whether setTextLocales is honoured.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class XfermodePaint extends Paint {
    /**
     * 0 makes setTextLocales a no-op; any other value passes the locales on to Paint.
     */
    public final int classId;

    private final void ignoreLocales(LocaleList localeList) {
    }

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, and the given mode is installed as a PorterDuffXfermode.
     */
    public XfermodePaint(PorterDuff.Mode mode) {
        super(1);
        this.classId = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Plain Paint with no flags. classId 0 means text locales are ignored.
     */
    public XfermodePaint() {
        this.classId = 0;
    }

    /**
     * With classId 0 the call returns without passing on, so the paint keeps its current text
     * locales.
     */
    @Override
    public final void setTextLocales(LocaleList localeList) {
        switch (this.classId) {
            case 0:
                return;
            default:
                super.setTextLocales(localeList);
                return;
        }
    }

    /**
     * The only constructor that picks classId, and it passes i to Paint as its flags.
     */
    public XfermodePaint(int i, int i1) {
        super(i);
        this.classId = i1;
    }
}
