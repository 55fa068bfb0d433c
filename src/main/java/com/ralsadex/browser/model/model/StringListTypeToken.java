/*
 * Subclasses Gson's TypeToken so the List<String> element type survives erasure for parsing.
 */
package com.ralsadex.browser.model.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
}
