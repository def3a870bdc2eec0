package sellatix.cms.model.blsr;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.Busy;
import sellatix.cms.model.DuplicateRingId;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.IBlsrProvision;
import sellatix.cms.model.ILinkPhysicalType;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.LinkPhysicalType;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

/**
 * Uniquely identifies a BLSR ring.  See IBlsrProvision for canonical full definition of a BLSR.
 * This class manages UI setting and data so that it can be used to provision/unprovision from CMS
 */
public class BlsrRingInfo
{
//Class Constants
	public static String INCONSISTENT = "INCONSISTENT";
	
	/** Link physical type strings.
	*/
	public static String OC12, OC48, OC192;
	static {
		OC12="OC-12*";
		OC48="OC-48*";
		OC192="OC-192*";
	}

	public static final String BLSR_2F = "2-Fiber";
	public static final String BLSR_4F = "4-Fiber";
	
//// Instance data
	private String ringName = null;
	private int ringId = -1;
	/**
	 * Ring type codes: 2 is two-fiber and 3 is four-fiber, matching getRingTypeString and
	 * isFourFiber.
	 */
	private int ringType = 2;
	/**
	 * Ring speed codes: 1, 2 and 3 are link physical types, 5 means east and west speeds differ,
	 * and -1 means an entity lookup failed.
	 */
	private int ringSpeed = 1;
	private IRevertiveBehavior ringReversion = null;
	private IRevertiveBehavior spanReversion = null;
	private boolean extendedRing = true;
	private boolean provisioned = false;
	private IBlsrModel blsrModel = null;
	
	//// Static debug Instance
	private static final SDebug db = new SDebug("BlsrRingInfo");
	// Set once for global reference.
	private TDMTerminology tdmTerm;

	/**
	 * Construct BLSR ring info used for unprovisioning 
	 * @param ringName - name of ring (used in provision)
	 * @param ringId - Id of ring (used in unprovision only)
	 * @param ringType - type of ring (2-fiber or 4-fiber)
	 * @param ringSpeed - link physical type of the ring (used for provision)
	 * @param tdmTerm - TDM terminology for formating.
	 */
	public BlsrRingInfo(String ringName, int ringId, int ringType, int ringSpeed, TDMTerminology tdmTerm)
	{
		this.ringName = ringName;
		this.ringId = ringId;
		this.ringType = ringType;
		this.ringSpeed = ringSpeed;
		this.tdmTerm=tdmTerm; // needed almost always
	}

	/**
	 * Construct BLSR ring info used for unprovisioning
	 * @param ringName - name of ring (used in provision)
	 * @param ringId - Id of ring (used in unprovision only)
	 * @param tdmTerm - TDM terminology for formating.
	 */
	public BlsrRingInfo(String ringName, int ringId, TDMTerminology tdmTerm)
	{
		this.ringName = ringName;
		this.ringId = ringId;
		this.tdmTerm=tdmTerm; // needed almost always
	}
	
	

