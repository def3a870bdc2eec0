/*
 * Stand-in for ilog.views.event.TransformerChangedEvent of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only: a view's
 * transformer changed (zoom, scroll).
 */
package ilog.views.event;

import ilog.views.IlvManagerView;

import java.util.EventObject;

public class TransformerChangedEvent extends EventObject {

    public TransformerChangedEvent(IlvManagerView view) {
        super(view);
    }
}
