/*
 * Plain data record pairing an OverheadXConnection reference with an index, a circuit id and an
 * sOverheadXcon; the four-argument constructor assigns each field as given, and the empty one
 * leaves them null or 0 for sOverheadXconItemHelper.read.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.SonetMedia.sOverheadXcon;

/** 
 * * sOverheadXconItem
 * */
final public class sOverheadXconItem implements org.omg.CORBA.portable.IDLEntity
{
	
	public  sOverheadXconItem ()
	{
	}

	public sOverheadXconItem (
	sellatix.cms.idl.SonetTopology.OverheadXConnection _xconnection,
	int _objIndex,
	sellatix.cms.idl.Circuits.sCircuitId _circuitId,
	sellatix.cms.idl.SonetMedia.sOverheadXcon xcon)
	{
	xconnection = _xconnection;
	objIndex = _objIndex;
	circuitId = _circuitId;
	this.xcon = xcon;
	}


	public OverheadXConnection xconnection;
	public int objIndex;
	public sCircuitId circuitId;
	public sOverheadXcon xcon;
}
