/*
 * Declares a circuit as held on a node. Its ends, drops, VLANs and attributes can be read, its
 * name, drops and VLANs changed, its id assigned and freed, and the circuit deleted. Most methods
 * declare AbstractCmsIOException; the CktOpt, SLA and VCAT routing accessors do not.
 */
package sellatix.cms.model;

/**
 * A circuit held on a node: its ends, drops, VLANs and attributes.
 */
public interface ICircuitModel extends IModel
{
    /**
     * addDrop may refuse a drop with OnlyOneDropPerBidirCktAllowed, and delDrop may refuse with
     * CannotDeleteLastDrop, so callers must expect limits on how drops are added and removed.
     */
    public void addDrop(ICircuitDropInfo drop) throws OnlyOneDropPerBidirCktAllowed, AbstractCmsIOException;
    public void addVlan(IVlanModel vlan) throws AbstractCmsIOException;
    public void delDrop(ICircuitEnd end) throws CannotDeleteLastDrop, AbstractCmsIOException;
    public void delVlan(IVlanModel vlan) throws AbstractCmsIOException;
    public void delete() throws ErrorWritingToDb, AbstractCmsIOException;
    public void freeId() throws AbstractCmsIOException;
    public int getCktOptChannel();
    public int getCktOptDir();
    public int getDirection() throws AbstractCmsIOException;
    public ICircuitDropInfo[] getDropInfo() throws AbstractCmsIOException;
    public ICircuitId getId() throws AbstractCmsIOException;
    public Integer getKey() throws AbstractCmsIOException;
    public boolean getMonitor() throws AbstractCmsIOException;
    public String getName() throws AbstractCmsIOException;
    public int getNodeId() throws AbstractCmsIOException;
    public short getProvVersion() throws AbstractCmsIOException;
    public ICircuitEnd getSecSrcPoint() throws AbstractCmsIOException;
    public int getSize() throws AbstractCmsIOException;
    public short getSla();
    public ICircuitEnd getSrcPoint() throws AbstractCmsIOException;
    public int getType() throws AbstractCmsIOException;
    /**
     * Returns an int, whereas ICircuitId.getUniquePart returns an IUniqueCktIdPart.
     */
    public int getUniquePart() throws AbstractCmsIOException;
    public int getVcatRoutingPref();
    public IVlanModel[] getVlanList() throws AbstractCmsIOException;
    public void setCktOptChannel(int cktOptChannel);
    public void setCktOptDir(int cktOptDir);
    /**
     * Takes no argument and returns the ICircuitId. It may fail with CouldNotGenerateUniqueId or
     * IdAlreadyPresent.
     */
    public ICircuitId setId() throws CouldNotGenerateUniqueId, IdAlreadyPresent, AbstractCmsIOException;
    public void setName(String newName) throws InvalidCircuitName, AbstractCmsIOException;
    public void setSla(short sla);
    /**
     * Takes a whole array of VLANs, beside addVlan and delVlan, which handle one VLAN at a time.
     */
    public void updateVlanList(IVlanModel[] vlans) throws AbstractCmsIOException;
}
