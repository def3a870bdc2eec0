/*
 * Defines a closed set of three RAI-source values. Each value is a singleton constant with an int
 * code from 0 to 2. from_int and value() convert between constant and code. eRaiSourceHelper uses
 * that code on CORBA streams.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eRaiSource"
*/

public final class eRaiSource
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Integer code of this constant. It is fixed at construction and is what gets marshalled.
	 */
	private        int __value;

	public static final int _RAI_FEAC = 0;
	public static final eRaiSource RAI_FEAC = new eRaiSource(_RAI_FEAC);
	public static final int _RAI_XBIT = 1;
	public static final eRaiSource RAI_XBIT = new eRaiSource(_RAI_XBIT);
	public static final int _RAI_NOT_APPLICABLE = 2;
	public static final eRaiSource RAI_NOT_APPLICABLE = new eRaiSource(_RAI_NOT_APPLICABLE);
	public int value()
	{
		return __value;
	}
	/**
	 * Returns the shared singleton for a code. For example, 1 gives RAI_XBIT, while 3 or -1 throws
	 * BAD_PARAM.
	 */
	public static eRaiSource from_int(int value)
	{
		switch (value) {
		case _RAI_FEAC:
			return RAI_FEAC;
		case _RAI_XBIT:
			return RAI_XBIT;
		case _RAI_NOT_APPLICABLE:
			return RAI_NOT_APPLICABLE;
		default:
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eRaiSource (int value)
	{
		__value = value;
	}
	
	/**
	 * On Java deserialization this replaces the read copy with the shared constant of the same
	 * code, so == comparisons stay valid.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
