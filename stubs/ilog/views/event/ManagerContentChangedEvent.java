/*
 * Stand-in for ilog.views.event.ManagerContentChangedEvent of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only: what
 * a manager tells its listeners when its content changes. The type is one of the constants below
 * (the callers test 2 and 4).
 */
package ilog.views.event;

import ilog.views.IlvManager;

import java.util.EventObject;

public class ManagerContentChangedEvent extends EventObject {

    public static final int OBJECT_REMOVED = 2;
    public static final int OBJECT_BBOX_CHANGED = 4;

    private final int type;

    public ManagerContentChangedEvent(IlvManager manager, int type) {
        super(manager);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public IlvManager getManager() {
        return (IlvManager) getSource();
    }
}
