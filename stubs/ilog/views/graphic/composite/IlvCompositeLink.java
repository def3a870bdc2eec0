/*
 * Stand-in for ilog.views.graphic.composite.IlvCompositeLink of the ILOG JViews graph-drawing
 * library, which no package registry here serves. Written from this project's callers only: a
 * link that also carries numbered parts (children), each attached by its constraint to a place
 * on the link (see IlvLinkAttachmentLocation). The parts follow the link when it is drawn or
 * measured.
 */
package ilog.views.graphic.composite;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.layout.IlvAttachmentConstraint;
import ilog.views.graphic.composite.layout.IlvAttachmentLayout;

import java.awt.Graphics;

public class IlvCompositeLink extends IlvLinkImage {

    private final Parts parts = new Parts(this);
    private boolean inLayout;

    public IlvCompositeLink(IlvGraphic from, IlvGraphic to, boolean oriented) {
        super(from, to, oriented);
    }

    public void setChildren(int index, IlvGraphic child) {
        parts.set(index, child);
    }

    public IlvGraphic[] getChildren() {
        return parts.all();
    }

    public void setConstraints(int index, IlvAttachmentConstraint constraint) {
        parts.setConstraint(index, constraint);
    }

    /** Puts every part with a constraint on its place along the link. */
    public void doLayout() {
        if (inLayout)
            return;
        inLayout = true;
        try {
            layoutParts();
        } finally {
            inLayout = false;
        }
    }

    private void layoutParts() {
        IlvGraphic[] all = parts.all();
        IlvAttachmentConstraint[] cs = parts.allConstraints();
        for (int i = 0; i < all.length; i++) {
            if (all[i] != null && i < cs.length && cs[i] != null) {
                if (all[i] instanceof IlvCompositeGraphic)
                    ((IlvCompositeGraphic) all[i]).doLayout();
                IlvAttachmentLayout.attach(all[i], cs[i], this);
            }
        }
    }

    /** The link's line alone, without its parts. */
    private IlvRect lineBox(IlvTransformer t) {
        return super.boundingBox(t);
    }

    public IlvRect boundingBox(IlvTransformer t) {
        doLayout();
        IlvRect r = lineBox(t);
        IlvRect p = parts.box(t);
        if (p != null)
            r.add(p);
        return r;
    }

    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        return super.contains(p, tp, t) || parts.contains(p, tp, t);
    }

    public void draw(Graphics g, IlvTransformer t) {
        super.draw(g, t);
        doLayout();
        parts.draw(g, t);
    }
}
