/*
 * Typesafe enumeration of two path trace formats, each a shared constant paired with its int code.
 * from_int maps a code back to its constant and rejects anything else. readResolve sends
 * deserialized copies through from_int so identity comparison keeps working.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

//-------------------------------------
//                                    
// Typesafe enumeration pattern        
//                                    
//-------------------------------------
public final class ePathTraceFormat implements IDLEntity
{
    private        int value = -1;
    public  static final int _PATH_TRACE_64BYTE_FORMAT =  0;
    public  static final ePathTraceFormat PATH_TRACE_64BYTE_FORMAT  = new ePathTraceFormat(_PATH_TRACE_64BYTE_FORMAT);
    public  static final int _PATH_TRACE_16BYTE_FORMAT =  1;
    public  static final ePathTraceFormat PATH_TRACE_16BYTE_FORMAT  = new ePathTraceFormat(_PATH_TRACE_16BYTE_FORMAT);

    public int value()
    {
        return value;
    }

    public static ePathTraceFormat from_int( int value )
    {
        switch (value) {
        case _PATH_TRACE_64BYTE_FORMAT: return PATH_TRACE_64BYTE_FORMAT;
        case _PATH_TRACE_16BYTE_FORMAT: return PATH_TRACE_16BYTE_FORMAT;
        // Any code other than 0 or 1, such as 2, raises BAD_PARAM rather than producing a new
        // instance.
        default: throw new BAD_PARAM();
        }
    }

    protected ePathTraceFormat( int v )
    {
        value = v;
    }

    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
