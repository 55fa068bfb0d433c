/*
 * A subclass supplies the layout id and the binding variable id, and may supply its own view
 * model. Otherwise one is made from the second type argument through a ViewModelProvider scoped to
 * the fragment. showLoading and dismissLoading are empty hooks for subclasses to fill. onDestroy
 * undoes the observer registration and the binding.
 */
package com.ralsadex.common.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description mvvm Fragment基类: the fragment counterpart of MvvmBaseActivity. It inflates the
 * layout through data binding, creates the view model, lets it observe the fragment's lifecycle,
 * hands it to the binding and shows or hides loading on its loading event.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V mBinding;
    public VM mViewModel;

    /**
     * Its id goes to DataBindingUtil.inflate without attaching to container, since onCreateView
     * must return an unattached view.
     */
    public abstract int setLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * The binding variable id that receives mViewModel.
     */
    public abstract int initVariableId();

    /**
     * @return 初始化ViewModel方法，子类可以重写，用以自己创建ViewModel
     */
    public VM initViewModel() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, setLayoutId(inflater, container, savedInstanceState), container, false);
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            // As in MvvmBaseActivity, index 1 is the VM type argument of the direct superclass.
            if (type instanceof ParameterizedType) {
                // For example, HomeFragment extends BaseMvvmFragment<FragmentHomeBinding,
                // HomeViewModel> yields HomeViewModel. A class one level further down reads its
                // own parent's type arguments instead.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            mViewModel = (VM) createViewModel(modelClass);
        }
        // Added once the view model exists, so its lifecycle hooks follow the fragment's
        // lifecycle.
        getLifecycle().addObserver(mViewModel);
        mBinding.setVariable(initVariableId(), mViewModel);
        // Observed with the view's lifecycle owner, so the observer ends with the view and each
        // new view registers again.
        mViewModel.getUiMessageLiveData().getLoadingEvent().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        return mBinding.getRoot();
    }

    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        // Scoped to this fragment: asking for the same class twice gives the same instance while
        // the fragment lives.
        return new ViewModelProvider(this).get(modelClass);
    }

    public void showLoading() {
    }

    public void dismissLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            getLifecycle().removeObserver(mViewModel);
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
