/*
 * Three shared instances stand for the integer codes 0, 1 and 2, so callers compare them with ==
 * and send only the code over CORBA.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eTermMode implements IDLEntity {
private        int value = -1;

public static final int _TERM_TRANSPARENT = 0;
public static final eTermMode TERM_TRANSPARENT = new eTermMode(_TERM_TRANSPARENT);
public static final int _TERM_SECTION = 1;
public static final eTermMode TERM_SECTION = new eTermMode(_TERM_SECTION);
public static final int _TERM_LINE = 2;
public static final eTermMode TERM_LINE = new eTermMode(_TERM_LINE);

public int value () { return value; }
/**
 * Returns the instance for a code, e.g. 1 gives TERM_SECTION, while any code other than 0, 1 or 2
 * throws BAD_PARAM.
 */
public static eTermMode from_int (int value)
{
	switch (value) {
	case _TERM_TRANSPARENT: return TERM_TRANSPARENT;
	case _TERM_SECTION: return TERM_SECTION;
	case _TERM_LINE: return TERM_LINE;
	default: throw new BAD_PARAM();
} }
protected eTermMode (int value) { this.value = value; }
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
