/*
 * A VLAN with an id, a name, its id and name info and an in-use check; reading the name or the
 * in-use state can fail on I/O.
 */
package sellatix.cms.model;

/**
 * A VLAN.
 */
public interface IVlanModel extends IModel
{
    public short getId();
    public String getName() throws AbstractCmsIOException, IllegalArgumentException;
    public IVlanInfo getVlanInfo();
    public boolean inUse() throws AbstractCmsIOException;
}
