/*
 * Holds one set of sPmStat counters, esne, sesne and uasne plus esfe, sesfe and uasfe, along with
 * a fromPeerCard flag. Fields are public, and the full constructor stores the given sPmStat
 * references as they are.
 */
package sellatix.cms.idl.Ds123Media;

/**
 *	IDL struct "sNetworkPmPathStats"
 */

public final class sNetworkPmPathStats
	implements org.omg.CORBA.portable.IDLEntity
{		
	public boolean fromPeerCard;
	public sellatix.cms.idl.Common.sPmStat esne;
	public sellatix.cms.idl.Common.sPmStat sesne;
	public sellatix.cms.idl.Common.sPmStat uasne;
	public sellatix.cms.idl.Common.sPmStat esfe;
	public sellatix.cms.idl.Common.sPmStat sesfe;
	public sellatix.cms.idl.Common.sPmStat uasfe;

	/**
	 * Leaves the flag false and all six sPmStat references null until they are assigned.
	 */
	public sNetworkPmPathStats ()
	{
	} 

	public sNetworkPmPathStats (
		boolean fromPeerCard,
		sellatix.cms.idl.Common.sPmStat esne,
		sellatix.cms.idl.Common.sPmStat sesne,
		sellatix.cms.idl.Common.sPmStat uasne,
		sellatix.cms.idl.Common.sPmStat esfe,
		sellatix.cms.idl.Common.sPmStat sesfe,
		sellatix.cms.idl.Common.sPmStat uasfe)
	{
		this.fromPeerCard = fromPeerCard;
		this.esne = esne;
		this.sesne = sesne;
		this.uasne = uasne;
		this.esfe = esfe;
		this.sesfe = sesfe;
		this.uasfe = uasfe;
	}
}
