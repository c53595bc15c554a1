/*
 * Subclasses turn raw response text into a typed result of T.
 */
package com.talrira.base;

public abstract class ResponseParser<T> {
    public ResponseParser() {
        super();
    }

    public abstract T parse(String text);
}
