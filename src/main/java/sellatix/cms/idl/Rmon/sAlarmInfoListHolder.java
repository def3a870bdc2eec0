/*
 * Carries an sAlarmInfo[] as a CORBA Streamable, with sAlarmInfoListHelper supplying the TypeCode
 * and doing the encoding. _read replaces value with a new array sized by the count on the stream,
 * and value must be set before _write, which reads its length.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//-------------------------------------------------------------------
//      sAlarmInfoListHolder
public final class sAlarmInfoListHolder implements Streamable {

    public sAlarmInfo[] value;

    public sAlarmInfoListHolder() {
    }

    public sAlarmInfoListHolder(sAlarmInfo[] s) {
        value = s;
    }

    public TypeCode _type() {
        return (sAlarmInfoListHelper.type());
    }

    public void _read(InputStream is) {
        value = sAlarmInfoListHelper.read(is);
    }

    public void _write(OutputStream os) {
        sAlarmInfoListHelper.write(os, value);
    }
}
