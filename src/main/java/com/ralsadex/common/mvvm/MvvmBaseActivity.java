/*
 * Base activity that sets a data-bound layout, obtains a view model and ties the model to the
 * activity lifecycle. onCreate runs in a fixed order: window background, then layout and binding,
 * then the view model, then the loading observer, which needs the view model to exist. Subclasses
 * supply the layout id and the binding variable id, and may supply their own view model through
 * initViewModel. Language changes from CmpUtils are applied to the base context and, below Android
 * O, to the resources that getResources returns.
 */
package com.ralsadex.common.mvvm;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralsadex.browser.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.CmpUtils;
import unnamed.AppUtils2;

/**
 * @Description mvvm基类
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V mBinding;
    public VM mViewModel;

    public abstract int setLayoutId(Bundle savedInstanceState);

    public abstract int initVariableId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackGroundStyle();
        initViewDataBinding(savedInstanceState);
        if (null != mViewModel) {
            // The same model was already added in initViewDataBinding. The lifecycle registry
            // ignores a second add of an observer it already holds.
            getLifecycle().addObserver(mViewModel);
        }
        initUiMessageLiveData();
    }

    /**
     * 设置背景
     */
    public void setBackGroundStyle(){
        // The theme drawable is used only when the helper reports that it applied no background.
        if (!AppUtils2.applyBackgroundIfSupported(getWindow(), this)) {
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.portal_theme_background));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mViewModel) {
            getLifecycle().removeObserver(mViewModel);
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    /**
     * @return  初始化ViewModel方法，子类可以重写，用以自己创建ViewModel
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * 创建ViewDataBinding
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        int layoutId = setLayoutId(savedInstanceState);
        // Sets the layout as content and binds child 0 of the content root, the view it inflated.
        mBinding = DataBindingUtil.setContentView(this, layoutId);
        int bindingVariable = initVariableId();
        mViewModel = initViewModel();
        // Without a model from the subclass, the model class is read from the second type
        // argument, for example MainViewModel in MyActivity extends
        // MvvmBaseActivity<ActivityMainBinding, MainViewModel>. Only the direct superclass of the
        // concrete class is read. A raw or non-generic superclass falls back to BaseViewModel
        // itself.
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            mViewModel = (VM) createViewModel(modelClass);
        }
        getLifecycle().addObserver(mViewModel);
        if (null != mBinding) {
            // bindingVariable must be a variable id declared in the layout; otherwise setVariable
            // returns false and the model is not bound.
            mBinding.setVariable(bindingVariable, mViewModel);
        }
    }

    /**
     * 根据传入的ViewModel的Class对象创建ViewModel对象
     * @param modelClass 所需ViewModel的类型
     */
    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        // The factory creates a new instance on each call and does not store it in the activity's
        // ViewModelStore, so the model is not kept across configuration changes.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(modelClass);
    }

    private void initUiMessageLiveData() {
        // mViewModel is non-null here, because initViewDataBinding always assigns one. Each
        // loading event calls one of the two hooks below, which do nothing unless a subclass
        // overrides them.
        mViewModel.getUiMessageLiveData().getLoadingEvent().observe(this, show -> {
            if (show) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
    }

    public void showLoading() {
    }

    public void dismissLoading() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // If the language change returns no context, the original context is attached unchanged.
        Context context = CmpUtils.changeLanguage(newBase);
        if(context!=null) {
            super.attachBaseContext(context);
        }else{
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources;
        // Below Android O, resources come from a language-adjusted application context rather than
        // from this activity. On O and later, the activity's own resources are returned as they
        // are.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Context appContext = getApplicationContext();
            Context newContext = CmpUtils.changeLanguage(appContext);
            if(newContext!=null) {
                resources = newContext.getResources();
            }else{
                resources = super.getResources();
            }
        }else{
            resources = super.getResources();
        }
        return resources;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Factories get empty creation extras, so none of them receives application or saved-state
        // data through this route.
        return CreationExtras.Empty.INSTANCE;
    }
}
