/*
 * Gives Gson the generic map-of-JsonElement type used to parse saved consent JSON.
 */
package com.ralsadex.ff.component.oversea.model;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class LocalConsentMapType extends TypeToken<Map<String, ? extends JsonElement>> {
}