	/**
	 *
	 * Populates this instance with data from the BLSR model.
	 * @param blsrModel
	 */
	public BlsrRingInfo(IBlsrModel blsrModel)
	{
		this.blsrModel = blsrModel;
		IBlsrProvision blsrInfo = blsrModel.getBlsrProvision();
		
		// Nodes with the extended feature carry a separate name and id; otherwise the global ring
		// id serves as both, e.g. id 7 gives the name "7".
		if (blsrModel.getNodeModel().provides(Feature.BLSR_PATRIOT_EXTENSIONS)) {
			this.ringName = blsrInfo.getRingName(); 
			this.ringId = blsrInfo.getRingId();
		}
		else { 
			try {
				this.ringName = blsrInfo.getGlobalRingId()+""; 
				this.ringId = blsrInfo.getGlobalRingId();
			}
			catch (UnsupportedOperation ue) { db.printStackTrace(ue); }
		}
		
		if (db.on()) db.println("[constructor] RingName: " + ringName + " - and Ring ID: " + ringId);
		
		this.ringReversion = blsrModel.getRingReversion();
		this.spanReversion = blsrModel.getSpanReversion();
		this.extendedRing = blsrInfo.getExtendedRing();
		this.ringType = blsrModel.getType();
		this.provisioned = true;
		this.tdmTerm=blsrModel.getNodeModel().getTDMTerminology();
		try {
			OC12=EqTypeHelper.eqTypeToName(tdmTerm, eEqType._OC12_LINE_CARD);
			OC48=EqTypeHelper.eqTypeToName(tdmTerm, eEqType._OC48_LINE_CARD);
			OC192=EqTypeHelper.eqTypeToName(tdmTerm, eEqType._OC192_LINE_CARD);
		} catch (Exception e) { db.printStackTrace(e); }
		
		try {
			// Different equipment types on the east and west sides mark the speed as INCONSISTENT
			// (5).
			if (blsrModel.getEastEntityModel().getEqType() != blsrModel.getWestEntityModel().getEqType()) {
				this.ringSpeed = 5;
			} else {
				// Equipment types other than these three leave ringSpeed at its default of 1.
				switch (blsrModel.getEastEntityModel().getEqType()) {
				case eEqType._OC12_PORT: this.ringSpeed = 1; break;
				case eEqType._OC48_PORT: this.ringSpeed = 2; break;
				case eEqType._OC192_PORT: this.ringSpeed = 3; break;
				}
			}
		}
		catch (AbstractCmsNoSuchEntityException ncse) 
		{
			this.ringSpeed = -1;
			db.printStackTrace(ncse);
		}
	}
	
	
	/**
	 * Hash code based on ring name, ring type and ring speed.
	 */
	public int hashCode()
	{
		// Standard 17/37 hash over the same three fields equals compares, so equal objects hash
		// alike; a null ring name throws here.
		return 37 * (37 * (37 * 17 + getRingName().hashCode()) + getRingType()) + getRingSpeed();
	}

	
	/**
	 * Two BlsrRingInfo objects are equal when ring name, ring type and ring speed match.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof BlsrRingInfo))
			return false;
		BlsrRingInfo info = (BlsrRingInfo)obj;
		
		return ((info.getRingName().equals(getRingName()))
				 && info.getRingType() == getRingType()
				 && info.getRingSpeed() == getRingSpeed());
	}
	
	
	/**
	 * Returns an unprovisioned copy of the given ring info.
	 */
	static BlsrRingInfo unProvisionedDuplicate(BlsrRingInfo info)
	{
		BlsrRingInfo copy = new BlsrRingInfo(info.getRingName(), info.getRingId(), info.getRingType(), info.getRingSpeed(), info.getTDMTerminology());
		copy.setUnprovisionedRingReversion(info.getRingReversion());
		if (info.isFourFiber())
			copy.setUnprovisionedSpanReversion(info.getSpanReversion());
		copy.setExtendedRing(true);
		return copy;	
	}


	/**
	 * Returns the tdm terminology class.
	 */
	public TDMTerminology getTDMTerminology() {
		return tdmTerm;
	}

	public String getRingName()
	{
		return ringName;
	}

	public int getRingId()
	{
		return ringId;
	}
	
	/**
	 * @param ringName
	 * @throws DuplicateRingId 
	 * @throws BlsrSpanSwitched 
	 */
	public void setRingName(String ringName) throws DuplicateRingId, BlsrSpanSwitched
	{
		// Provisioned rings push the new name to the node model and leave the local field
		// unchanged; unprovisioned ones just store it.
		if(isProvisioned()){
			if (blsrModel.getNodeModel().provides(Feature.BLSR_PATRIOT_EXTENSIONS)) {
				try {
					blsrModel.setRingName(ringName);
				}
				catch (DuplicateRingId dri) { 
					db.printStackTrace(dri); 
					throw new DuplicateRingId(dri.toString());
				}
			}
			else {
				// Without the extended feature the name must parse as a short ring id;
				// NumberFormatException is not caught.
				try { blsrModel.setRingId(Short.parseShort(ringName)); }
				catch (UnsupportedOperation uo) { db.printStackTrace(uo); }
				catch (AbstractMethodError ame) { db.printStackTrace(ame); }
			}
		}	
		else
			this.ringName = ringName;
	}

	public int getRingType()
	{
		return ringType;
	}
	
	/**
	 * Returns true if ring is a 4F ring.
	 */
    public boolean isFourFiber(){
        return ringType==3;
    }
	

	public void setRingType(int ringType)
	{
		this.ringType=ringType;
	}
	
	public String getRingTypeString()
	{
		String toReturn = new String();
		switch (this.ringType)
		{
			case 2: toReturn=BLSR_2F; break;
			case 3: toReturn=BLSR_4F; break;
			default: toReturn="Unknown in BlsrRingInfo"; break;
		}
		return toReturn;
	}
	
