/*
 * Stand-in for ilog.views.IlvManagerView of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: a Swing component that
 * shows a manager through a transformer (manager to view coordinates), paints its objects through
 * it, and passes mouse and key events to the interactor on top of its interactor stack.
 */
package ilog.views;

import ilog.views.event.TransformerChangedEvent;
import ilog.views.event.TransformerListener;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

public class IlvManagerView extends JComponent {

    private IlvManager manager;
    private IlvTransformer transformer = new IlvTransformer();
    private boolean keepingAspectRatio;
    private boolean antialiasing;
    private final List<IlvManagerViewInteractor> interactors = new ArrayList<IlvManagerViewInteractor>();
    private final List<TransformerListener> transformerListeners = new CopyOnWriteArrayList<TransformerListener>();

    public IlvManagerView() {
        setOpaque(true);
        setFocusable(true);
        EventRouter router = new EventRouter();
        addMouseListener(router);
        addMouseMotionListener(router);
        addKeyListener(router);
    }

    // -- manager

    public void setManager(IlvManager manager) {
        if (this.manager != null)
            this.manager.removeView(this);
        this.manager = manager;
        if (manager != null)
            manager.addView(this);
        repaint();
    }

    public IlvManager getManager() {
        return manager;
    }

    // -- transformer

    /** A copy of the transformer from manager to view coordinates. */
    public IlvTransformer getTransformer() {
        return new IlvTransformer(transformer);
    }

    public void setTransformer(IlvTransformer t) {
        IlvTransformer old = transformer;
        transformer = new IlvTransformer(t);
        repaint();
        if (!old.equals(transformer)) {
            TransformerChangedEvent e = new TransformerChangedEvent(this);
            for (TransformerListener l : transformerListeners)
                l.transformerChanged(e);
        }
    }

    /** Adds t after the current transformer. */
    public void addTransformer(IlvTransformer t) {
        IlvTransformer n = new IlvTransformer(transformer);
        n.compose(t);
        setTransformer(n);
    }

    public void addTransformerListener(TransformerListener l) {
        if (l != null && !transformerListeners.contains(l))
            transformerListeners.add(l);
    }

    /** Scrolls the view by (dx, dy) view units. */
    public void translate(float dx, float dy, boolean redraw) {
        addTransformer(new IlvTransformer(1, 0, 0, 1, dx, dy));
        if (redraw)
            repaint();
    }

    /** Zooms by (sx, sy) about the view point p; with the aspect ratio kept, sx is used for both. */
    public void zoom(IlvPoint p, double sx, double sy, boolean redraw) {
        if (keepingAspectRatio)
            sy = sx;
        addTransformer(new IlvTransformer(sx, 0, 0, sy, p.x - sx * p.x, p.y - sy * p.y));
        if (redraw)
            repaint();
    }

    /** Scrolls the least needed to show the manager point p; a view of no size puts it at (0, 0). */
    public void ensureVisible(IlvPoint p) {
        IlvPoint v = new IlvPoint(p);
        transformer.apply(v);
        int w = getWidth(), h = getHeight();
        float dx = 0, dy = 0;
        if (w <= 0 || h <= 0) {
            dx = -v.x;
            dy = -v.y;
        } else {
            if (v.x < 0)
                dx = -v.x;
            else if (v.x > w)
                dx = w - v.x;
            if (v.y < 0)
                dy = -v.y;
            else if (v.y > h)
                dy = h - v.y;
        }
        if (dx != 0 || dy != 0)
            translate(dx, dy, true);
    }

    /** Fits the bounds of the manager's content in the view, with a margin of 10 pixels. */
    public void fitTransformerToContent() {
        if (manager == null || getWidth() <= 20 || getHeight() <= 20)
            return;
        IlvRect r = manager.computeBBox(null);
        if (r.width <= 0 && r.height <= 0)
            return;
        double sx = (getWidth() - 20) / Math.max(1e-3, r.width);
        double sy = (getHeight() - 20) / Math.max(1e-3, r.height);
        if (keepingAspectRatio)
            sx = sy = Math.min(sx, sy);
        double x0 = (getWidth() - sx * r.width) / 2 - sx * r.x;
        double y0 = (getHeight() - sy * r.height) / 2 - sy * r.y;
        setTransformer(new IlvTransformer(sx, 0, 0, sy, x0, y0));
    }

