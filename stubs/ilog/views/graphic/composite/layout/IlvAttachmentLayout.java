/*
 * Stand-in for ilog.views.graphic.composite.layout.IlvAttachmentLayout of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: the first part stays where it is; each other part with a constraint is moved so
 * that its hot spot lies on the anchor location of the first part.
 */
package ilog.views.graphic.composite.layout;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

public class IlvAttachmentLayout implements CompositeLayout {

    public IlvAttachmentLayout() {
    }

    public void layout(IlvGraphic[] parts, IlvAttachmentConstraint[] constraints) {
        if (parts.length == 0 || parts[0] == null)
            return;
        for (int i = 1; i < parts.length; i++) {
            if (parts[i] != null && constraints[i] != null)
                attach(parts[i], constraints[i], parts[0]);
        }
    }

    /** Moves part so that its hot spot lies on the anchor location of anchor. */
    public static void attach(IlvGraphic part, IlvAttachmentConstraint c, IlvGraphic anchor) {
        IlvPoint hot = c.getHotSpot().getPoint(part);
        IlvPoint at = c.getAnchor().getPoint(anchor);
        float dx = at.x - hot.x, dy = at.y - hot.y;
        if (dx != 0 || dy != 0)
            part.translate(dx, dy);
    }
}
