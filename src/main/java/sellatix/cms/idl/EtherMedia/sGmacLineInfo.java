/*
 * Plain data carrier for a line's link state, negotiated flow-control mode and optics type; the
 * empty constructor leaves linkUp false and both enum fields null.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.portable.IDLEntity;

public final class sGmacLineInfo implements IDLEntity
{
	public boolean linkUp;
	public eFlowControlNegotiated flowControlNegotiated;
	public eGigEtherOptics opticsType;
	public sGmacLineInfo()
	{
	}
	public sGmacLineInfo(boolean linkUp, 
					   eFlowControlNegotiated flowControlNegotiated, 
					   eGigEtherOptics opticsType)
	{
		this.linkUp = linkUp;
		this.flowControlNegotiated = flowControlNegotiated;
		this.opticsType = opticsType;
	}
}
