/*
 * Represents a two-valued CORBA enum as a class with one shared instance per integer: RPR_EAST is
 * 0 and RPR_WEST is 1. from_int maps a received integer back to that instance.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eRPRSpanType"
 */

public final class eRPRSpanType
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int value = -1;
	public static final int _RPR_EAST = 0;
	public static final sellatix.cms.idl.Epos.eRPRSpanType RPR_EAST = new sellatix.cms.idl.Epos.eRPRSpanType(_RPR_EAST);
	public static final int _RPR_WEST = 1;
	public static final sellatix.cms.idl.Epos.eRPRSpanType RPR_WEST = new sellatix.cms.idl.Epos.eRPRSpanType(_RPR_WEST);


	public int value ()
	{
		return value;
	}

	public static eRPRSpanType from_int (int value)
	{
		switch (value) {
		case _RPR_EAST:
			return RPR_EAST;
		case _RPR_WEST:
			return RPR_WEST;
		default:
			// Any other integer, for example 2 or -1, is rejected with BAD_PARAM.
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eRPRSpanType (int _value)
	{
		value = _value;
	}
	
	/**
	 * Swaps a Java-deserialized copy for the shared constant, so identity comparisons against
	 * RPR_EAST and RPR_WEST keep working.
	 */
	Object readResolve() throws java.io.ObjectStreamException
	{
		return sellatix.cms.idl.Epos.eRPRSpanType.from_int(value());
	}
}
