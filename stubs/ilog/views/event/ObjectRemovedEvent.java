/*
 * Stand-in for ilog.views.event.ObjectRemovedEvent of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only: a graphic
 * object left the manager.
 */
package ilog.views.event;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

public class ObjectRemovedEvent extends ManagerContentChangedEvent {

    private final IlvGraphic object;

    public ObjectRemovedEvent(IlvManager manager, IlvGraphic object) {
        super(manager, OBJECT_REMOVED);
        this.object = object;
    }

    public IlvGraphic getGraphicObject() {
        return object;
    }
}
