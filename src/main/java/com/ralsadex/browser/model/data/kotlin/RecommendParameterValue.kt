/*
 * Names a concrete list of Item, so a whole array can be read into one type.
 */
package com.ralsadex.browser.model.data.kotlin

class RecommendParameterValue : ArrayList<Item>() {

}
