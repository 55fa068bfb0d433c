package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.ralsadex.browser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingDialog extends Dialog implements View.OnClickListener {
    /** Run when the exit button is pressed (the bookmark page cancels its import there). */
    public Function0<Unit> pageHolder;

    @Override
    public final void onClick(View view) {
        if (view != null) {
            if (view.getId() == R.id.btn_mkloading_exit) {
                if (pageHolder != null) {
                    pageHolder.invoke();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        // The content is inflated off the main thread and set when ready; its exit button cancels.
        new AsyncLayoutInflater(getContext()).inflate(R.layout.dialog_loading_book_mark, null,
                (view, resid, parent) -> {
                    setContentView(view);
                    View exit = view.findViewById(R.id.btn_mkloading_exit);
                    if (exit != null) {
                        exit.setOnClickListener(this);
                    }
                });
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
