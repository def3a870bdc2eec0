/*
 * Defines a closed set of five mapping values. Each value is a singleton constant paired with an
 * int code from 0 to 4. from_int and value() convert between constant and code. eDs1MappingHelper
 * uses that code when it writes to or reads from CORBA streams.
 */
package sellatix.cms.idl.Ds123Media;

/**
*	Generated from IDL enum "eDs1Mapping"
*/

public final class eDs1Mapping
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Integer code of this constant. It is fixed by the constructor and is what goes on the wire.
	 */
	private        int __value;

	public static final int _UNEQ_MAPPING = 0;
	public static final eDs1Mapping UNEQ_MAPPING = new eDs1Mapping(_UNEQ_MAPPING);
	public static final int _FILLER_MAPPING = 1;
	public static final eDs1Mapping FILLER_MAPPING = new eDs1Mapping(_FILLER_MAPPING);
	public static final int _ASYNC_MAPPING = 2;
	public static final eDs1Mapping ASYNC_MAPPING = new eDs1Mapping(_ASYNC_MAPPING);
	public static final int _BIT_SYNC_MAPPING = 3;
	public static final eDs1Mapping BIT_SYNC_MAPPING = new eDs1Mapping(_BIT_SYNC_MAPPING);
	public static final int _BYTE_SYNC_MAPPING = 4;
	public static final eDs1Mapping BYTE_SYNC_MAPPING = new eDs1Mapping(_BYTE_SYNC_MAPPING);
	public int value()
	{
		return __value;
	}
	/**
	 * Returns the shared singleton for a code, so == comparison is valid. For example, 3 yields
	 * BIT_SYNC_MAPPING, while 5 or any negative number throws BAD_PARAM.
	 */
	public static eDs1Mapping from_int(int value)
	{
		switch (value) {
		case _UNEQ_MAPPING:
			return UNEQ_MAPPING;
		case _FILLER_MAPPING:
			return FILLER_MAPPING;
		case _ASYNC_MAPPING:
			return ASYNC_MAPPING;
		case _BIT_SYNC_MAPPING:
			return BIT_SYNC_MAPPING;
		case _BYTE_SYNC_MAPPING:
			return BYTE_SYNC_MAPPING;
		default:
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	protected eDs1Mapping (int value)
	{
		__value = value;
	}
	
	/**
	 * After Java deserialization this replaces the freshly read copy with the shared constant of
	 * the same code. Without it, a deserialized value would fail == checks against UNEQ_MAPPING
	 * and the other constants.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
