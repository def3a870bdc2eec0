/*
 * Describes one VT inside a node by its group number, VT number, path width and its ADIT, with
 * setters for each so the definition can be edited in place. It also gives static helpers that
 * turn an STS path, an ADIT or a VT definition into a physical STS number.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IStsPathDefModel;
import sellatix.cms.model.IVtAditModel;
import sellatix.cms.model.IVtDefModel;

public class VtDefModel implements IVtDefModel {

    public INodeModel node = null;
    protected short vtGroupNumber, vtNumber;
    IVtAditModel adit = null;
    protected int pathWidth;

    public VtDefModel(INodeModel node, IVtAditModel adit, short vtGroupNumber, short vtNumber, int pathWidth) {
        this.adit = adit;
        this.node = node;
        this.vtNumber = vtNumber;
        this.vtGroupNumber = vtGroupNumber;
        this.pathWidth = pathWidth;
    }

    public short getVtGroupNum() {
        return vtGroupNumber;
    }

    public short getVtNum() {
        return vtNumber;
    }

    public int getPathWidth() {
        return pathWidth;
    }

    public void setVtGroupNum(short vtGroupNum) {
        vtGroupNumber = vtGroupNum;
    }

    public void setVtNum(short vtNum) {
        vtNumber = vtNum;
    }

    public void setPathWidth(int width) {
        pathWidth = width;
    }

    public void setVtAdit(IVtAditModel adit) {
        this.adit = adit;
    }

    public IVtAditModel getVtAdit() {
        return adit;
    }

    /**
     * Two definitions match when their node ids, ADITs, VT numbers and VT group numbers all agree;
     * path width is not compared, so definitions differing only in width are equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof IVtDefModel) {
            IVtDefModel that = (IVtDefModel) obj;
            // The other side's node id is read through its ADIT's node model, not through any node
            // field of its own.
            return (this.node.getNodeId() == that.getVtAdit().getNodeModel().getNodeId())
                   &&
                (that.getVtAdit().equals(this.adit))
                   &&
                (that.getVtNum() == this.getVtNum())
                   &&
                (that.getVtGroupNum() == this.getVtGroupNum());
        } else
            return false;
    }

    /**
     * Adds the starting STS of the pool's included path to the path's own starting STS, then
     * narrows to short; for example, a pool starting at 12 and a path offset of 3 give physical
     * STS 15.
     */
    public static short physicalSts(IStsPathDefModel sts) {
        return (short)(sts.getPool().includedPath().getStartingSts() + sts.getStartingSts());
    }

    /**
     * Resolves ADIT to its STS path and reuses the path version, so all three overloads share one
     * calculation.
     */
    public static short physicalSts(IVtAditModel adit) {
        return physicalSts(adit.getSts());
    }

    public static short physicalSts(IVtDefModel def) {
        return physicalSts(def.getVtAdit());
    }

}
