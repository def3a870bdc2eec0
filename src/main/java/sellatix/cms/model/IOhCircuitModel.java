/*
 * A stored overhead circuit with an id, a name, one source end and destination ends that can be
 * added and removed. setName may reject a name with InvalidCircuitName, and delete may fail with
 * ErrorWritingToDb.
 */
package sellatix.cms.model;

/**
 * An overhead circuit and its destinations.
 */
public interface IOhCircuitModel extends IModel
{
    public void addDestination(IOhCircuitEnd end);
    public void delDestination(IOhCircuitEnd end);
    public void delete() throws ErrorWritingToDb;
    public int getCircuitType();
    public IOhCircuitEnd[] getDestPoints();
    public ICircuitId getId();
    public String getName();
    public int getNodeId();
    public IOhCircuitEnd getSrcPoint();
    public void setName(String s) throws InvalidCircuitName;
}
