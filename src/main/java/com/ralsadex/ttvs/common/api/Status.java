/*
 * Parcelable request status with two shared instances, SUCCESS and FAILURE; CREATOR, built from
 * the class, is how Android rebuilds instances from a Parcel.
 */
package com.ralsadex.ttvs.common.api;

import android.os.Parcelable;

import org.ralsadex.safeparcel.AutoSafeParcelable;

/**
 * 请求响应状态
 */
public final class Status extends AutoSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new AutoSafeParcelable.SafeParcelCreator<>(Status.class);
    /**
     * 请求处理成功
     */
    public static final Status SUCCESS = new Status(0);

    /**
     * 请求处理失败
     */
    public static final Status FAILURE = new Status(8);

    public Status() {}

    // 状态码不会被保存
    public Status(int statusCode) {}
}
