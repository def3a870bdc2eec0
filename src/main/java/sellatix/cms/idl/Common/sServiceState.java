/*
 * Data struct of one ePST and an eSST array. The empty constructor leaves both null until
 * sServiceStateHelper.read assigns them.
 */
package sellatix.cms.idl.Common;

public final class sServiceState implements org.omg.CORBA.portable.IDLEntity
{

	//  fields
	public ePST pst;
	public eSST[] sstList;

	//  constructor

	public sServiceState (
			final ePST a_pst,
			final eSST[] a_sstList
	)
	{
		this.pst = a_pst;
		this.sstList = a_sstList;
	}

	//  empty constructor

	public sServiceState()
	{
	}

}
