/*
 * Declares an interface of a node. It is identified by ifIndex and alias, and exposes admin and
 * service state, its port, its connections, and links to member HO or LO interfaces by member id.
 * The state, alias and service calls declare NoSuchInterface, and getPortModel declares
 * AbstractCmsNoSuchEntityException.
 */
package sellatix.cms.model;

import java.util.List;
import java.util.Observer;

/**
 * An interface (line or path) of a node.
 */
public interface IInterfaceModel extends IModel
{
    public void addHigherLayerModel(IInterfaceModel model);
    public int compareTo(Object o);
    public void delete();
    public void deleteAll();
    public int getAdminState() throws NoSuchInterface;
    public String getAlias() throws NoSuchInterface;
    public List getConnectionsList();
    public IInterfaceModel getHoIfModelFromMemberId(short sts_num);
    public int getIfIndex();
    public IInterfaceModel getLoIfModelFromMemberId(short tug3_num);
    public IPortModel getPortModel() throws AbstractCmsNoSuchEntityException;
    public IServiceState getServiceSt() throws NoSuchInterface;
    public void setAlias(String s) throws NoSuchInterface;
    public void setInService(boolean b) throws NoSuchInterface;
}
