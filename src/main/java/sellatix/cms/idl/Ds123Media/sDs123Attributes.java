/*
 * Bundles the attributes of one interface: shared base attributes, the nested sInfo and sConfig
 * records, loopback and send-code settings, a sync configuration and four ds1 flags. Fields are
 * public and mutable. The full constructor stores the given references as they are, so callers
 * sharing a nested record see each other's changes. sDs123AttributesHelper marshals the fields in
 * declaration order, and sDs123AttributesListHelper marshals arrays of them.
 */
package sellatix.cms.idl.Ds123Media;

/**
 *	IDL struct "sDs123Attributes"
 */

public final class sDs123Attributes
	implements org.omg.CORBA.portable.IDLEntity
{		
	public sellatix.cms.idl.If.sIfAttributes base;
	public sellatix.cms.idl.Ds123Media.sInfo info;
	public sellatix.cms.idl.Ds123Media.sConfig config;
	public sellatix.cms.idl.If.eLoopback loopback;
	public boolean inhibitedLoopback;
	public sellatix.cms.idl.Ds123Media.eSendCode sendCode;
	public sellatix.cms.idl.If.sLineSyncConfig syncConfig;
	public boolean ds1RetimingEnabled;
	public sellatix.cms.idl.Ds123Media.eDs1Mapping ds1Mapping;
	public boolean ds1AisvEnabled;
	public boolean ds1LofAisEnabled;

	public sDs123Attributes ()
	{
	} 

	public sDs123Attributes (
		sellatix.cms.idl.If.sIfAttributes base,
		sellatix.cms.idl.Ds123Media.sInfo info,
		sellatix.cms.idl.Ds123Media.sConfig config,
		sellatix.cms.idl.If.eLoopback loopback,
		boolean inhibitedLoopback,
		sellatix.cms.idl.Ds123Media.eSendCode sendCode,
		sellatix.cms.idl.If.sLineSyncConfig syncConfig,
		boolean ds1RetimingEnabled,
		sellatix.cms.idl.Ds123Media.eDs1Mapping ds1Mapping,
		boolean ds1AisvEnabled,
		boolean ds1LofAisEnabled)
	{
		this.base = base;
		this.info = info;
		this.config = config;
		this.loopback = loopback;
		this.inhibitedLoopback = inhibitedLoopback;
		this.sendCode = sendCode;
		this.syncConfig = syncConfig;
		this.ds1RetimingEnabled = ds1RetimingEnabled;
		this.ds1Mapping = ds1Mapping;
		this.ds1AisvEnabled = ds1AisvEnabled;
		this.ds1LofAisEnabled = ds1LofAisEnabled;
	}
}
