/*
 * Defines eight multiplexing-capability values as shared singleton objects, each paired with a
 * public int code from 0 to 7. value() returns the code, and from_int turns a code back into its
 * one matching constant. readResolve passes through from_int, so deserialization also yields those
 * same constants. Because from_int hands out only these eight objects, the values it returns can
 * be compared with ==.
 */
package sellatix.cms.idl.Lmp;

/**
 * 	Generated from IDL enum "eMuxCap"
 */

public final class eMuxCap
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * The field initializer runs before the constructor body, so every instance ends up holding
	 * the code passed to the constructor, not -1.
	 */
	private        int __value = -1;

	public static final int _MUX_CAP_PKT_SWCH1 = 0;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_PKT_SWCH1 = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_PKT_SWCH1);
	public static final int _MUX_CAP_PKT_SWCH2 = 1;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_PKT_SWCH2 = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_PKT_SWCH2);
	public static final int _MUX_CAP_PKT_SWCH3 = 2;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_PKT_SWCH3 = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_PKT_SWCH3);
	public static final int _MUX_CAP_PKT_SWCH4 = 3;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_PKT_SWCH4 = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_PKT_SWCH4);
	public static final int _MUX_CAP_LAYER2_SWCH = 4;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_LAYER2_SWCH = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_LAYER2_SWCH);
	public static final int _MUX_CAP_TDM = 5;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_TDM = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_TDM);
	public static final int _MUX_CAP_LAMBDA_SWCH = 6;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_LAMBDA_SWCH = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_LAMBDA_SWCH);
	public static final int _MUX_CAP_FIBER_SWCH = 7;
	public static final sellatix.cms.idl.Lmp.eMuxCap MUX_CAP_FIBER_SWCH = new sellatix.cms.idl.Lmp.eMuxCap(_MUX_CAP_FIBER_SWCH);

	public int value ()
	{
		return __value;
	}

	/**
	 * Switches on the raw code, so from_int(5) returns MUX_CAP_TDM, while 8 or -1 falls to the
	 * default branch.
	 */
	public static sellatix.cms.idl.Lmp.eMuxCap from_int (int value)
	{
		switch (value)
		{
			case _MUX_CAP_PKT_SWCH1:
				return MUX_CAP_PKT_SWCH1;
			case _MUX_CAP_PKT_SWCH2:
				return MUX_CAP_PKT_SWCH2;
			case _MUX_CAP_PKT_SWCH3:
				return MUX_CAP_PKT_SWCH3;
			case _MUX_CAP_PKT_SWCH4:
				return MUX_CAP_PKT_SWCH4;
			case _MUX_CAP_LAYER2_SWCH:
				return MUX_CAP_LAYER2_SWCH;
			case _MUX_CAP_TDM:
				return MUX_CAP_TDM;
			case _MUX_CAP_LAMBDA_SWCH:
				return MUX_CAP_LAMBDA_SWCH;
			case _MUX_CAP_FIBER_SWCH:
				return MUX_CAP_FIBER_SWCH;
			default:
				// BAD_PARAM is an unchecked CORBA system exception, so it reaches callers such as
				// stream readers without any throws clause.
				throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected eMuxCap (int value)
	{
		__value = value;
	}

	// Maps a deserialized copy back to the shared constant
	Object readResolve ()
		throws java.io.ObjectStreamException
	{
		// If a serialized instance carries a code outside 0..7, deserialization fails here with
		// BAD_PARAM.
		return from_int (value ());
	}
}
