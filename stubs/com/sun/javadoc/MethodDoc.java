/*
 * Stand-in for com.sun.javadoc.MethodDoc of the old doclet API, which JDK 17 no longer has. Written from
 * what sellatix.cms.xml.TypeInfoDoclet calls, with only those members; docletadapter.OldDocletAdapter
 * gives these interfaces to it from the JDK's jdk.javadoc doclet API.
 */
package com.sun.javadoc;

public interface MethodDoc {

    String name();

    /** E.g. "pkg.Class.method". */
    String qualifiedName();

    ClassDoc containingClass();

    boolean isPublic();

    boolean isStatic();

    Type returnType();

    Parameter[] parameters();

    /** The block tags of the documentation comment. */
    Tag[] tags();

    /** The documentation comment as written, "" without one. */
    String getRawCommentText();
}
