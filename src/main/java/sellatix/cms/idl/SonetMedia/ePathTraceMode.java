/*
 * Typesafe enumeration of five path trace modes with codes 0 to 4, each exposed both as an int
 * constant and as a shared instance. from_int maps a code to its instance. readResolve reuses that
 * instance after deserialization so each mode stays a single object.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class ePathTraceMode implements IDLEntity
{
    /**
     * The constructor overwrites this; none of the constants uses -1.
     */
    private        int value = -1;
    public  static final int _TRC_OFF          =  0;
    public  static final ePathTraceMode TRC_OFF           = new ePathTraceMode(_TRC_OFF         );
    public  static final int _TRC_AUTO         =  1;
    public  static final ePathTraceMode TRC_AUTO          = new ePathTraceMode(_TRC_AUTO        );
    public  static final int _TRC_MANUAL       =  2;
    public  static final ePathTraceMode TRC_MANUAL        = new ePathTraceMode(_TRC_MANUAL      );
    public  static final int _TRC_AUTO_NO_AIS  =  3;
    public  static final ePathTraceMode TRC_AUTO_NO_AIS   = new ePathTraceMode(_TRC_AUTO_NO_AIS );
    public  static final int _TRC_MANUAL_NO_AIS  =  4;
    public  static final ePathTraceMode TRC_MANUAL_NO_AIS = new ePathTraceMode(_TRC_MANUAL_NO_AIS);

    public int value()
    {
        return value;
    }

    public static ePathTraceMode from_int( int value )
    {
        switch (value) {
        case _TRC_OFF        : return TRC_OFF        ;
        case _TRC_AUTO       : return TRC_AUTO       ;
        case _TRC_MANUAL     : return TRC_MANUAL     ;
        case _TRC_AUTO_NO_AIS  : return TRC_AUTO_NO_AIS  ;
        case _TRC_MANUAL_NO_AIS: return TRC_MANUAL_NO_AIS;
        // Codes outside 0..4 throw BAD_PARAM; for example, 5 is rejected while 3 yields
        // TRC_AUTO_NO_AIS.
        default: throw new BAD_PARAM();
        }
    }

    protected ePathTraceMode( int v )
    {
        value = v;
    }

    /**
     * Returning the canonical constant lets callers compare deserialized modes with ==.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
