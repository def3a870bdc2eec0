/*
 * Stand-in for com.sun.javadoc.DocErrorReporter of the old doclet API, which JDK 17 no longer has. Written from
 * what sellatix.cms.xml.TypeInfoDoclet calls, with only those members; docletadapter.OldDocletAdapter
 * gives these interfaces to it from the JDK's jdk.javadoc doclet API.
 */
package com.sun.javadoc;

public interface DocErrorReporter {

    void printError(String msg);

    void printWarning(String msg);

    void printNotice(String msg);
}
