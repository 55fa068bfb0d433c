/*
 * Holds seven untyped fields that its three constructors fill for unrelated uses. The Context
 * constructor builds a tooltip view and its window layout parameters. The seven-provider
 * constructor stores providers that get reads on each call to build a new mj. The six-argument
 * constructor stores its sources and a value from qi4.d. get casts the fields as the
 * seven-provider constructor set them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralsadex.browser.R;

import java.util.concurrent.Executor;

public final class kr3 implements dx0 {
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object w;
    public final Object a;
    public final Object b;
    public final Object c;

    public kr3(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        d = params;
        e = new Rect();
        f = new int[2];
        w = new int[2];
        this.a = context;
        View view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
        b = view;
        c = (TextView) view.findViewById(R.id.message);
        params.setTitle(kr3.class.getSimpleName());
        params.packageName = context.getPackageName();
        // 1002 is TYPE_APPLICATION_SUB_PANEL, -2 is WRAP_CONTENT and -3 is
        // PixelFormat.TRANSLUCENT.
        params.type = 1002;
        params.width = -2;
        params.height = -2;
        params.format = -3;
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so the tooltip window takes
        // neither focus nor touches.
        params.flags = 24;
    }

    @Override
    public Object get() {
        Context context = (Context) ((hp2) a).get();
        k52 source = (k52) ((hp2) b).get();
        mz2 store = (mz2) ((hp2) c).get();
        // d is the one field read through bs0 instead of hp2.
        bs0 dependency = (bs0) ((bs0) d).get();
        Executor executor = (Executor) ((hp2) e).get();
        mz2 secondStore = (mz2) ((hp2) f).get();
        // Both objects are created fresh with fixed arguments on every call, so each result gets
        // its own pair.
        z52 firstTagged = new z52(22);
        oe5 secondTagged = new oe5(20);
        mz2 thirdStore = (mz2) ((hp2) w).get();
        mj result = new mj();
        result.a = context;
        result.b = source;
        result.c = store;
        result.d = dependency;
        result.e = executor;
        result.f = secondStore;
        result.g = firstTagged;
        result.h = secondTagged;
        result.i = thirdStore;
        return result;
    }

    public kr3(hp2 contextProvider, hp2 sourceProvider, hp2 storeProvider, bs0 dependencyProvider, hp2 executorProvider, hp2 secondStoreProvider, hp2 thirdStoreProvider) {
        this.a = contextProvider;
        this.b = sourceProvider;
        this.c = storeProvider;
        this.d = dependencyProvider;
        this.e = executorProvider;
        this.f = secondStoreProvider;
        this.w = thirdStoreProvider;
    }

    public kr3(j91 source, j91 provider1, j91 provider2, j91 provider3, cs0 provider4, cs0 provider5) {
        // Runs before the other fields are assigned, and gc4 receives this, so nothing reached
        // during this call may read them yet.
        w = qi4.d(150, new gc4(this));
        this.a = source;
        this.b = provider1;
        this.c = provider2;
        this.d = provider3;
        this.e = provider4;
        this.f = provider5;
    }
}
