/*
 * Serializable response body for the init request; it declares no fields.
 */
package com.ralsadex.ff.component.core.http.core.entity;

import java.io.Serializable;

public class InitServiceResp implements Serializable {
}
