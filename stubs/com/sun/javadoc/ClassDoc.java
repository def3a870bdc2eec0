/*
 * Stand-in for com.sun.javadoc.ClassDoc of the old doclet API, which JDK 17 no longer has. Written from
 * what sellatix.cms.xml.TypeInfoDoclet calls, with only those members; docletadapter.OldDocletAdapter
 * gives these interfaces to it from the JDK's jdk.javadoc doclet API.
 */
package com.sun.javadoc;

public interface ClassDoc {

    /** E.g. "pkg.Outer.Inner". */
    String qualifiedName();

    String qualifiedTypeName();

    /** The name within the package, e.g. "Outer.Inner". */
    String typeName();

    PackageDoc containingPackage();

    /** The superclass, or null for interfaces and java.lang.Object. */
    ClassDoc superclass();

    /** The public and protected methods declared in the class. */
    MethodDoc[] methods();
}
