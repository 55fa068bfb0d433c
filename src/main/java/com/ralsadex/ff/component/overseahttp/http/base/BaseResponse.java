/*
 * Declares an empty public class with no fields or methods, so it carries no response data of its
 * own.
 */
package com.ralsadex.ff.component.overseahttp.http.base;

public class BaseResponse {
}
