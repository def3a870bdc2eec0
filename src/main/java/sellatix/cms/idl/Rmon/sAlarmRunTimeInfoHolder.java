/*
 * Holds one sAlarmRunTimeInfo as a CORBA Streamable and delegates TypeCode lookup, decoding and
 * encoding to sAlarmRunTimeInfoHelper. _read overwrites value with a newly built struct, and value
 * must be non-null before _write, because the helper reads its three fields.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//-------------------------------------------------------------------
//      sAlarmRunTimeInfoHolder
public final class sAlarmRunTimeInfoHolder implements Streamable {

    public sAlarmRunTimeInfo value;

    public sAlarmRunTimeInfoHolder() {
    }

    public sAlarmRunTimeInfoHolder(sAlarmRunTimeInfo s) {
        value = s;
    }

    public TypeCode _type() {
        return (sAlarmRunTimeInfoHelper.type());
    }

    public void _read(InputStream is) {
        value = sAlarmRunTimeInfoHelper.read(is);
    }

    public void _write(OutputStream os) {
        sAlarmRunTimeInfoHelper.write(os, value);
    }
}
