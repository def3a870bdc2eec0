/*
 * Typesafe enumeration of three section trace formats with codes 0, 1 and 2. Each constant wraps
 * its code, and from_int returns the matching shared constant. readResolve routes deserialized
 * objects through from_int so that deserialization yields the shared constants.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eSectionTraceFormat implements IDLEntity
{
    /**
     * Set by the constructor, which immediately replaces the -1 initializer.
     */
    private        int value = -1;
    public  static final int _SECTION_TRACE_1BYTE_FORMAT  =  0;
    public  static final eSectionTraceFormat SECTION_TRACE_1BYTE_FORMAT   = new eSectionTraceFormat(_SECTION_TRACE_1BYTE_FORMAT);
    public  static final int _SECTION_TRACE_16BYTE_FORMAT =  1;
    public  static final eSectionTraceFormat SECTION_TRACE_16BYTE_FORMAT  = new eSectionTraceFormat(_SECTION_TRACE_16BYTE_FORMAT);
    public  static final int _SECTION_TRACE_64BYTE_FORMAT =  2;
    public  static final eSectionTraceFormat SECTION_TRACE_64BYTE_FORMAT  = new eSectionTraceFormat(_SECTION_TRACE_64BYTE_FORMAT);

    public int value()
    {
        return value;
    }

    public static eSectionTraceFormat from_int( int value )
    {
        switch (value) {
        case _SECTION_TRACE_1BYTE_FORMAT: return SECTION_TRACE_1BYTE_FORMAT;
        case _SECTION_TRACE_16BYTE_FORMAT: return SECTION_TRACE_16BYTE_FORMAT;
        case _SECTION_TRACE_64BYTE_FORMAT: return SECTION_TRACE_64BYTE_FORMAT;
        // Any other code, for instance 3 or -1, raises BAD_PARAM.
        default: throw new BAD_PARAM();
        }
    }

    protected eSectionTraceFormat( int v )
    {
        value = v;
    }

    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
