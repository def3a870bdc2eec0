/*
 * Stand-in for ilog.views.graphic.composite.layout.IlvLinkAttachmentLocation of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: a point along a link: its middle, or near its origin (FromLink) or destination
 * (ToLink), a quarter of the way along. On an object that is no link it is the box centre.
 */
package ilog.views.graphic.composite.layout;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;

public class IlvLinkAttachmentLocation extends IlvAttachmentLocation {

    public static final IlvLinkAttachmentLocation FromLink = new IlvLinkAttachmentLocation("FromLink", 0.25f);
    public static final IlvLinkAttachmentLocation MiddleLink = new IlvLinkAttachmentLocation("MiddleLink", 0.5f);
    public static final IlvLinkAttachmentLocation ToLink = new IlvLinkAttachmentLocation("ToLink", 0.75f);

    private final float along;

    protected IlvLinkAttachmentLocation(String name, float along) {
        super(name, 0.5f, 0.5f);
        this.along = along;
    }

    public IlvPoint getPoint(IlvGraphic g) {
        if (!(g instanceof IlvLinkImage))
            return super.getPoint(g);
        IlvPoint[] pts = ((IlvLinkImage) g).getLinkPoints(null);
        double total = 0;
        for (int i = 0; i + 1 < pts.length; i++)
            total += pts[i].distance(pts[i + 1]);
        double target = total * along;
        for (int i = 0; i + 1 < pts.length; i++) {
            double seg = pts[i].distance(pts[i + 1]);
            if (seg > 0 && target <= seg) {
                double f = target / seg;
                return new IlvPoint((float) (pts[i].x + f * (pts[i + 1].x - pts[i].x)),
                                    (float) (pts[i].y + f * (pts[i + 1].y - pts[i].y)));
            }
            target -= seg;
        }
        return new IlvPoint(pts[pts.length - 1]);
    }
}
