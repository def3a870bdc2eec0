/*
 * Two shared instances stand for the integer codes 0 and 1, letting callers compare with == and
 * send only the code over CORBA.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eGccRate implements IDLEntity {
private        int value = -1;

public static final int _GCC_RATE_192K = 0;
public static final eGccRate GCC_RATE_192K = new eGccRate(_GCC_RATE_192K);
public static final int _GCC_RATE_576K = 1;
public static final eGccRate GCC_RATE_576K = new eGccRate(_GCC_RATE_576K);

public int value () { return value; }
/**
 * Returns the shared instance for a code: 0 gives GCC_RATE_192K, 1 gives GCC_RATE_576K, and
 * anything else throws BAD_PARAM rather than returning null.
 */
public static eGccRate from_int (int value)
{
	switch (value) {
	case _GCC_RATE_192K: return GCC_RATE_192K;
	case _GCC_RATE_576K: return GCC_RATE_576K;
	default: throw new BAD_PARAM();
} }
protected eGccRate (int value) { this.value = value; }
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
