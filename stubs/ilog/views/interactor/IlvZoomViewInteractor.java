/*
 * Stand-in for ilog.views.interactor.IlvZoomViewInteractor of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only: the
 * user drags a rectangle; on release the view zooms so that the rectangle fills it, and the
 * interactor takes itself off the view's interactor stack.
 */
package ilog.views.interactor;

import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class IlvZoomViewInteractor extends IlvManagerViewInteractor {

    private Rectangle band;
    private int startX, startY;

    public IlvZoomViewInteractor() {
    }

    protected void processMouseEvent(MouseEvent e) {
        IlvManagerView view = getManagerView();
        if (view == null)
            return;
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            startX = e.getX();
            startY = e.getY();
            band = new Rectangle(startX, startY, 0, 0);
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED && band != null) {
            Rectangle r = band;
            band = null;
            if (r.width > 2 && r.height > 2 && view.getWidth() > 0 && view.getHeight() > 0) {
                double sx = view.getWidth() / (double) r.width;
                double sy = view.getHeight() / (double) r.height;
                if (view.isKeepingAspectRatio())
                    sx = sy = Math.min(sx, sy);
                view.addTransformer(new IlvTransformer(sx, 0, 0, sy, -sx * r.x, -sy * r.y));
            }
            view.popInteractor();
        }
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED && band != null && getManagerView() != null) {
            band = new Rectangle(Math.min(startX, e.getX()), Math.min(startY, e.getY()),
                                 Math.abs(e.getX() - startX), Math.abs(e.getY() - startY));
            getManagerView().repaint();
        }
    }

    protected void drawGhost(Graphics2D g) {
        if (band != null) {
            g.setColor(Color.gray);
            g.drawRect(band.x, band.y, band.width, band.height);
        }
    }
}
