/*
 * Layout parameters for children of a CoordinatorLayout, holding keyline, anchor, inset-edge and
 * dodge settings plus a per-child behavior. The XML constructor reads these from styled
 * attributes. When a behavior class name is given, it turns that name into a full class name,
 * builds the behavior through a per-thread constructor cache shared with CoordinatorLayout, and
 * then calls onAttachedToLayoutParams on it. The other constructors copy only the superclass
 * fields, so each child starts with a new rect and default values for everything else.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect rect;
    public CoordinatorBehavior behavior;
    /**
     * True whenever the behavior attribute is present, even if its name is empty and behavior
     * stays null.
     */
    public boolean behaviorResolved = false;
    public boolean didBlockInteraction;
    public boolean didAcceptNestedScroll;
    public View anchorView;
    public int keyline = 0;
    public int anchorGravity = 0;
    public int insetEdge = -1;
    public int insetEdgeFlags;
    public int anchorId = View.NO_ID;
    public int anchorIndex;
    public View dodgeView;
    public int dodgeInsetEdges = 0;
    public int dodgeGravity = 0;
    
    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.rect = new Rect();

        // The numeric indices below must follow the order of the CoordinatorLayoutAttrs.LAYOUT
        // array.
        final TypedArray a = context.obtainStyledAttributes(attrs, CoordinatorLayoutAttrs.LAYOUT);
        this.keyline = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, View.NO_ID);
        this.anchorGravity = a.getInteger(2, 0);
        this.insetEdge = a.getInteger(6, -1);
        this.dodgeInsetEdges = a.getInt(5, 0);
        this.dodgeGravity = a.getInt(4, 0);
        this.behaviorResolved = a.hasValue(3);
        if (this.behaviorResolved) {
            String name = a.getString(3);
            CoordinatorBehavior parsed = null;
            if (!TextUtils.isEmpty(name)) {
                // Resolve a relative or unqualified class name to a full one
                if (name.startsWith(".")) {
                    // Example: ".MyBehavior" in package com.example.app becomes
                    // "com.example.app.MyBehavior".
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(packageName)) {
                        name = packageName + "." + name;
                    }
                }
                try {
                    // The constructor cache is per thread and keyed by full class name, so each
                    // class is looked up by reflection once per thread.
                    ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        constructor = context.getClassLoader().loadClass(name)
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    // The behavior is built with the same context and attribute set as these
                    // params.
                    parsed = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure while loading, looking up or constructing the class goes to
                    // ErrorHelper.rethrowAsRuntime with the class name in the message.
                    ErrorHelper.rethrowAsRuntime("Could not inflate Behavior subclass ".concat(name), e);
                    throw null;
                }
            }
            this.behavior = parsed;
        }
        // Recycled only after every value, including the behavior name, has been read.
        a.recycle();

        // Runs only when a behavior was actually built, after its constructor has finished.
        if (this.behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);

        this.rect = new Rect();
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);

        this.rect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);

        this.rect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);

        this.rect = new Rect();
    }

    /**
     * Type 0 returns didBlockInteraction, type 1 returns didAcceptNestedScroll, and any other
     * value returns false.
     */
    public boolean isTouchTypeFlagged(int type) {
        switch (type) {
            case 0: return this.didBlockInteraction;
            case 1: return this.didAcceptNestedScroll;
        }
        return false;
    }
}
