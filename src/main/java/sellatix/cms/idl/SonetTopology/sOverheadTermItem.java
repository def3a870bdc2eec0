/*
 * Plain data record pairing an OverheadTermination reference with an index, a circuit id and an
 * sOverheadTerm; the no-argument constructor leaves every field null or 0 for
 * sOverheadTermItemHelper.read to fill in field by field.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;

/** 
 * * sOverheadTermItem
 * */
final public class sOverheadTermItem implements org.omg.CORBA.portable.IDLEntity
{
	
	public  sOverheadTermItem ()
	{
	}

	public  sOverheadTermItem (
	sellatix.cms.idl.SonetTopology.OverheadTermination _termination,
	int _objIndex,
	sellatix.cms.idl.Circuits.sCircuitId _circuitId,
	sellatix.cms.idl.SonetMedia.sOverheadTerm _term
	)
	{
	termination = _termination;
	objIndex = _objIndex;
	circuitId = _circuitId;
	term = _term;
	}


	public OverheadTermination termination;
	public int objIndex;
	public sCircuitId circuitId;
	public sOverheadTerm term;
}
