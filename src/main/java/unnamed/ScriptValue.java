/*
 * Contract for script interpreter values: conversion to boolean, number and string, copying, key
 * iteration and named method calls that receive the interpreter and arguments. It also provides
 * shared constants for undefined, null, the continue/break/return signals, both booleans and the
 * empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    ScriptValue call(String methodName, ServiceDispatcher interpreter, ArrayList args);

    ScriptValue copy();

    Iterator keyIterator();

    Boolean toBoolean();

    Double toNumber();

    String toStringValue();

    UndefinedValue UNDEFINED = new UndefinedValue();
    NullValue NULL = new NullValue();
    ControlSignal CONTINUE = new ControlSignal("continue");
    ControlSignal BREAK = new ControlSignal("break");
    ControlSignal RETURN = new ControlSignal("return");
    BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
    BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
    StringValue EMPTY = new StringValue("");
}