	public int getRingTypeForString(String type)
    {
        int toReturn=-1;
        if (type.equals(BLSR_2F)) toReturn = 2;
        else if (type.equals(BLSR_4F)) toReturn = 3;
        return toReturn;

    }

	public int getRingSpeed()
	{
		return ringSpeed;
	}
	
	public ILinkPhysicalType getRingSpeedObj()
    {
	    return LinkPhysicalType.getLinkPhysicalType(ringSpeed);
    }

	public void setRingSpeed(int ringSpeed)
	{
		this.ringSpeed=ringSpeed;
	}
	
	public String getRingSpeedString()
	{
		String toReturn = new String();
		switch (this.ringSpeed)
		{
			case 1 : toReturn=tdmTerm.getTermForPhysicalLink(1); break;
			case 2 : toReturn=tdmTerm.getTermForPhysicalLink(2); break;
			case 3 : toReturn=tdmTerm.getTermForPhysicalLink(3); break;
			case 5: toReturn=INCONSISTENT; break;
			default: toReturn="Unknown in BlsrRingInfo"; break;
		}
		return toReturn;
	}
	
	/**
	 * Unmatched strings return 0, which is not a valid speed code.
	 */
	public int getRingSpeedForString(String speed)
    {
        int toReturn=0;
		if (speed.equals(tdmTerm.getLinkPhysicalTypeTerm(1))) toReturn = 1;
		else if (speed.equals(tdmTerm.getLinkPhysicalTypeTerm(2))) toReturn = 2;
		else if (speed.equals(tdmTerm.getLinkPhysicalTypeTerm(3))) toReturn = 3;
		else if (speed.equals(INCONSISTENT)) toReturn = 5;
		return toReturn;

    }
	
	public IRevertiveBehavior getRingReversion()
	{
		// Returns a duplicate so callers cannot change the stored behaviour.
		return (ringReversion==null ? null : ringReversion.duplicate());
	}
	
	/**
	 * Provisioned rings send the change to the node, which may throw Busy; unprovisioned ones keep
	 * it locally.
	 */
	public void setRingReversion(IRevertiveBehavior revertive) throws Busy
	{
		if (db.on()) db.println("In setRingReversion: isProvisioned="+isProvisioned());
		if(isProvisioned())
			blsrModel.setRingReversion(revertive);
		else
			ringReversion = revertive;
	}
	
	/**
	 * Stores locally even when provisioned, bypassing the node.
	 */
	public void setUnprovisionedRingReversion(IRevertiveBehavior revertive)
	{
		if (db.on()) db.println("In setUnprovisionedRingReversion");
		ringReversion = revertive;
	}
	
	public IRevertiveBehavior getSpanReversion()
	{
		return (spanReversion==null ? null : spanReversion.duplicate());
	}
	
	public void setSpanReversion(IRevertiveBehavior revertive) throws Busy
	{
		if (db.on()) db.println("In setblsSpanReversion: isProvisioned="+isProvisioned());
		if(isProvisioned())
			blsrModel.setSpanReversion(revertive);
		else
			spanReversion = revertive;
	}
	
	public void setUnprovisionedSpanReversion(IRevertiveBehavior revertive)
	{
		if (db.on()) db.println("In setUnprovisionedSpanReversion");
		spanReversion = revertive;
	}

	public boolean isExtendedRing()
	{
		return extendedRing;
	}
	
	public void setExtendedRing(boolean extendedRing)
	{
		this.extendedRing=extendedRing;
	}
	
	
	/**
	 * Returns true if either the east or the west main state is set.
	 */
	public boolean isBusy()
	{
		boolean toReturn = false;
		if (blsrModel.getEastMainState().shortValue() != 0 
        		|| blsrModel.getWestMainState().shortValue() != 0)
        	toReturn = true;
			
		return toReturn;
	}
	
	private boolean isProvisioned()
	{
		return this.provisioned;
	}
	
	
	public String toString() {
		String toReturn = "";
		
		toReturn = "BlsrRingInfo [name="+getRingName();
		toReturn += ", ringType="+getRingTypeString();
		toReturn += ", ringSpeed="+getRingSpeedString();
		if (null != ringReversion)
			toReturn += ", ringReversion="+getRingReversion().toString();
		if (null != spanReversion)
			toReturn += ", spanReversion="+getSpanReversion().toString();
		toReturn += "]";

		return toReturn;
	}
}
