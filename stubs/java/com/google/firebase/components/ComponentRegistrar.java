package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for Firebase's component registrar interface (com.google.firebase.components), which no
 * registry this build uses serves: a library module lists the components it contributes.
 */
public interface ComponentRegistrar {
    /**
     * A raw List here, where Firebase's interface returns List<Component<?>>.
     */
    List getComponents();
}
