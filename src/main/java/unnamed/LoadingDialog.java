package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.fragment.WebPageFragment;

public final class LoadingDialog extends Dialog implements View.OnClickListener {
    public BookmarkFolderListener listener;

    @Override
    public final void onClick(View view) {
        if (view != null) {
            if (view.getId() == R.id.btn_mkloading_exit) {
                BookmarkFolderListener bookmarkFolderListener = this.listener;
                if (bookmarkFolderListener != null) {
                    WebPageFragment.onLoadingCancelled(bookmarkFolderListener.fragment);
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
        Context context = getContext();
        SslErrorAction sslErrorAction = new SslErrorAction(9);
        CallbackHandler callbackHandler = new CallbackHandler(sslErrorAction, 0);
        sslErrorAction.inflater = new PrefixLayoutInflater(context);
        sslErrorAction.handler = new Handler(callbackHandler);
        AsyncInflater asyncInflater = AsyncInflater.INSTANCE;
        sslErrorAction.executor = asyncInflater;
        ViewModelActionConsumer viewModelActionConsumer = new ViewModelActionConsumer(this, 17);
        InflateRequest inflateRequest = (InflateRequest) asyncInflater.pool.acquire();
        if (inflateRequest == null) {
            inflateRequest = new InflateRequest();
        }
        inflateRequest.action = sslErrorAction;
        inflateRequest.layoutRes = R.layout.dialog_loading_book_mark;
        inflateRequest.callback = viewModelActionConsumer;
        try {
            asyncInflater.queue.put(inflateRequest);
        } catch (InterruptedException e) {
            ErrorLog.error("Failed to enqueue async inflate request", e);
        }
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
