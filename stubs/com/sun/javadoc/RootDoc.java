/*
 * Stand-in for com.sun.javadoc.RootDoc of the old doclet API, which JDK 17 no longer has. Written from
 * what sellatix.cms.xml.TypeInfoDoclet calls, with only those members; docletadapter.OldDocletAdapter
 * gives these interfaces to it from the JDK's jdk.javadoc doclet API.
 */
package com.sun.javadoc;

public interface RootDoc extends DocErrorReporter {

    /** The doclet's options, each as the option name followed by its arguments. */
    String[][] options();

    ClassDoc[] specifiedClasses();

    PackageDoc[] specifiedPackages();
}
