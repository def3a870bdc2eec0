package sellatix.cms.ui.blsr;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.blsr.BlsrSpan;

/**
 * What a link of a BLSR map carries: the ring span and its ends, given either as the TDM ports
 * (design map) or as the nodes and ring ports at the east and west ends (edit map).
 */
public class BlsrMapLinkCookie {

    private final BlsrSpan blsrSpan;
    /**
     * The end fields are set only by the constructors. Which group is filled depends on the
     * constructor used, and the other group stays null.
     */
    private ITdmPortModel srcPortModel;
    private ITdmPortModel dstPortModel;
    private INodeModel eastNodeModel;
    private INodeModel westNodeModel;
    private BlsrPort eastBlsrPort;
    private BlsrPort westBlsrPort;

    /**
     * Design map link: the east and west nodes and ring ports stay null.
     */
    public BlsrMapLinkCookie(BlsrSpan blsrSpan, ITdmPortModel srcPortModel, ITdmPortModel dstPortModel) {
        this.blsrSpan = blsrSpan;
        this.srcPortModel = srcPortModel;
        this.dstPortModel = dstPortModel;
    }

    /**
     * Edit map link: the source and destination TDM ports stay null.
     */
    public BlsrMapLinkCookie(BlsrSpan blsrSpan, INodeModel eastNodeModel, BlsrPort eastBlsrPort,
            INodeModel westNodeModel, BlsrPort westBlsrPort) {
        this.blsrSpan = blsrSpan;
        this.eastNodeModel = eastNodeModel;
        this.eastBlsrPort = eastBlsrPort;
        this.westNodeModel = westNodeModel;
        this.westBlsrPort = westBlsrPort;
    }

    public BlsrSpan getBlsrSpan() {
        return blsrSpan;
    }

    /** @return the port at the source end, or null */
    public ITdmPortModel getSrcPortModel() {
        return srcPortModel;
    }

    /** @return the port at the destination end, or null */
    public ITdmPortModel getDstPortModel() {
        return dstPortModel;
    }

    /**
     * Null on a design map link; the same holds for the other east and west getters.
     */
    public INodeModel getEastNodeModel() {
        return eastNodeModel;
    }

    public INodeModel getWestNodeModel() {
        return westNodeModel;
    }

    public BlsrPort getEastBlsrPort() {
        return eastBlsrPort;
    }

    public BlsrPort getWestBlsrPort() {
        return westBlsrPort;
    }
}
