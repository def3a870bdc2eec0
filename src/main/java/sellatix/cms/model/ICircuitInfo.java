/*
 * Holds a circuit's attributes as a mutable bean, where each of the fourteen getters has a
 * matching setter. This lets a caller read, change and pass the whole set, for example to
 * ICircuitFactoryModel.createCircuit.
 */
package sellatix.cms.model;

/**
 * The attributes of a circuit as a node reports them.
 */
public interface ICircuitInfo
{
    public String getCircuitName();
    public short getCircuitProvVersion();
    /**
     * Size, type and direction are plain int codes here, not ICircuitSize or ICircuitType objects.
     */
    public int getCircuitSize();
    public int getCircuitType();
    public int getCktOptChannel();
    public int getCktOptDir();
    public int getDir();
    public ICircuitDropInfo[] getDropInfo();
    public boolean getMonitor();
    /**
     * A secondary source point is held beside the main one from getSrcPoint.
     */
    public ICircuitEnd getSecSrcPoint();
    public short getSla();
    public ICircuitEnd getSrcPoint();
    public int getVcatRoutingPref();
    public IVlanInfo[] getVlans();
    public void setCircuitName(String newVal);
    public void setCircuitProvVersion(short newVal);
    public void setCircuitSize(int newVal);
    public void setCircuitType(int newVal);
    public void setCktOptChannel(int cktOptChannel);
    public void setCktOptDir(int cktOptDir);
    public void setDir(int newVal);
    public void setDropInfo(ICircuitDropInfo[] newVal);
    public void setMonitor(boolean newVal);
    public void setSecSrcPoint(ICircuitEnd newVal);
    public void setSla(short newVal);
    public void setSrcPoint(ICircuitEnd newVal);
    public void setVcatRoutingPref(int vcatRoutingPref);
    public void setVlans(IVlanInfo[] newVal);
}
