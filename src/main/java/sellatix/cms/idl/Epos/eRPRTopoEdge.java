/*
 * Represents the CORBA enum with two shared instances, NO_EDGE for 0 and EDGE for 1, each carrying
 * its integer in value.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eRPRTopoEdge"
 */

public final class eRPRTopoEdge
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int value = -1;
	public static final int _NO_EDGE = 0;
	public static final sellatix.cms.idl.Epos.eRPRTopoEdge NO_EDGE = new sellatix.cms.idl.Epos.eRPRTopoEdge(_NO_EDGE);
	public static final int _EDGE = 1;
	public static final sellatix.cms.idl.Epos.eRPRTopoEdge EDGE = new sellatix.cms.idl.Epos.eRPRTopoEdge(_EDGE);


	public int value ()
	{
		return value;
	}

	public static eRPRTopoEdge from_int (int value)
	{
		switch (value) {
		case _NO_EDGE:
			return NO_EDGE;
		case _EDGE:
			return EDGE;
		default:
			// Integers outside 0 and 1 raise BAD_PARAM instead of creating a new instance.
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eRPRTopoEdge (int _value)
	{
		value = _value;
	}
	
	/**
	 * Java deserialization would otherwise produce a second object, so mapping through from_int
	 * returns the existing constant.
	 */
	Object readResolve() throws java.io.ObjectStreamException
	{
		return sellatix.cms.idl.Epos.eRPRTopoEdge.from_int(value());
	}
}
