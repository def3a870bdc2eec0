/*
 * Plain IDL struct holding two int thresholds, high and low.
 */
package sellatix.cms.idl.Dwdm;

public final class sValThresholds
	implements org.omg.CORBA.portable.IDLEntity
{
	public int	high;
	public int	low;

	public sValThresholds()
	{
	}

	public sValThresholds(int _high,int _low)
	{
		high = _high;
		low = _low;
	}
}
