/*
 * Plain IDL struct holding three sPmStat values, min, max and avg; the no-argument constructor
 * leaves all three null for a helper to fill.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.sPmStat;

public final class sValPmStat
	implements org.omg.CORBA.portable.IDLEntity
{
	public sPmStat	min;
	public sPmStat	max;
	public sPmStat	avg;

	public sValPmStat()
	{
	}

	public sValPmStat(sPmStat _min,sPmStat _max,sPmStat _avg)
	{
		min = _min;
		max = _max;
		avg = _avg;
	}
}
