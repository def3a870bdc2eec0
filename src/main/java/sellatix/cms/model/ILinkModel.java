/*
 * Declares a link between two nodes, read through src and dst node models. Each end has an entity
 * index and an HO number, and only the destination has a slot number. Other reads cover link ids,
 * direction, cost, types, protection group, role and type, cross-connect capability flags and the
 * topology host. Setters exist for cost, the types, protection group and type, the capability
 * flags and the topology host. The ends, protection role and state have only getters.
 */
package sellatix.cms.model;

import sellatix.util.IHoNum;

/**
 * A link between two nodes: its ends, cost and HO numbers.
 */
public interface ILinkModel
{
    public int cost();
    public void destroy();
    public INodeModel dst();
    public int dstEntityIndex();
    public IHoNum dstHo();
    public int dstSlotNum();
    public int getDstLinkId();
    public int getLinkDir();
    public int getSrcLinkId();
    public int getYCableProtectPortEntityIndex();
    public boolean isNbrXcCapable();
    public boolean isPca();
    public boolean isVirtual();
    public boolean isXcCapable();
    public int linkType();
    public int physicalLinkType();
    public int physicalType();
    public int protectionGroup();
    public int protectionRole();
    public int protectionType();
    public void setCost(int cost);
    public void setIsNbrXcCapable(boolean isNbrXcCapable);
    public void setIsXcCapable(boolean isXcCapable);
    public void setLinkType(int ltype);
    public void setPhysicalLinkType(int phyLinkType);
    public void setPhysicalType(int phyType);
    public void setProtectionGroup(int protGroup);
    public void setProtectionType(int prot);
    public void setTopoHost(INodeModel topoHost);
    public INodeModel src();
    public int srcEntityIndex();
    public IHoNum srcHo();
    public int state();
    public INodeModel topoHost();
}
