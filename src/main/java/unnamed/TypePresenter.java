/*
 * Leanback presenter: each view holder wraps an inflated category item binding, and binding
 * applies the base state before setting the title text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.ralsadex.common.databinding.BaseContentCategoryItemBinding;

/**
 * The type row of a content list: each type (a String) is one navigation item showing its text.
 */
public class TypePresenter extends ListItemStateBinder {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        BaseContentCategoryItemBinding binding = BaseContentCategoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new Presenter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The base binder runs first, so the title is set after its state is applied.
        super.onBindViewHolder(viewHolder, item);
        // String.valueOf turns a null item into "null" rather than throwing.
        BaseContentCategoryItemBinding.bind(viewHolder.view).categoryItemTitle.setTextContent(String.valueOf(item));
    }
}
