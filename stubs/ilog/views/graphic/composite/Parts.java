/*
 * Part of the stand-in for the ILOG JViews graph-drawing library (ilog.views.graphic.composite),
 * which no package registry here serves; no class of the library. The numbered parts of a
 * composite object and their attachment constraints.
 */
package ilog.views.graphic.composite;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

final class Parts {

    private final IlvGraphic owner;
    private final List<IlvGraphic> parts = new ArrayList<IlvGraphic>();
    private final List<IlvAttachmentConstraint> constraints = new ArrayList<IlvAttachmentConstraint>();

    Parts(IlvGraphic owner) {
        this.owner = owner;
    }

    private void grow(int index) {
        while (parts.size() <= index) {
            parts.add(null);
            constraints.add(null);
        }
    }

    /** Puts child in slot index (null empties it); trailing empty slots are dropped. */
    synchronized void set(int index, IlvGraphic child) {
        grow(index);
        IlvGraphic old = parts.set(index, child);
        if (old != null && old != child && !parts.contains(old))
            old.setOwnerGraphic(null);
        if (child != null)
            child.setOwnerGraphic(owner);
        else
            constraints.set(index, null);
        while (!parts.isEmpty() && parts.get(parts.size() - 1) == null) {
            parts.remove(parts.size() - 1);
            constraints.remove(constraints.size() - 1);
        }
    }

    synchronized IlvGraphic get(int index) {
        return index >= 0 && index < parts.size() ? parts.get(index) : null;
    }

    synchronized IlvGraphic[] all() {
        return parts.toArray(new IlvGraphic[0]);
    }

    synchronized void setConstraint(int index, IlvAttachmentConstraint c) {
        grow(index);
        constraints.set(index, c);
    }

    synchronized IlvAttachmentConstraint[] allConstraints() {
        return constraints.toArray(new IlvAttachmentConstraint[0]);
    }

    /** Union of the parts' boxes mapped by t, or null without parts. */
    IlvRect box(IlvTransformer t) {
        IlvRect res = null;
        IlvGraphic[] all = all();
        for (int i = 0; i < all.length; i++) {
            if (all[i] == null)
                continue;
            IlvRect r = all[i].boundingBox(t);
            if (res == null)
                res = new IlvRect(r);
            else
                res.add(r);
        }
        return res;
    }

    void applyTransform(IlvTransformer t) {
        IlvGraphic[] all = all();
        for (int i = 0; i < all.length; i++)
            if (all[i] != null)
                all[i].applyTransform(t);
    }

    void draw(Graphics g, IlvTransformer t) {
        IlvGraphic[] all = all();
        for (int i = 0; i < all.length; i++)
            if (all[i] != null && all[i].isVisible())
                all[i].draw(g, t);
    }

    boolean contains(ilog.views.IlvPoint p, ilog.views.IlvPoint tp, IlvTransformer t) {
        IlvGraphic[] all = all();
        for (int i = all.length - 1; i >= 0; i--)
            if (all[i] != null && all[i].isVisible() && all[i].contains(p, tp, t))
                return true;
        return false;
    }
}
