/*
 * Sorts a Throwable into one coarse ExceptionType and turns that type into a short readable label.
 * classify walks the cause chain from the outer throwable inward and returns at the first link
 * that matches a check. getExceptionDescription calls classify and maps the result to text. The
 * class holds no state.
 */
package com.ralsadex.browser.crash_tools.handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public final class ExceptionClassifier {
    
    public enum ExceptionType {
        NETWORK,
        NULL_POINTER,
        CLASS_CAST,
        ARRAY_INDEX_OUT_OF_BOUNDS,
        ILLEGAL_ARGUMENT,
        RUNTIME,
        OTHER
    }
    
    /**
     * Checks run in a fixed order on each link, and the first match wins, so the label can
     * describe a cause rather than the outer throwable.
     */
    public static ExceptionType classify(Throwable throwable) {
        if (throwable == null) {
            return ExceptionType.OTHER;
        }
        
        Throwable current = throwable;
        
        // Walk the cause chain, unwrapping reflection wrappers
        while (current != null) {
            // The network test runs first, so android.os.NetworkOnMainThreadException, a
            // RuntimeException, is reported as NETWORK because its name contains "Network", not as
            // RUNTIME.
            if (isNetworkException(current)) {
                return ExceptionType.NETWORK;
            }
            
            if (current instanceof NullPointerException) {
                return ExceptionType.NULL_POINTER;
            }
            
            if (current instanceof ClassCastException) {
                return ExceptionType.CLASS_CAST;
            }
            
            if (current instanceof ArrayIndexOutOfBoundsException) {
                return ExceptionType.ARRAY_INDEX_OUT_OF_BOUNDS;
            }
            
            // Subclasses such as NumberFormatException land here, because these specific checks
            // come before the broad RuntimeException one.
            if (current instanceof IllegalArgumentException) {
                return ExceptionType.ILLEGAL_ARGUMENT;
            }
            
            // Any other unchecked exception stops the walk here, so a RuntimeException wrapping a
            // ConnectException gives RUNTIME and its cause is never inspected.
            if (current instanceof RuntimeException) {
                return ExceptionType.RUNTIME;
            }
            
            if (current instanceof InvocationTargetException) {
                // InvocationTargetException is checked, so it reaches this step; if its target is
                // null the loop ends and OTHER is returned.
                current = ((InvocationTargetException) current).getTargetException();
                continue;
            }
            
            if (current instanceof UndeclaredThrowableException) {
                current = ((UndeclaredThrowableException) current).getUndeclaredThrowable();
                continue;
            }
            
            // For example, an IOException whose cause is an NPE moves on to that cause and yields
            // NULL_POINTER.
            current = current.getCause();
        }
        
        return ExceptionType.OTHER;
    }
    
    public static String getExceptionDescription(Throwable throwable) {
        if (throwable == null) {
            return "Unknown exception";
        }
        
        ExceptionType type = classify(throwable);
        
        switch (type) {
            case NETWORK:
                return "Network exception";
            case NULL_POINTER:
                return "Null pointer exception";
            case CLASS_CAST:
                return "Class cast exception";
            case ARRAY_INDEX_OUT_OF_BOUNDS:
                return "Array index out of bounds exception";
            case ILLEGAL_ARGUMENT:
                return "Illegal argument exception";
            case RUNTIME:
                return "Runtime exception";
            case OTHER:
            default:
                // OTHER falls back to the outer throwable's simple name; for example, a bare
                // IOException gives "IOException".
                return throwable.getClass().getSimpleName();
        }
    }
    
    /**
     * A match is either one of four known timeout or connection types, or a fully qualified class
     * name containing "Network" or "network", which includes package names. The argument must be
     * non-null; classify only passes non-null links.
     */
    private static boolean isNetworkException(Throwable throwable) {
        Throwable current = throwable;
        
        if (current instanceof ConnectException ||
            current instanceof SocketTimeoutException ||
            current instanceof UnknownHostException ||
            current instanceof TimeoutException) {
            return true;
        }
        
        String className = current.getClass().getName();
        if (className.contains("Network") || className.contains("network")) {
            return true;
        }
        
        return false;
    }
}
