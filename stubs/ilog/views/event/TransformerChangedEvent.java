/*
 * Stand-in for ilog.views.event.TransformerChangedEvent of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only: a view's
 * transformer changed (zoom, scroll).
 */
package ilog.views.event;

import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;

import java.util.EventObject;

public class TransformerChangedEvent extends EventObject {

    private final IlvTransformer oldValue;
    private final IlvTransformer newValue;

    public TransformerChangedEvent(IlvManagerView view, IlvTransformer oldValue, IlvTransformer newValue) {
        super(view);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public IlvTransformer getOldValue() {
        return oldValue;
    }

    public IlvTransformer getNewValue() {
        return newValue;
    }
}
