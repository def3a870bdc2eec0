/*
 * Stand-in for ilog.views.graphic.composite.IlvCompositeGraphic of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only: a
 * graphic object made of numbered parts (children), placed by a layout (attachment or stacker).
 * Its box is the union of its parts' boxes; moving or scaling it moves or scales every part.
 */
package ilog.views.graphic.composite;

import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.layout.CompositeLayout;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;

import java.awt.Graphics;

public class IlvCompositeGraphic extends IlvGraphic {

    private final Parts parts = new Parts(this);
    private CompositeLayout layout;
    private boolean inLayout;
    /** Where an empty composite is (manager coordinates). */
    private final IlvPoint origin = new IlvPoint();

    public IlvCompositeGraphic() {
    }

    public void setLayout(CompositeLayout layout) {
        this.layout = layout;
    }

    public void setChildren(int index, IlvGraphic child) {
        IlvRect before = parts.box(null);
        if (before != null && parts.all().length > 0 && parts.get(0) != null && child != null && index == 0) {
            // a new first part takes the place of the old one
            IlvRect r = child.boundingBox();
            IlvRect old = parts.get(0).boundingBox();
            child.translate(old.x - r.x, old.y - r.y);
        } else if (before == null && child != null) {
            IlvRect r = child.boundingBox();
            child.translate(origin.x - r.x, origin.y - r.y);
        }
        parts.set(index, child);
        doLayout();
    }

    public IlvGraphic getChildren(int index) {
        return parts.get(index);
    }

    public void setConstraints(int index, IlvAttachmentConstraint constraint) {
        parts.setConstraint(index, constraint);
        doLayout();
    }

    /** Lays the parts out again. */
    public void doLayout() {
        if (layout == null || inLayout)
            return;
        inLayout = true;
        try {
            layout.layout(parts.all(), parts.allConstraints());
        } finally {
            inLayout = false;
        }
    }

    /** Applies f to obj through the bag of this composite, if it is in one. */
    public void applyToObject(IlvGraphic obj, IlvApplyObject f, Object arg, boolean redraw) {
        if (getGraphicBag() != null) {
            getGraphicBag().applyToObject(obj, f, arg, redraw);
        } else {
            f.apply(obj, arg);
            if (redraw)
                obj.reDraw();
        }
    }

    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = parts.box(t);
        if (r != null)
            return r;
        IlvPoint p = transformed(origin, t);
        return new IlvRect(p.x, p.y, 0, 0);
    }

    public void applyTransform(IlvTransformer t) {
        t.apply(origin);
        parts.applyTransform(t);
        doLayout();
    }

    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        return parts.contains(p, tp, t);
    }

    public void draw(Graphics g, IlvTransformer t) {
        parts.draw(g, t);
    }
}
