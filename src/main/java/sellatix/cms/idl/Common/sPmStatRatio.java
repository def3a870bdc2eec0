/*
 * Plain data struct holding a 32-bit count and a validity flag, filled either by a constructor or
 * by sPmStatRatioHelper.read.
 */
package sellatix.cms.idl.Common;

public final class sPmStatRatio implements org.omg.CORBA.portable.IDLEntity
{

	//  fields
	public int cnt;
	public boolean valid;

	//  constructor

	public sPmStatRatio (
			final int a_cnt,
			final boolean a_valid
	)
	{
		this.cnt = a_cnt;
		this.valid = a_valid;
	}

	//  empty constructor

	public sPmStatRatio()
	{
	}

}
