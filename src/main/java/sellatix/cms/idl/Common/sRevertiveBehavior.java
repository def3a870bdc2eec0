/*
 * Data struct pairing an eReversionMode with an int reversionTime. The empty constructor leaves
 * the mode null and the time zero until sRevertiveBehaviorHelper.read fills them.
 */
package sellatix.cms.idl.Common;

public final class sRevertiveBehavior implements org.omg.CORBA.portable.IDLEntity
{

	//  fields
	public eReversionMode reversionMode;
	public int reversionTime;

	//  constructor

	public sRevertiveBehavior (
			final eReversionMode a_reversionMode,
			final int a_reversionTime
	)
	{
		this.reversionMode = a_reversionMode;
		this.reversionTime = a_reversionTime;
	}

	//  empty constructor

	public sRevertiveBehavior()
	{
	}

}
