/*
 * Models the IDL enum eDwdmFecMode as a class with three shared constants for the codes 0, 1 and
 * 2. from_int maps a code back to its constant for eDwdmFecModeHelper.read and for readResolve, so
 * each code has one instance.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/** 
 *	Generated from IDL enum "eDwdmFecMode".
 */
public final class eDwdmFecMode
	implements IDLEntity
{
	private int value = -1;
	public static final int _DISABLE_FEC = 0;
	public static final eDwdmFecMode DISABLE_FEC =
		new eDwdmFecMode(_DISABLE_FEC);
	public static final int _STANDARD_FEC = 1;
	public static final eDwdmFecMode STANDARD_FEC =
		new eDwdmFecMode(_STANDARD_FEC);
	public static final int _ENHANCED_FEC = 2;
	public static final eDwdmFecMode ENHANCED_FEC =
		new eDwdmFecMode(_ENHANCED_FEC);

	public int value ()
	{
		return value;
	}

	/**
	 * from_int(1) gives STANDARD_FEC, while 3 or -1 reaches default and throws BAD_PARAM.
	 */
	public static eDwdmFecMode from_int(int value)
	{
		switch (value) {
		case _DISABLE_FEC: return DISABLE_FEC;
		case _STANDARD_FEC: return STANDARD_FEC;
		case _ENHANCED_FEC: return ENHANCED_FEC;
		default: throw new BAD_PARAM();
		}
	}
	protected eDwdmFecMode(int value)
	{
		this.value = value;
	}

    /**
     * Swaps a deserialized copy for its matching constant so == still holds; an out-of-range
     * stored code throws BAD_PARAM.
     */
    Object readResolve() throws ObjectStreamException
    {
        return from_int(value());
    }
 
}
