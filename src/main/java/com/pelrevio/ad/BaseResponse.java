/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrevio.ad;

public class BaseResponse {
}
