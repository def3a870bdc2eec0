/*
 * Defines a closed set of eight line-coding values. Each value is a singleton constant with an int
 * code from 0 to 7. Conversion between code and constant goes through from_int and value().
 * eLineCodingHelper uses that code when it writes to or reads from CORBA streams.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eLineCoding"
*/

public final class eLineCoding
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Integer code of this constant. It is fixed at construction and is the wire value.
	 */
	private        int __value;

	/**
	 * Codes 0 to 7 are contiguous. LINECODING_NOT_APPLICABLE takes the last code, 7, rather than a
	 * reserved value such as -1.
	 */
	public static final int _JBZS = 0;
	public static final eLineCoding JBZS = new eLineCoding(_JBZS);
	public static final int _B8ZS = 1;
	public static final eLineCoding B8ZS = new eLineCoding(_B8ZS);
	public static final int _HDB3 = 2;
	public static final eLineCoding HDB3 = new eLineCoding(_HDB3);
	public static final int _AMI = 3;
	public static final eLineCoding AMI = new eLineCoding(_AMI);
	public static final int _ZBTSI = 4;
	public static final eLineCoding ZBTSI = new eLineCoding(_ZBTSI);
	public static final int _B6ZS = 5;
	public static final eLineCoding B6ZS = new eLineCoding(_B6ZS);
	public static final int _B3ZS = 6;
	public static final eLineCoding B3ZS = new eLineCoding(_B3ZS);
	public static final int _LINECODING_NOT_APPLICABLE = 7;
	public static final eLineCoding LINECODING_NOT_APPLICABLE = new eLineCoding(_LINECODING_NOT_APPLICABLE);
	public int value()
	{
		return __value;
	}
	/**
	 * Gives back the existing singleton for a code, so == works. For example, 2 returns HDB3 and 7
	 * returns LINECODING_NOT_APPLICABLE, while 8 or -1 throws BAD_PARAM.
	 */
	public static eLineCoding from_int(int value)
	{
		switch (value) {
		case _JBZS:
			return JBZS;
		case _B8ZS:
			return B8ZS;
		case _HDB3:
			return HDB3;
		case _AMI:
			return AMI;
		case _ZBTSI:
			return ZBTSI;
		case _B6ZS:
			return B6ZS;
		case _B3ZS:
			return B3ZS;
		case _LINECODING_NOT_APPLICABLE:
			return LINECODING_NOT_APPLICABLE;
		default:
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eLineCoding (int value)
	{
		__value = value;
	}
	
	/**
	 * Java deserialization invokes this to swap the deserialized instance for the shared constant
	 * with the same code. Without it, duplicates of the constants could appear, and == comparisons
	 * against them would fail.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
