/*
 * A leanback Presenter that inflates one complaint-item layout per row and binds a
 * PlayRecComplaintBean to it. The bean's checked flag is the only state: binding copies it to the
 * row and its status view, and a click flips the flag and then copies it again, so a rebound row
 * shows the last choice. Unbinding drops the listener so a recycled row cannot toggle a bean it no
 * longer shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.ralsadex.browser.model.data.web.PlayRecComplaintBean;
import com.ralsadex.browser.portal.browse.databinding.LayoutComplaintItemBinding;

/**
 * Rows of the web player's lists; kind 1 is a reason of the complaint dialog: its text and a tick
 * box that a click toggles, with the bean's checked state kept in step.
 */
public final class PresenterSelector extends Presenter {
    public final int kind;

    public PresenterSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutComplaintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        PlayRecComplaintBean bean = (PlayRecComplaintBean) item;
        // bind() looks the views up again on the recycled row; no binding is kept between calls.
        LayoutComplaintItemBinding binding = LayoutComplaintItemBinding.bind(viewHolder.view);
        binding.itemTitle.setText(bean.getDesc());
        viewHolder.view.setSelected(bean.getChecked());
        binding.itemStatus.setSelected(bean.getChecked());
        viewHolder.view.setOnClickListener(v -> {
            bean.setChecked(!bean.getChecked());
            v.setSelected(bean.getChecked());
            binding.itemStatus.setSelected(bean.getChecked());
        });
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        viewHolder.view.setOnClickListener(null);
    }
}
