/*
 * Stand-in for ilog.views.interactor.IlvSelectInteractor of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only:
 * selection with the mouse. A click on a selectable object selects it alone (shift toggles it);
 * a click on nothing deselects all. Dragging a movable selected object moves the selection through
 * the interactor getMoveSelectionInteractor() gives; dragging from an empty place selects the
 * objects inside the dragged rectangle.
 */
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public class IlvSelectInteractor extends IlvManagerViewInteractor {

    private boolean opaqueMove = true;
    private IlvManagerViewInteractor mover;
    private Rectangle band;
    private int startX, startY;

    public IlvSelectInteractor() {
    }

    /** With opaque move the objects follow the mouse; else they move when it is released. */
    public void setOpaqueMove(boolean opaqueMove) {
        this.opaqueMove = opaqueMove;
    }

    public boolean isOpaqueMove() {
        return opaqueMove;
    }

    /** The interactor that moves the selection while an object is dragged. */
    protected IlvManagerViewInteractor getMoveSelectionInteractor() {
        return new IlvSelectInteractorMoveSelection(this);
    }

    protected void processMouseEvent(MouseEvent e) {
        IlvManagerView view = getManagerView();
        IlvManager manager = getManager();
        if (view == null || manager == null || !SwingUtilities.isLeftMouseButton(e))
            return;
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            IlvGraphic g = manager.getObject(new IlvPoint(e.getX(), e.getY()), view);
            if (g != null && !manager.isSelectable(g))
                g = null;
            if (g == null) {
                if (!e.isShiftDown())
                    manager.deSelectAll(true);
                startX = e.getX();
                startY = e.getY();
                band = new Rectangle(startX, startY, 0, 0);
                return;
            }
            if (e.isShiftDown()) {
                manager.setSelected(g, !manager.isSelected(g), false);
                return;
            }
            if (!manager.isSelected(g))
                manager.setSelected(g, true, true);
            if (manager.isMovable(g)) {
                mover = getMoveSelectionInteractor();
                if (mover instanceof IlvSelectInteractorMoveSelection)
                    ((IlvSelectInteractorMoveSelection) mover).start(view, e);
            }
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            if (mover != null) {
                mover.dispatchEvent(e);
                mover = null;
            } else if (band != null) {
                selectInBand(manager, view);
                band = null;
                view.repaint();
            }
        }
    }

    protected void processMouseMotionEvent(MouseEvent e) {
        if (e.getID() != MouseEvent.MOUSE_DRAGGED)
            return;
        if (mover != null) {
            mover.dispatchEvent(e);
        } else if (band != null) {
            band = new Rectangle(Math.min(startX, e.getX()), Math.min(startY, e.getY()),
                                 Math.abs(e.getX() - startX), Math.abs(e.getY() - startY));
            getManagerView().repaint();
        }
    }

    private void selectInBand(IlvManager manager, IlvManagerView view) {
        if (band.width < 2 && band.height < 2)
            return;
        IlvRect r = new IlvRect(band.x, band.y, band.width, band.height);
        IlvGraphicEnumeration e = manager.getObjects();
        while (e.hasMoreElements()) {
            IlvGraphic g = e.nextElement();
            if (manager.isSelectable(g) && r.contains(g.boundingBox(view.getTransformer())))
                manager.setSelected(g, true, false);
        }
    }

    protected void drawGhost(Graphics2D g) {
        if (band != null) {
            g.setColor(Color.gray);
            g.drawRect(band.x, band.y, band.width, band.height);
        }
        if (mover instanceof IlvSelectInteractorMoveSelection)
            ((IlvSelectInteractorMoveSelection) mover).drawGhost(g);
    }

    protected void detach() {
        mover = null;
        band = null;
        super.detach();
    }
}
