/*
 * Three shared instances stand for the integer codes 0, 1 and 2, letting callers compare them with
 * == and pass only the code over CORBA.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eTraceFormat implements IDLEntity {
private        int value = -1;

public static final int _TRACE_64BYTE_FORMAT = 0;
public static final eTraceFormat TRACE_64BYTE_FORMAT = new eTraceFormat(_TRACE_64BYTE_FORMAT);
public static final int _TRACE_16BYTE_FORMAT = 1;
public static final eTraceFormat TRACE_16BYTE_FORMAT = new eTraceFormat(_TRACE_16BYTE_FORMAT);
public static final int _TRACE_1BYTE_FORMAT = 2;
public static final eTraceFormat TRACE_1BYTE_FORMAT = new eTraceFormat(_TRACE_1BYTE_FORMAT);

public int value () { return value; }
/**
 * Maps a received code to its instance, e.g. 0 gives TRACE_64BYTE_FORMAT, while codes outside 0 to
 * 2 throw BAD_PARAM.
 */
public static eTraceFormat from_int (int value)
{
	switch (value) {
	case _TRACE_64BYTE_FORMAT: return TRACE_64BYTE_FORMAT;
	case _TRACE_16BYTE_FORMAT: return TRACE_16BYTE_FORMAT;
	case _TRACE_1BYTE_FORMAT: return TRACE_1BYTE_FORMAT;
	default: throw new BAD_PARAM();
} }
protected eTraceFormat (int value) { this.value = value; }
/**
 * Swaps a deserialized copy for the shared constant so that == still works.
 */
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
