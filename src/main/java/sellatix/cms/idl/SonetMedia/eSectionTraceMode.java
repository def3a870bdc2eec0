/*
 * Typesafe enumeration of five section trace modes with codes 0 through 4. Every constant is
 * created once in a static field, and from_int selects among them by code. readResolve makes
 * deserialization return those same instances instead of fresh copies, so == comparisons stay
 * valid across serialization.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eSectionTraceMode implements IDLEntity
{
    /**
     * Holds the int code sent on the wire; the constructor replaces the -1 default.
     */
    private        int value = -1;
    public  static final int _SECTION_TRACE_OFF          =  0;
    public  static final eSectionTraceMode SECTION_TRACE_OFF            = new eSectionTraceMode(_SECTION_TRACE_OFF           );
    public  static final int _SECTION_TRACE_AUTO         =  1;
    public  static final eSectionTraceMode SECTION_TRACE_AUTO           = new eSectionTraceMode(_SECTION_TRACE_AUTO          );
    public  static final int _SECTION_TRACE_MANUAL       =  2;
    public  static final eSectionTraceMode SECTION_TRACE_MANUAL         = new eSectionTraceMode(_SECTION_TRACE_MANUAL        );
    public  static final int _SECTION_TRACE_AUTO_NO_AIS  =  3;
    public  static final eSectionTraceMode SECTION_TRACE_AUTO_NO_AIS    = new eSectionTraceMode(_SECTION_TRACE_AUTO_NO_AIS   );
    public  static final int _SECTION_TRACE_MANUAL_NO_AIS  =  4;
    public  static final eSectionTraceMode SECTION_TRACE_MANUAL_NO_AIS  = new eSectionTraceMode(_SECTION_TRACE_MANUAL_NO_AIS );

    public int value()
    {
        return value;
    }

    public static eSectionTraceMode from_int( int value )
    {
        switch (value) {
        case _SECTION_TRACE_OFF        : return SECTION_TRACE_OFF        ;
        case _SECTION_TRACE_AUTO       : return SECTION_TRACE_AUTO       ;
        case _SECTION_TRACE_MANUAL     : return SECTION_TRACE_MANUAL     ;
        case _SECTION_TRACE_AUTO_NO_AIS  : return SECTION_TRACE_AUTO_NO_AIS  ;
        case _SECTION_TRACE_MANUAL_NO_AIS: return SECTION_TRACE_MANUAL_NO_AIS;
        // Rejects every code outside 0..4 with BAD_PARAM (for example 7) instead of inventing a
        // new mode; 4 maps to SECTION_TRACE_MANUAL_NO_AIS.
        default: throw new BAD_PARAM();
        }
    }

    protected eSectionTraceMode( int v )
    {
        value = v;
    }

    /**
     * If the serialized code is not one of the five, the BAD_PARAM from from_int propagates out of
     * deserialization.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
