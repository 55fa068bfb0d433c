package com.google.firebase.components;

/**
 * Stand-in for Firebase's component dependency error (com.google.firebase.components), which no
 * registry this build uses serves: thrown when a component's dependency cannot be satisfied.
 */
public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
