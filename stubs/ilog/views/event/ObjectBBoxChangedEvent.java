/*
 * Stand-in for ilog.views.event.ObjectBBoxChangedEvent of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only: the bounding
 * box of a graphic object of the manager changed (boxes in manager coordinates).
 */
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvRect;

public class ObjectBBoxChangedEvent extends ManagerContentChangedEvent {

    private final IlvGraphic object;
    private final IlvRect oldBBox;
    private final IlvRect newBBox;

    public ObjectBBoxChangedEvent(IlvManager manager, IlvGraphic object, IlvRect oldBBox, IlvRect newBBox) {
        super(manager, OBJECT_BBOX_CHANGED);
        this.object = object;
        this.oldBBox = oldBBox;
        this.newBBox = newBBox;
    }

    public IlvGraphic getGraphicObject() {
        return object;
    }

    public IlvRect getOldBoundingBox() {
        return oldBBox;
    }

    public IlvRect getNewBoundingBox() {
        return newBBox;
    }
}
