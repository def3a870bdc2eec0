package sellatix.cms.model;

import sellatix.util.SDebug;

import java.util.Observable;
import java.util.Observer;

/**
 * Represents a server trail.  This is used as the superclass for
 * server trail models.
 *
 */
public abstract class ServerTrailModel
    extends Model
    implements Observer,
	       Comparable
{
    protected IServerTrailEnd srcTrailEnd;
    protected IServerTrailEnd dstTrailEnd;
    
    /**
     * Either end may be null for a one-sided trail, but not both, because the getters fall back to
     * dstTrailEnd without a check.
     */
    public ServerTrailModel(IServerTrailEnd srcTrailEnd,
			    IServerTrailEnd dstTrailEnd) 
    {
	super(db);
	this.srcTrailEnd = srcTrailEnd;
	this.dstTrailEnd = dstTrailEnd;
	// Observes both ends so subclasses can react; the update here ignores them.
	if (srcTrailEnd != null) srcTrailEnd.addObserver(this);
	if (dstTrailEnd != null) dstTrailEnd.addObserver(this);
    }

    public INodeModel getSrcNode()
    {
	if(srcTrailEnd != null) return srcTrailEnd.getNodeModel();
	return null;
    }

    public INodeModel getDstNode()
    {
	if(dstTrailEnd != null) return dstTrailEnd.getNodeModel();
	return null;
    }

    /**
     * The source end is preferred for all trail attributes; the destination is used only when no
     * source end exists.
     */
    public IServerTrailLinkId getServerTrailLinkId()
    {
	if(srcTrailEnd != null) return srcTrailEnd.getServerTrailLinkId();
	return dstTrailEnd.getServerTrailLinkId();
    }

    /**
     * Returns the trail size reported by the trail end.
     */
    public int getTrailSize()
    {
	if(srcTrailEnd != null) return srcTrailEnd.getTrailSize();
	return dstTrailEnd.getTrailSize();
    }

    /**
     * Returns the number of trails reported by the trail end.
     */
    public int getNumberOfTrails()
    {
	if(srcTrailEnd != null) return srcTrailEnd.getNumberOfTrails();
	return dstTrailEnd.getNumberOfTrails();
    }

    /**
     * Returns the type of protection on the trail.
     */
    public int getProtectionType()
    {
	if(srcTrailEnd != null) return srcTrailEnd.getProtectionType();
	return dstTrailEnd.getProtectionType();
    }

    /**
     * Returns the shared risk link group of the trail.
     */
    public String getSharedRiskLinkGroup()
    {
	if(srcTrailEnd != null)
	    return srcTrailEnd.getSharedRiskLinkGroup();

	return dstTrailEnd.getSharedRiskLinkGroup();
    }

    // Observer interface
    public void update(Observable observable, Object arg)
    {
	// do nothing
    }

    /**
     * Must be called to drop the observer links added in the constructor, or the ends keep this
     * model reachable.
     */
    public void dispose()
    {
	if (srcTrailEnd != null) srcTrailEnd.deleteObserver(this);
	if (dstTrailEnd != null) dstTrailEnd.deleteObserver(this);
    }

    // comparable interface 
    public int compareTo( Object sTrail )
    {
	// Throws ClassCastException for non-ServerTrailModel arguments; ordering is by link id, so two
	// models with equal ids compare as equal in a TreeSet.
	ServerTrailModel other = (ServerTrailModel) sTrail;

	return this.getServerTrailLinkId().compareTo(other.getServerTrailLinkId());
    }


    static final SDebug db = new SDebug("ServerTrailModel");
}
