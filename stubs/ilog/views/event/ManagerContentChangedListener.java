/*
 * Stand-in for ilog.views.event.ManagerContentChangedListener of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only.
 */
package ilog.views.event;

import java.util.EventListener;

public interface ManagerContentChangedListener extends EventListener {

    void contentsChanged(ManagerContentChangedEvent event);
}
