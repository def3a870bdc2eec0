/*
 * Wraps an sAlarmIndices short[] as a CORBA Streamable and hands TypeCode lookup, reading and
 * writing to sAlarmIndicesHelper. _read replaces value with a newly decoded array, and value must
 * be set before _write, which reads its length.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//-------------------------------------------------------------------
//      sAlarmIndicesHolder
public final class sAlarmIndicesHolder implements Streamable {

    public short[] value;

    public sAlarmIndicesHolder() {
    }

    public sAlarmIndicesHolder(short[] s) {
        value = s;
    }

    public TypeCode _type() {
        return (sAlarmIndicesHelper.type());
    }

    public void _read(InputStream is) {
        value = sAlarmIndicesHelper.read(is);
    }

    public void _write(OutputStream os) {
        sAlarmIndicesHelper.write(os, value);
    }
}
