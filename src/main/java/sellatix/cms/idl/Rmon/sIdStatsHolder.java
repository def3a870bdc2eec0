/*
 * Wraps one sIdStats as a CORBA Streamable, with sIdStatsHelper providing the TypeCode and the
 * encoding. _read replaces value with a new struct, and value must be non-null before _write,
 * because the helper reads its fields.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//-------------------------------------------------------------------
//      sIdStatsHolder
public final class sIdStatsHolder implements Streamable {

    public sIdStats value;

    public sIdStatsHolder() {
    }

    public sIdStatsHolder(sIdStats s) {
        value = s;
    }

    public TypeCode _type() {
        return (sIdStatsHelper.type());
    }

    public void _read(InputStream is) {
        value = sIdStatsHelper.read(is);
    }

    public void _write(OutputStream os) {
        sIdStatsHelper.write(os, value);
    }
}
