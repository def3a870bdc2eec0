/*
 * Five shared instances stand for the integer codes 0 through 4, so values can be compared with ==
 * and converted to and from a plain int.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eTraceMode implements IDLEntity {
private        int value = -1;

public static final int _TRC_OFF = 0;
public static final eTraceMode TRC_OFF = new eTraceMode(_TRC_OFF);
public static final int _TRC_AUTO = 1;
public static final eTraceMode TRC_AUTO = new eTraceMode(_TRC_AUTO);
public static final int _TRC_MANUAL = 2;
public static final eTraceMode TRC_MANUAL = new eTraceMode(_TRC_MANUAL);
public static final int _TRC_AUTO_NO_AIS = 3;
public static final eTraceMode TRC_AUTO_NO_AIS = new eTraceMode(_TRC_AUTO_NO_AIS);
public static final int _TRC_MANUAL_NO_AIS = 4;
public static final eTraceMode TRC_MANUAL_NO_AIS = new eTraceMode(_TRC_MANUAL_NO_AIS);

public int value () { return value; }
/**
 * Returns the shared instance for a code, e.g. 3 gives TRC_AUTO_NO_AIS, while any code outside 0
 * to 4 throws BAD_PARAM rather than returning null.
 */
public static eTraceMode from_int (int value)
{
	switch (value) {
	case _TRC_OFF: return TRC_OFF;
	case _TRC_AUTO: return TRC_AUTO;
	case _TRC_MANUAL: return TRC_MANUAL;
	case _TRC_AUTO_NO_AIS: return TRC_AUTO_NO_AIS;
	case _TRC_MANUAL_NO_AIS: return TRC_MANUAL_NO_AIS;
	default: throw new BAD_PARAM();
} }
protected eTraceMode (int value) { this.value = value; }
/**
 * Java deserialization builds a new object; returning the matching constant here keeps one
 * instance per code.
 */
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
