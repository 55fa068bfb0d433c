/*
 * An empty type with no fields or methods, held by PreRender as its sideChannel value.
 */
package com.ralsadex.browser.acr.lens.entity;

public class SideChannel {
}
