/*
 * Methods that StsTrailCTP adds to TrailCTPOperations; servants and the tie implement them.
 */
package sellatix.cms.idl.ServerTrail;

public interface StsTrailCTPOperations
	extends TrailCTPOperations
{
	sellatix.cms.idl.SonetMedia.sStsPathDef getTrailCTPStart();
	sellatix.cms.idl.SonetMedia.sStsPathDef getTrailCTPEnd();
	void destroyStsTrailCTP();
	boolean inUse();
}
