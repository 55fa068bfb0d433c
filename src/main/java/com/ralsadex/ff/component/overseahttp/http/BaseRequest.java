/*
 * Declares an empty request base type with no fields or methods.
 */
package com.ralsadex.ff.component.overseahttp.http;

public class BaseRequest {
}