    public void setKeepingAspectRatio(boolean keep) {
        keepingAspectRatio = keep;
    }

    public boolean isKeepingAspectRatio() {
        return keepingAspectRatio;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
        repaint();
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    /** The part of the view that is visible, in view coordinates. */
    public Rectangle visibleRect() {
        return getVisibleRect();
    }

    // -- redrawing

    /** Marks the manager rectangle r to be repainted. */
    public void invalidateRect(IlvRect r) {
        IlvRect v = new IlvRect(r);
        transformer.apply(v);
        repaint(new Rectangle((int) Math.floor(v.x) - 2, (int) Math.floor(v.y) - 2,
                              (int) Math.ceil(v.width) + 5, (int) Math.ceil(v.height) + 5));
    }

    public void invalidateView() {
        repaint();
    }

    /** Repaints every view of the manager (this one without a manager). */
    public void reDrawViews() {
        if (manager != null)
            manager.reDraw();
        else
            repaint();
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            if (isOpaque()) {
                g2.setColor(getBackground());
                g2.fillRect(0, 0, getWidth(), getHeight());
            }
            if (antialiasing)
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            if (manager != null) {
                Rectangle c = g2.getClipBounds();
                IlvRect clip = c == null ? null : new IlvRect(c.x - 2, c.y - 2, c.width + 4, c.height + 4);
                manager.draw(g2, getTransformer(), clip);
            }
            IlvManagerViewInteractor i = getInteractor();
            if (i != null)
                i.drawGhost(g2);
        } finally {
            g2.dispose();
        }
    }

    /** The tool tip of the object under the mouse (shown once the view is registered for tips). */
    public String getToolTipText(MouseEvent event) {
        if (manager == null)
            return null;
        IlvPoint p = new IlvPoint(event.getX(), event.getY());
        IlvGraphic g = manager.getObject(p, this);
        return g == null ? null : g.getToolTipText(p, getTransformer());
    }

    // -- interactors

    public void pushInteractor(IlvManagerViewInteractor interactor) {
        IlvManagerViewInteractor top = getInteractor();
        if (top != null)
            top.detach();
        interactors.add(interactor);
        interactor.attach(this);
        repaint();
    }

    /** Removes the interactor on top; the one below takes over. */
    public IlvManagerViewInteractor popInteractor() {
        if (interactors.isEmpty())
            return null;
        IlvManagerViewInteractor top = interactors.remove(interactors.size() - 1);
        top.detach();
        IlvManagerViewInteractor below = getInteractor();
        if (below != null)
            below.attach(this);
        repaint();
        return top;
    }

    public IlvManagerViewInteractor getInteractor() {
        return interactors.isEmpty() ? null : interactors.get(interactors.size() - 1);
    }

    private class EventRouter implements MouseListener, MouseMotionListener, KeyListener {

        private void route(AWTEvent e) {
            IlvManagerViewInteractor i = getInteractor();
            if (i != null)
                i.dispatchEvent(e);
        }

        public void mousePressed(MouseEvent e) {
            requestFocusInWindow();
            route(e);
        }

        public void mouseReleased(MouseEvent e) {
            route(e);
        }

        public void mouseClicked(MouseEvent e) {
            route(e);
        }

        public void mouseEntered(MouseEvent e) {
            route(e);
        }

        public void mouseExited(MouseEvent e) {
            route(e);
        }

        public void mouseDragged(MouseEvent e) {
            route(e);
        }

        public void mouseMoved(MouseEvent e) {
            route(e);
        }

        public void keyPressed(KeyEvent e) {
            route(e);
        }

        public void keyReleased(KeyEvent e) {
            route(e);
        }

        public void keyTyped(KeyEvent e) {
            route(e);
        }
    }
}
