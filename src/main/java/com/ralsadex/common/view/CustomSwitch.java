/*
 * A two-state toggle View that reads its starting checked flag from layout attributes, flips on
 * every click and can also be set from code. Each state swaps the background drawable and the
 * content description. setSwitchStatus is the single path that stores the new state, updates the
 * visuals and notifies an optional OnCheckedChangeListener.
 */
package com.ralsadex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ralsadex.browser.R;

import unnamed.AttrIds;

public class CustomSwitch extends View implements View.OnClickListener {
    private boolean isChecked = false;
    //自己定义一个接口
    private OnCheckedChangeListener onCheckedChangeListener;

    public CustomSwitch(Context context) {
        this(context, null);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        //获取自己定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.customSwitch);
        // The finally block returns the TypedArray even if reading the attribute throws.
        try {
            //获取自定义属性的默认值
            isChecked = typedArray.getBoolean(0, false);

        } finally {
            typedArray.recycle();
        }
        //设置View的状态
        setSwitchStatus(isChecked);
        //设置Click监听器
        setOnClickListener(this);
    }

    //设置View的状态
    private void setSwitchStatus(boolean isChecked) {
        this.isChecked = isChecked;
        if (isChecked) {
            setBackgroundResource(R.drawable.ic_switch_on);
            setContentDescription(getResources().getString(R.string.talkback_setting_page_switch_off));
        } else {
            setBackgroundResource(R.drawable.ic_switch_off);
            setContentDescription(getResources().getString(R.string.talkback_setting_page_switch_on));
        }
        //如果接口对象不为空，那么调用接口中onCheckedChanged方法
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this.isChecked);
        }
    }

    //对外提供方法，获取当前的状态
    public boolean isChecked() {
        return isChecked;
    }

    //点击事件
    @Override
    public void onClick(View v) {
        //取反一下
        setSwitchStatus(!isChecked);
    }

    //用于代码里面的方法
    public void setChecked(boolean checked) {
        // setSwitchStatus runs only when the value actually changes, so setting the current state
        // again does not notify the listener. A click, by contrast, always toggles and always
        // notifies.
        if (checked) {
            //不相等
            if (!this.isChecked) {
                setSwitchStatus(true);
            }
        } else {
            if (this.isChecked) {
                setSwitchStatus(false);
            }
        }
    }

    //对外提供方法，给接口对象赋值
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
