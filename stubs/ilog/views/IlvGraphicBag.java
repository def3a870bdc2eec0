/*
 * Stand-in for ilog.views.IlvGraphicBag of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: what holds graphic
 * objects (a manager) and redraws them.
 */
package ilog.views;

public interface IlvGraphicBag {

    /** Applies f to obj, which this bag holds, keeping the bag's records of obj up to date. */
    void applyToObject(IlvGraphic obj, IlvApplyObject f, Object arg, boolean redraw);

    /** Repaints obj wherever this bag shows it. */
    void reDrawObj(IlvGraphic obj);
}
