package sellatix.cms.model;

/**
 * A server trail whose ends are LO paths: the source and destination trail ends on the two
 * nodes, either of which may be missing for a trail seen from one side only.
 */
public class LoServerTrailModel extends ServerTrailModel
{
    public LoServerTrailModel(ILoServerTrailEnd srcTrailEnd, ILoServerTrailEnd dstTrailEnd) {
        super(srcTrailEnd, dstTrailEnd);
    }

    /** The first path of the trail at the source node, or null without a source end. */
    public ILoDefModel getSrcTrailStart() {
        // The cast needs the end to be an LO trail end, which is the type this class's constructor
        // takes.
        return srcTrailEnd == null ? null : ((ILoServerTrailEnd) srcTrailEnd).getTrailStart();
    }

    /** The first path of the trail at the destination node, or null without a destination end. */
    public ILoDefModel getDstTrailStart() {
        // A trail seen only from the source side gives null here.
        return dstTrailEnd == null ? null : ((ILoServerTrailEnd) dstTrailEnd).getTrailStart();
    }
}
