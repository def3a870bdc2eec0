package sellatix.cms.model;

/**
 * An SDCC optical circuit is very much like a regular optical circuit
 * except that the dcc channel types are added for the source and destination ends.
 * This class adds those channel types.
 *
 */
public class SdccCircuitInfo extends OhCircuitInfo {

    /**
     * Both channel types stay null until the setters are called; the constructor does not copy
     * them.
     */
    private OhChannelType srcChannelType;

    private OhChannelType dstChannelType;

    public SdccCircuitInfo(IOhCircuitInfo circuitInfo) {
        // Only the source, destinations, type and name are copied from the given circuit info.
        super(circuitInfo.getSrcPoint(),circuitInfo.getDestPoints(),circuitInfo.getCircuitType(), circuitInfo.getCircuitName());
    }

    /**
     * @return OhChannelType of the source point of this circuit
     */
    public OhChannelType getSrcChannelType() {
        return srcChannelType;
    }

    /**
     * sets the OhChannelType of the source point
     * @param srcChannelType to set
     */
    public void setSrcChannelType(OhChannelType srcChannelType) {
        this.srcChannelType = srcChannelType;
    }

    /**
     * @return OhChannelType of the destination point of this circuit
     */
    public OhChannelType getDstChannelType() {
        return dstChannelType;
    }

    /**
     * sets the OhChannelType of the destination point of this circuit
     * @param dstChannelType target channel type to set
     */
    public void setDstChannelType(OhChannelType dstChannelType) {
        this.dstChannelType = dstChannelType;
    }

    /**
     * Appends the two channel types to the parent's text, one per line.
     */
    public String toString()
    {
        return super.toString() +
                "         srcChannelType = " + srcChannelType + "\n" +
                "         dstChannelType = " + dstChannelType + "\n";



    }

}
