/*
 * Stand-in for ilog.views.graphic.composite.layout.IlvAttachmentLocation of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: a point of a graphic object's bounding box, given as fractions of its width and
 * height. CenterPostOrderFirst is the centre taken after the object's own parts are laid out.
 */
package ilog.views.graphic.composite.layout;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

public class IlvAttachmentLocation {

    public static final IlvAttachmentLocation TopCenter = new IlvAttachmentLocation("TopCenter", 0.5f, 0);
    public static final IlvAttachmentLocation Center = new IlvAttachmentLocation("Center", 0.5f, 0.5f);
    public static final IlvAttachmentLocation BottomCenter = new IlvAttachmentLocation("BottomCenter", 0.5f, 1);
    public static final IlvAttachmentLocation CenterPostOrderFirst =
        new IlvAttachmentLocation("CenterPostOrderFirst", 0.5f, 0.5f);

    private final String name;
    private final float fx, fy;

    protected IlvAttachmentLocation(String name, float fx, float fy) {
        this.name = name;
        this.fx = fx;
        this.fy = fy;
    }

    /** This location on g, in manager coordinates. */
    public IlvPoint getPoint(IlvGraphic g) {
        IlvRect r = g.boundingBox();
        return new IlvPoint(r.x + fx * r.width, r.y + fy * r.height);
    }

    public String toString() {
        return name;
    }
}
