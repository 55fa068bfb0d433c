/*
 * Read-only model: its fields are private and it has only getters, so values arrive through
 * reflective JSON parsing. Each getter returns null when its key was absent.
 */
package com.ralsadex.browser.bean;

import java.util.List;

/**
 * A deep link as JSON (BrowserUtils.jumpByDeepLink): the intent's action, component, data URI
 * and typed extras, and whether it starts an activity.
 */
public class ActionUrl {
    private String action;
    private String packageName;
    private String className;
    private String data;
    private String behavior;
    /**
     * Null when the JSON has no extra key. Every entry keeps its value as text, whatever its type
     * says, so the reader converts it.
     */
    private List<DataExtraMap> extra;

    public String getAction() {
        return action;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public String getData() {
        return data;
    }

    public String getBehavior() {
        return behavior;
    }

    public List<DataExtraMap> getExtra() {
        return extra;
    }

    /**
     * One extra: its type ("string", "int" or "boolean"), key and value as text.
     */
    public static class DataExtraMap {
        /**
         * type is a plain string, not an enum, so an unknown type name still parses.
         */
        private String type;
        private String key;
        private String value;

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
