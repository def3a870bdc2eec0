package sellatix.cms.model;

import sellatix.util.IHoLoNum;

/**
 * An end of a circuit on a node: its port, path and protection.
 */
public interface ICircuitEnd
{
    public boolean getDropProt();
    /**
     * The end holds an IHoLoNum as well as separate STS and VT numbers, and each setter changes
     * only its own value.
     */
    public IHoLoNum getHoLoNum();
    public int getNodeId();
    /**
     * The path identifier is an int here but a short in IHoPathDefModel.
     */
    public int getPathIdentifier();
    public int getPortNum();
    public short getStsNum();
    public short getVtNum();
    public void setDropProt(boolean dropProt);
    public void setHoLoNum(IHoLoNum holo);
    public void setNodeId(int nodeId);
    public void setPathIdentifier(int pathIdentifier);
    public void setPortNum(int portNum);
    public void setStsNum(short stsNum);
    public void setVtNum(short vtNum);
}
