/*
 * Stand-in for ilog.views.IlvApplyObject of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: a function a bag applies
 * to one of its graphic objects.
 */
package ilog.views;

public interface IlvApplyObject {

    void apply(IlvGraphic obj, Object arg);
}
