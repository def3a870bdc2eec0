/*
 * Stand-in for ilog.views.IlvManagerViewInteractor of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only: handles the
 * mouse and key events of the view it is attached to (the top of the view's interactor stack).
 */
package ilog.views;

import java.awt.AWTEvent;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class IlvManagerViewInteractor {

    private IlvManagerView view;

    public IlvManagerViewInteractor() {
    }

    /** Called when the interactor starts working on view. */
    protected void attach(IlvManagerView view) {
        this.view = view;
    }

    /** Called when the interactor stops working on its view. */
    protected void detach() {
        this.view = null;
    }

    public IlvManagerView getManagerView() {
        return view;
    }

    public IlvManager getManager() {
        return view == null ? null : view.getManager();
    }

    /** The transformer of the view (the identity without one). */
    public IlvTransformer getTransformer() {
        return view == null ? new IlvTransformer() : view.getTransformer();
    }

    /** Passes e to processMouseEvent, processMouseMotionEvent or processKeyEvent. */
    public void dispatchEvent(AWTEvent e) {
        if (e instanceof KeyEvent)
            processKeyEvent((KeyEvent) e);
        else if (e instanceof MouseEvent) {
            int id = e.getID();
            if (id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_MOVED)
                processMouseMotionEvent((MouseEvent) e);
            else
                processMouseEvent((MouseEvent) e);
        }
    }

    protected void processMouseEvent(MouseEvent e) {
    }

    protected void processMouseMotionEvent(MouseEvent e) {
    }

    protected void processKeyEvent(KeyEvent e) {
    }

    /** Paints what the interactor shows over the view (a dragged rectangle); nothing by default. */
    protected void drawGhost(Graphics2D g) {
    }
}
