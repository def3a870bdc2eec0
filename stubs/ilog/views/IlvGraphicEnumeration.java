/*
 * Stand-in for ilog.views.IlvGraphicEnumeration of the ILOG JViews graph-drawing library, which
 * no package registry here serves. Written from this project's callers only.
 */
package ilog.views;

public interface IlvGraphicEnumeration {

    boolean hasMoreElements();

    IlvGraphic nextElement();
}
