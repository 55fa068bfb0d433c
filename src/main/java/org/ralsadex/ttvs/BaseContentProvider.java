/*
 * Content provider base whose subclasses can ask whether the "weather" module is enabled.
 */
package org.ralsadex.ttvs;

import android.content.ContentProvider;

import helper.config.module.ModuleConfig;

public abstract class BaseContentProvider extends ContentProvider {
    public boolean isModuleEnabled() {
        return ModuleConfig.isEnabled("weather");
    }
}
