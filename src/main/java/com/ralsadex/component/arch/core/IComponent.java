/*
 * Two calls with no results: attach receives the application and a string-to-string map, and
 * detach takes no arguments.
 */
package com.ralsadex.component.arch.core;

import android.app.Application;

import java.util.Map;

/** A component implementation: attached once with the application when it is first looked up. */
public interface IComponent {
    void attach(Application application, Map<String, String> map);

    void detach();
}
