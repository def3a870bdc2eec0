/*
 * Read-only view of one end of a server trail: its link id, peer address, protection type, trail
 * size, shared risk link group, and whether it is the source end or in use.
 */
package sellatix.cms.model;

/**
 * An end of a server trail.
 */
public interface IServerTrailEnd extends IModel
{
    public int getNumberOfTrails();
    public String getPeerIpAddr();
    public int getProtectionType();
    public IServerTrailLinkId getServerTrailLinkId();
    public String getSharedRiskLinkGroup();
    public int getTrailSize();
    public boolean inUse();
    public boolean isSource();
}
