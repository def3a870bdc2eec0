/*
 * Stand-in for ilog.views.graphic.composite.layout.IlvStackerLayout of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: the parts are put in a row, left to right from the first one, 2 units apart,
 * centred on the first part's middle height.
 */
package ilog.views.graphic.composite.layout;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

public class IlvStackerLayout implements CompositeLayout {

    private static final float SPACING = 2;

    public IlvStackerLayout() {
    }

    public void layout(IlvGraphic[] parts, IlvAttachmentConstraint[] constraints) {
        IlvRect first = null;
        float x = 0;
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == null)
                continue;
            IlvRect r = parts[i].boundingBox();
            if (first == null) {
                first = r;
                x = r.x + r.width + SPACING;
                continue;
            }
            float midY = first.y + first.height / 2;
            parts[i].translate(x - r.x, midY - (r.y + r.height / 2));
            x += r.width + SPACING;
        }
    }
}
