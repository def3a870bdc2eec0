/*
 * Stand-in for ilog.views.IlvManager of the ILOG JViews graph-drawing library, which no package
 * registry here serves. Written from this project's callers only: holds graphic objects in
 * numbered layers (painted from layer 0 up), keeps which are selected, selectable and movable,
 * tells its ManagerContentChangedListeners of removals, additions and bounding box changes, and
 * repaints the views that show it. Coordinates are manager coordinates.
 */
package ilog.views;

import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.event.ObjectRemovedEvent;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class IlvManager implements IlvGraphicBag {

    /** Objects by layer, each layer in insertion order (later objects on top). */
    private final Map<IlvGraphic, Integer> layerOf = new LinkedHashMap<IlvGraphic, Integer>();
    private final Set<IlvGraphic> selected = new LinkedHashSet<IlvGraphic>();
    private final Set<IlvGraphic> notSelectable = new HashSet<IlvGraphic>();
    private final Set<IlvGraphic> notMovable = new HashSet<IlvGraphic>();
    private final List<IlvManagerView> views = new CopyOnWriteArrayList<IlvManagerView>();
    private final List<ManagerContentChangedListener> listeners =
        new CopyOnWriteArrayList<ManagerContentChangedListener>();

    public IlvManager() {
    }

    public void addObject(IlvGraphic obj, int layer, boolean redraw) {
        if (obj == null)
            return;
        synchronized (this) {
            layerOf.remove(obj);
            layerOf.put(obj, Integer.valueOf(Math.max(0, layer)));
        }
        obj.setGraphicBag(this);
        if (redraw)
            reDrawObj(obj);
    }

    public void removeObject(IlvGraphic obj, boolean redraw) {
        // a selected object is deselected first, as a deselection (through setSelected)
        if (isSelected(obj))
            setSelected(obj, false, false);
        synchronized (this) {
            if (obj == null || layerOf.remove(obj) == null)
                return;
            selected.remove(obj);
            notSelectable.remove(obj);
            notMovable.remove(obj);
        }
        obj.setGraphicBag(null);
        fire(new ObjectRemovedEvent(this, obj));
        if (redraw)
            reDraw();
    }

    public synchronized boolean isManaged(IlvGraphic obj) {
        return layerOf.containsKey(obj);
    }

    /** All objects, from the bottom layer up. */
    public IlvGraphicEnumeration getObjects() {
        return enumerate(objectsByLayer());
    }

    synchronized List<IlvGraphic> objectsByLayer() {
        List<IlvGraphic> list = new ArrayList<IlvGraphic>(layerOf.keySet());
        final Map<IlvGraphic, Integer> layers = new LinkedHashMap<IlvGraphic, Integer>(layerOf);
        // a stable sort keeps the insertion order within a layer
        Collections.sort(list, (a, b) -> layers.get(a).compareTo(layers.get(b)));
        return list;
    }

    static IlvGraphicEnumeration enumerate(final List<? extends IlvGraphic> list) {
        return new IlvGraphicEnumeration() {
            private int i = 0;

            public boolean hasMoreElements() {
                return i < list.size();
            }

            public IlvGraphic nextElement() {
                if (i >= list.size())
                    throw new java.util.NoSuchElementException();
                return list.get(i++);
            }
        };
    }

    /**
     * The topmost object under the view point p of view (its transformer maps the manager to
     * it), or null.
     */
    public IlvGraphic getObject(IlvPoint p, IlvManagerView view) {
        IlvTransformer t = view == null ? null : view.getTransformer();
        IlvPoint tp = new IlvPoint(p);
        if (t != null)
            t.inverse(tp);
        List<IlvGraphic> list = objectsByLayer();
        for (int i = list.size() - 1; i >= 0; i--) {
            IlvGraphic g = list.get(i);
            if (g.isVisible() && g.contains(p, tp, t))
                return g;
        }
        return null;
    }

    /** Moves the top left corner of the bounding box of obj to (x, y). */
    public void moveObject(IlvGraphic obj, final float x, final float y, boolean redraw) {
        applyToObject(obj, new IlvApplyObject() {
            public void apply(IlvGraphic g, Object arg) {
                g.move(x, y);
            }
        }, null, redraw);
    }

    /** Applies f to obj and tells the listeners when its bounding box changed. */
    public void applyToObject(IlvGraphic obj, IlvApplyObject f, Object arg, boolean redraw) {
        if (obj == null)
            return;
        IlvRect before = obj.boundingBox();
        f.apply(obj, arg);
        IlvRect after = obj.boundingBox();
        if (isManaged(obj) && !before.equals(after))
            fire(new ObjectBBoxChangedEvent(this, obj, before, after));
        if (redraw)
            reDrawObj(obj);
    }

    /** Repaints the views that show obj. */
    public void reDrawObj(IlvGraphic obj) {
        reDraw();
    }

    /** Repaints every view of the manager. */
    public void reDraw() {
        for (IlvManagerView v : views)
            v.repaint();
    }

    public Enumeration getViews() {
        return Collections.enumeration(new ArrayList<IlvManagerView>(views));
    }

    void addView(IlvManagerView view) {
        if (!views.contains(view))
            views.add(view);
    }

    void removeView(IlvManagerView view) {
        views.remove(view);
    }

    /** The manager's own coordinates are its objects' coordinates: the identity. */
    public IlvTransformer getTransformer() {
        return new IlvTransformer();
    }

    /** Bounds of all objects mapped by t; empty at (0, 0) for an empty manager. */
    public IlvRect computeBBox(IlvTransformer t) {
        IlvRect res = null;
        for (IlvGraphic g : objectsByLayer()) {
            IlvRect r = g.boundingBox(t);
            if (res == null)
                res = new IlvRect(r);
            else
                res.add(r);
        }
        return res == null ? new IlvRect() : res;
    }

    /** Paints all objects, bottom layer first, then the selection handles. */
    void draw(Graphics g, IlvTransformer t, IlvRect clip) {
        List<IlvGraphic> list = objectsByLayer();
        for (IlvGraphic obj : list) {
            if (obj.isVisible() && (clip == null || obj.boundingBox(t).intersects(clip)))
                obj.draw(g, t);
        }
        for (IlvGraphic obj : list) {
            if (obj.isVisible() && isSelected(obj))
                IlvHandlesSelection.drawHandles(g, obj, t);
        }
    }

    // -- selection

    public synchronized boolean isSelected(IlvGraphic obj) {
        return selected.contains(obj);
    }

    /**
     * Selects or deselects obj; selecting with deselectOthers first deselects every other
     * object. Objects that are not selectable are never selected.
     */
    public void setSelected(IlvGraphic obj, boolean select, boolean deselectOthers) {
        if (obj == null)
            return;
        // In this stub the third argument means deselectOthers, and any change always repaints. In
        // JViews, the third argument of setSelected is the redraw flag.
        if (select && deselectOthers) {
            IlvGraphicEnumeration e = getSelectedObjects();
            while (e.hasMoreElements()) {
                IlvGraphic other = e.nextElement();
                if (other != obj)
                    setSelected(other, false, false);
            }
        }
        boolean changed;
        synchronized (this) {
            if (select)
                changed = isManaged(obj) && !notSelectable.contains(obj) && selected.add(obj);
            else
                changed = selected.remove(obj);
        }
        if (changed)
            reDrawObj(obj);
    }

    public IlvGraphicEnumeration getSelectedObjects() {
        synchronized (this) {
            return enumerate(new ArrayList<IlvGraphic>(selected));
        }
    }

    /** Deselects every object, through setSelected. */
    public void deSelectAll(boolean redraw) {
        IlvGraphicEnumeration e = getSelectedObjects();
        while (e.hasMoreElements())
            setSelected(e.nextElement(), false, false);
        if (redraw)
            reDraw();
    }

    public void setSelectable(IlvGraphic obj, boolean selectable) {
        synchronized (this) {
            if (selectable)
                notSelectable.remove(obj);
            else
                notSelectable.add(obj);
        }
        if (!selectable && isSelected(obj))
            setSelected(obj, false, false);
    }

    public synchronized boolean isSelectable(IlvGraphic obj) {
        return !notSelectable.contains(obj);
    }

    public synchronized void setMovable(IlvGraphic obj, boolean movable) {
        if (movable)
            notMovable.remove(obj);
        else
            notMovable.add(obj);
    }

    public synchronized boolean isMovable(IlvGraphic obj) {
        return !notMovable.contains(obj);
    }

    // -- listeners

    public void addManagerContentChangedListener(ManagerContentChangedListener l) {
        if (l != null && !listeners.contains(l))
            listeners.add(l);
    }

    public void removeManagerContentChangedListener(ManagerContentChangedListener l) {
        listeners.remove(l);
    }

    protected void fire(ManagerContentChangedEvent event) {
        for (ManagerContentChangedListener l : listeners)
            l.contentsChanged(event);
    }
}
