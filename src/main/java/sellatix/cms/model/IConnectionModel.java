/*
 * Declares a cross-connect of a node: its circuit id, name, and admin and service states. It also
 * reports whether the connection is in a roll, loopback, test access or conversion, and starts a
 * conversion to another connection type.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * A cross-connect of a node: its circuit, states and conversion.
 */
public interface IConnectionModel extends IModel
{
    /**
     * Starting a conversion can fail with a checked exception when the connection is in a roll,
     * topology upgrade, test access or loopback, when a path list is incomplete or a path is in
     * use, or when the connection does not exist.
     */
    public IConnectionConversionModel createConnectionConversionModel(List fromPtList, int convType, ICircuitId id, List toPtList, int toConvType, IConnCreateAttrs attrs, int vtRate, boolean bridge, boolean isFinal) throws NoSuchConnection, Busy, PathListIncomplete, ConnectionInRoll, ConnectionInTopologyUpgrade, ConnectionInTestAccess, ConnectionInLoopback, TopologyUpgradeNotAllowed, PathInUse;
    public int getAdminState() throws AbstractCmsIOException;
    public ICircuitId getCircuitId();
    public IConnectionConversionModel getConnectionConversionModel();
    public String getConnectionName();
    public int getServiceState() throws AbstractCmsIOException;
    public boolean hasLoopback();
    public boolean hasTestAccess();
    public boolean hasXcLoopback() throws AbstractCmsNoSuchEntityException, InvalidPath;
    public boolean inConnectionConversion();
    public boolean inRoll();
    public boolean isBlsrDri();
    /**
     * Can be refused with TestAccessActive or ConnectionInLoopback. validateNewAdminState answers
     * with a boolean for a candidate state instead.
     */
    public void setAdminState(int newState) throws TestAccessActive, ConnectionInLoopback, AbstractCmsIOException, InvalidState;
    public void setConnectionName(String newName) throws InvalidCircuitName;
    public boolean validateNewAdminState(int newState) throws AbstractCmsIOException;
}
