/*
 * Converts integer lists to and from JSON arrays with Gson, for example [1, 2, 3] to "[1,2,3]".
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListIntegerConverter {

    public String listToString(List<Integer> stringList) {// list to string
        return new Gson().toJson(stringList);
    }

    public List<Integer> stringToList(String s) {// string to list
        // The TypeToken keeps the Integer element type, so Gson returns Integers, not Doubles.
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        return new Gson().fromJson(s, type);
    }
}
