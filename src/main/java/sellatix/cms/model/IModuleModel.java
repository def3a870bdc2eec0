/*
 * A card of a node, seen as an entity model. It maps port numbers, port groups and ILoNum/IHoNum
 * path numbers to ports, and reads and sets whether a port group is closed.
 */
package sellatix.cms.model;

import sellatix.util.IHoNum;

import java.util.List;
import java.util.Observer;
import sellatix.util.ILoNum;

/**
 * A card of a node.
 */
public interface IModuleModel extends IEntityModel
{
    public ILoNum getLoNumForPort(int portNum, int portGroup);
    public List getPortsInGroup(IPortModel origin, int wSize);
    public boolean isOpticsCard();
    public boolean isPortGroupStateClosed(short portGroupNum) throws UnsupportedOperation, ProvisionError;
    public boolean isPreProvisioned();
    public boolean isRPRMode();
    public boolean isValidPGElectricalCard();
    /**
     * Counterpart of isPortGroupStateClosed: both take the group number as a short and may throw
     * UnsupportedOperation or ProvisionError.
     */
    public void setPortGroupState(short portGroupNum, boolean isPortClosed) throws UnsupportedOperation, ProvisionError;
    public IPortModel getPortModelForPath(IEntityModel tpm, ILoNum l, IHoNum h);
    public int getPortForPath(ILoNum l, IHoNum h);
    public boolean isIndustryMapped(IHoNum h);
}
