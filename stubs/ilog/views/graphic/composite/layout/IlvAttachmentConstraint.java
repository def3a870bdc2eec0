/*
 * Stand-in for ilog.views.graphic.composite.layout.IlvAttachmentConstraint of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: the hot spot of a part is put on the anchor location of the part it is attached
 * to.
 */
package ilog.views.graphic.composite.layout;

public class IlvAttachmentConstraint {

    private final IlvAttachmentLocation hotSpot;
    private final IlvAttachmentLocation anchor;

    public IlvAttachmentConstraint(IlvAttachmentLocation hotSpot, IlvAttachmentLocation anchor) {
        this.hotSpot = hotSpot;
        this.anchor = anchor;
    }

    public IlvAttachmentLocation getHotSpot() {
        return hotSpot;
    }

    public IlvAttachmentLocation getAnchor() {
        return anchor;
    }
}
