/*
 * Stand-in for ilog.views.interactor.IlvSelectInteractorMoveSelection of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: moves the movable selected objects of the manager with the mouse, live when the
 * select interactor's move is opaque, else (showing their outlines) when the mouse is released.
 */
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

public class IlvSelectInteractorMoveSelection extends IlvManagerViewInteractor {

    private final IlvSelectInteractor selectInteractor;
    /** Last mouse position in manager coordinates. */
    private IlvPoint last;
    /** Total move not yet applied (move that is not opaque). */
    private float pendingX, pendingY;

    public IlvSelectInteractorMoveSelection(IlvSelectInteractor selectInteractor) {
        this.selectInteractor = selectInteractor;
    }

    void start(IlvManagerView view, MouseEvent e) {
        attach(view);
        last = toManager(e);
        pendingX = pendingY = 0;
    }

    private IlvPoint toManager(MouseEvent e) {
        IlvPoint p = new IlvPoint(e.getX(), e.getY());
        getTransformer().inverse(p);
        return p;
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() != MouseEvent.MOUSE_DRAGGED || last == null || getManagerView() == null)
            return;
        IlvPoint p = toManager(e);
        float dx = p.x - last.x, dy = p.y - last.y;
        last = p;
        if (selectInteractor.isOpaqueMove()) {
            moveSelection(dx, dy);
        } else {
            pendingX += dx;
            pendingY += dy;
            getManagerView().repaint();
        }
    }

    protected void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_RELEASED && getManagerView() != null) {
            if (pendingX != 0 || pendingY != 0)
                moveSelection(pendingX, pendingY);
            pendingX = pendingY = 0;
            last = null;
            IlvManagerView view = getManagerView();
            detach();
            view.repaint();
        }
    }

    private List<IlvGraphic> movable() {
        List<IlvGraphic> res = new ArrayList<IlvGraphic>();
        IlvManager m = getManager();
        if (m == null)
            return res;
        IlvGraphicEnumeration e = m.getSelectedObjects();
        while (e.hasMoreElements()) {
            IlvGraphic g = e.nextElement();
            if (m.isMovable(g))
                res.add(g);
        }
        return res;
    }

    private void moveSelection(float dx, float dy) {
        IlvManager m = getManager();
        for (IlvGraphic g : movable()) {
            IlvRect r = g.boundingBox();
            m.moveObject(g, r.x + dx, r.y + dy, true);
        }
    }

    protected void drawGhost(Graphics2D g) {
        if (pendingX == 0 && pendingY == 0)
            return;
        IlvTransformer t = getTransformer();
        g.setColor(Color.gray);
        for (IlvGraphic obj : movable()) {
            IlvRect r = obj.boundingBox();
            r.x += pendingX;
            r.y += pendingY;
            t.apply(r);
            g.drawRect(Math.round(r.x), Math.round(r.y), Math.round(r.width), Math.round(r.height));
        }
    }
}
