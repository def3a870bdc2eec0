/*
 * Stand-in for ilog.views.event.TransformerListener of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only.
 */
package ilog.views.event;

import java.util.EventListener;

public interface TransformerListener extends EventListener {

    void transformerChanged(TransformerChangedEvent event);
}
