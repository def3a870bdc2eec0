package sellatix.cms.model;

/**
 * A server trail whose ends are HO paths: the source and destination trail ends on the two
 * nodes, either of which may be missing for a trail seen from one side only.
 */
public class HoServerTrailModel extends ServerTrailModel
{
    public HoServerTrailModel(IHoServerTrailEnd srcTrailEnd, IHoServerTrailEnd dstTrailEnd) {
        super(srcTrailEnd, dstTrailEnd);
    }

    /** The first path of the trail at the source node, or null without a source end. */
    public IHoPathDefModel getSrcTrailStart() {
        // The cast holds for ends passed through this constructor, which takes only
        // IHoServerTrailEnd.
        return srcTrailEnd == null ? null : ((IHoServerTrailEnd) srcTrailEnd).getTrailStart();
    }

    /** The first path of the trail at the destination node, or null without a destination end. */
    public IHoPathDefModel getDstTrailStart() {
        // The same cast applies to the destination end.
        return dstTrailEnd == null ? null : ((IHoServerTrailEnd) dstTrailEnd).getTrailStart();
    }
}
