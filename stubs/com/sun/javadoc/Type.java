/*
 * Stand-in for com.sun.javadoc.Type of the old doclet API, which JDK 17 no longer has. Written from
 * what sellatix.cms.xml.TypeInfoDoclet calls, with only those members; docletadapter.OldDocletAdapter
 * gives these interfaces to it from the JDK's jdk.javadoc doclet API.
 */
package com.sun.javadoc;

public interface Type {

    /** The class or interface of the type (of its elements for an array), or null for primitives. */
    ClassDoc asClassDoc();

    /** "[]" once per array dimension, "" for no array. */
    String dimension();
}
