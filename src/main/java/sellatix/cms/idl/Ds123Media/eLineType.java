/*
 * Defines a closed set of twenty-one line-type values. Each value is a singleton constant with an
 * int code from 0 to 20. from_int turns a code into its constant and value() turns it back.
 * eLineTypeHelper carries that code on CORBA streams.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eLineType"
*/

public final class eLineType
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Integer code of this constant. It is set in the constructor and is the number that gets
	 * marshalled.
	 */
	private        int __value;

	/**
	 * The codes run 0 to 20 without gaps. The Helper's name list follows this order, so any new
	 * constant needs the next free code and a matching name at the same position there.
	 */
	public static final int _ESF = 0;
	public static final eLineType ESF = new eLineType(_ESF);
	public static final int _D4 = 1;
	public static final eLineType D4 = new eLineType(_D4);
	public static final int _E1_CRC = 2;
	public static final eLineType E1_CRC = new eLineType(_E1_CRC);
	public static final int _E1_MF = 3;
	public static final eLineType E1_MF = new eLineType(_E1_MF);
	public static final int _E1_CRCMF = 4;
	public static final eLineType E1_CRCMF = new eLineType(_E1_CRCMF);
	public static final int _UNFRAMED = 5;
	public static final eLineType UNFRAMED = new eLineType(_UNFRAMED);
	public static final int _DS2_FRAMED = 6;
	public static final eLineType DS2_FRAMED = new eLineType(_DS2_FRAMED);
	public static final int _E2_FRAMED = 7;
	public static final eLineType E2_FRAMED = new eLineType(_E2_FRAMED);
	public static final int _M13 = 8;
	public static final eLineType M13 = new eLineType(_M13);
	public static final int _SYNTRAN = 9;
	public static final eLineType SYNTRAN = new eLineType(_SYNTRAN);
	public static final int _C_BIT_PARITY = 10;
	public static final eLineType C_BIT_PARITY = new eLineType(_C_BIT_PARITY);
	public static final int _E3_FRAME = 11;
	public static final eLineType E3_FRAME = new eLineType(_E3_FRAME);
	public static final int _E3_PLCP = 12;
	public static final eLineType E3_PLCP = new eLineType(_E3_PLCP);
	public static final int _AUTO_PROVISION_FMT = 13;
	public static final eLineType AUTO_PROVISION_FMT = new eLineType(_AUTO_PROVISION_FMT);
	public static final int _UNKNOWN_FMT = 14;
	public static final eLineType UNKNOWN_FMT = new eLineType(_UNKNOWN_FMT);
	/**
	 * LINETYPE_NOT_APPLICABLE uses an ordinary code, 15, and later constants continue after it at
	 * 16 to 20.
	 */
	public static final int _LINETYPE_NOT_APPLICABLE = 15;
	public static final eLineType LINETYPE_NOT_APPLICABLE = new eLineType(_LINETYPE_NOT_APPLICABLE);
	public static final int _E1_FRAME = 16;
	public static final eLineType E1_FRAME = new eLineType(_E1_FRAME);
	public static final int _E1_UNFRAME = 17;
	public static final eLineType E1_UNFRAME = new eLineType(_E1_UNFRAME);
	public static final int _BITS_64K = 18;
	public static final eLineType BITS_64K = new eLineType(_BITS_64K);
	public static final int _BITS_2MHZ = 19;
	public static final eLineType BITS_2MHZ = new eLineType(_BITS_2MHZ);
	public static final int _JESF = 20;
	public static final eLineType JESF = new eLineType(_JESF);
	public int value()
	{
		return __value;
	}
	/**
	 * Each case returns the shared singleton, so callers may compare results with ==. For example,
	 * 8 gives M13, 15 gives LINETYPE_NOT_APPLICABLE and 20 gives JESF. Anything from 21 upward, or
	 * below 0, falls to the default and throws BAD_PARAM.
	 */
	public static eLineType from_int(int value)
	{
		switch (value) {
		case _ESF:
			return ESF;
		case _D4:
			return D4;
		case _E1_CRC:
			return E1_CRC;
		case _E1_MF:
			return E1_MF;
		case _E1_CRCMF:
			return E1_CRCMF;
		case _UNFRAMED:
			return UNFRAMED;
		case _DS2_FRAMED:
			return DS2_FRAMED;
		case _E2_FRAMED:
			return E2_FRAMED;
		case _M13:
			return M13;
		case _SYNTRAN:
			return SYNTRAN;
		case _C_BIT_PARITY:
			return C_BIT_PARITY;
		case _E3_FRAME:
			return E3_FRAME;
		case _E3_PLCP:
			return E3_PLCP;
		case _AUTO_PROVISION_FMT:
			return AUTO_PROVISION_FMT;
		case _UNKNOWN_FMT:
			return UNKNOWN_FMT;
		case _LINETYPE_NOT_APPLICABLE:
			return LINETYPE_NOT_APPLICABLE;
		case _E1_FRAME:
			return E1_FRAME;
		case _E1_UNFRAME:
			return E1_UNFRAME;
		case _BITS_64K:
			return BITS_64K;
		case _BITS_2MHZ:
			return BITS_2MHZ;
		case _JESF:
			return JESF;
		default:
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eLineType (int value)
	{
		__value = value;
	}
	
	/**
	 * Java deserialization calls this hook and replaces the object it read with the constant that
	 * has the same code. Without it, == checks and the singleton guarantee of from_int would not
	 * hold for deserialized values.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
