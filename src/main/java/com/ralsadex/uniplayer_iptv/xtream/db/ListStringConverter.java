/*
 * Converts string lists to and from JSON arrays with Gson, for example [a, b] to "[\"a\",\"b\"]".
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListStringConverter {

    public String listToString(List<String> stringList) {// list to string
        return new Gson().toJson(stringList);
    }

    public List<String> stringToList(String s) {// string to list
        // The anonymous TypeToken subclass keeps List<String> despite erasure.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return new Gson().fromJson(s, type);
    }
}
