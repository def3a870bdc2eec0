/*
 * Holds one sAlarmInfo for CORBA Streamable use and forwards TypeCode lookup, reading and writing
 * to sAlarmInfoHelper. _read swaps in a freshly decoded struct, and value must be non-null before
 * _write, since the helper reads its fields.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//-------------------------------------------------------------------
//      sAlarmInfoHolder
public final class sAlarmInfoHolder implements Streamable {

    public sAlarmInfo value;

    public sAlarmInfoHolder() {
    }

    public sAlarmInfoHolder(sAlarmInfo s) {
        value = s;
    }

    public TypeCode _type() {
        return (sAlarmInfoHelper.type());
    }

    public void _read(InputStream is) {
        value = sAlarmInfoHelper.read(is);
    }

    public void _write(OutputStream os) {
        sAlarmInfoHelper.write(os, value);
    }
}
