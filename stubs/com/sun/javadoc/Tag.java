/*
 * Stand-in for com.sun.javadoc.Tag of the old doclet API, which JDK 17 no longer has. Written from
 * what sellatix.cms.xml.TypeInfoDoclet calls, with only those members; docletadapter.OldDocletAdapter
 * gives these interfaces to it from the JDK's jdk.javadoc doclet API.
 */
package com.sun.javadoc;

public interface Tag {

    /** The tag name with its '@', e.g. "@label". */
    String name();

    /** The text after the tag name. */
    String text();
}
