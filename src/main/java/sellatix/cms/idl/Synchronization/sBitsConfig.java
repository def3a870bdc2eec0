/*
 * Plain data struct with fourteen public fields for a port configuration. The first ten fields
 * come first, and four more, suffixed BitsOut, repeat the facility type, admin state, framing and
 * line coding types. It has no behaviour of its own; sBitsConfigHelper marshals the fields in
 * declaration order.
 */
package sellatix.cms.idl.Synchronization;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSaBit;

import org.omg.CORBA.portable.IDLEntity;

//
/// The configuration of the BITSPORT
// 
public final class sBitsConfig implements IDLEntity
{
	public eBitsFacility facilityType;
	public eAdminState adminState;
	public eLineType framing;
	public eLineCoding coding;
	public boolean syncMessageIn;
	public eQualityLevel assumedQuality;
	public eQualityLevel aisThreshold;
	public eCableType cableSelection;
	public eSaBit saBit;
	public eBitsLBO bitsLBO;
	public eBitsFacility facilityTypeBitsOut;
	public eAdminState adminStateBitsOut;
	public eLineType framingBitsOut;
	public eLineCoding codingBitsOut;

	/**
	 * Leaves every object field null and syncMessageIn false; sBitsConfigHelper.read starts from
	 * this and then assigns all fourteen fields.
	 */
	public sBitsConfig ()
	{
	} // ctor

	/**
	 * Assigns each argument as given, storing the references directly without validating them.
	 */
	public sBitsConfig (eBitsFacility facilityType, eAdminState adminState, eLineType framing, eLineCoding coding, boolean syncMessageIn, eQualityLevel assumedQuality, eQualityLevel aisThreshold, eCableType cableSelection, eSaBit saBit, eBitsLBO bitsLBO, eBitsFacility facilityTypeBitsOut, eAdminState adminStateBitsOut, eLineType framingBitsOut, eLineCoding codingBitsOut)
	{
		this.facilityType = facilityType;
		this.adminState = adminState;
		this.framing = framing;
		this.coding = coding;
		this.syncMessageIn = syncMessageIn;
		this.assumedQuality = assumedQuality;
		this.aisThreshold = aisThreshold;
		this.cableSelection = cableSelection;
		this.saBit = saBit;
		this.bitsLBO = bitsLBO;
		this.facilityTypeBitsOut = facilityTypeBitsOut;
		this.adminStateBitsOut = adminStateBitsOut;
		this.framingBitsOut = framingBitsOut;
		this.codingBitsOut = codingBitsOut;
	} // ctor

} // class sBitsConfig
