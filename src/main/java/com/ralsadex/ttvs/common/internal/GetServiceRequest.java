/*
 * Parcelable request for a service, carrying the service name, a version, a package name, extras
 * and an account under safe-parcel indexes 2, 3, 4, 7 and 8.
 */
package com.ralsadex.ttvs.common.internal;

import android.accounts.Account;
import android.os.Bundle;

import org.ralsadex.safeparcel.AutoSafeParcelable;
import org.ralsadex.safeparcel.SafeParcelable;

/**
 * 请求服务实例时携带的信息.
 */
public class GetServiceRequest extends AutoSafeParcelable {

	/**
	 * 服务名称
	 */
	@SafeParcelable.Field(2)
	public final String serviceName;

	/**
	 * TTVS的版本号
	 */
	@SafeParcelable.Field(3)
	public int ttvsVersion;

	/**
	 * 包名
	 */
	@SafeParcelable.Field(4)
	public String packageName;

	/**
	 * 其他请求参数
	 */
	@SafeParcelable.Field(7)
	public Bundle extras;

	/**
	 * 账户
	 */
	@SafeParcelable.Field(8)
	public Account account;


	public GetServiceRequest() {
		this.serviceName = "";
		this.ttvsVersion = 19420000;
	}

	public GetServiceRequest(String serviceName) {
		this.serviceName = serviceName;
		// Both constructors set the same default version, so the only difference between them is
		// serviceName.
		this.ttvsVersion = 19420000;
	}

	@Override
	public String toString() {
		// packageName is quoted while serviceName is not, and extras and account appear only when
		// non-null, e.g. GetServiceRequest{serviceName=x, ttvsVersion=19420000,
		// packageName='null'} when nothing else is set.
		return "GetServiceRequest{" + "serviceName=" + serviceName + ", ttvsVersion=" + ttvsVersion + ", packageName='"
				+ packageName + '\'' + (extras == null ? "" : ", extras=" + extras) + (account != null ? ", account=" + account : "")
				+ '}';
	}
}
