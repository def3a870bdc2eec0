/*
 * Holds one sBulkRmonPmStats as a CORBA Streamable and delegates TypeCode lookup, reading and
 * writing to sBulkRmonPmStatsHelper. _read replaces value with a struct whose arrays have the
 * fixed sizes. value must be set before _write, and its arrays must meet the helper's minimum
 * lengths.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//-------------------------------------------------------------------
//      sBulkRmonPmStatsHolder
public final class sBulkRmonPmStatsHolder implements Streamable {

    public sBulkRmonPmStats value;

    public sBulkRmonPmStatsHolder() {
    }

    public sBulkRmonPmStatsHolder(sBulkRmonPmStats s) {
        value = s;
    }

    public TypeCode _type() {
        return (sBulkRmonPmStatsHelper.type());
    }

    public void _read(InputStream is) {
        value = sBulkRmonPmStatsHelper.read(is);
    }

    public void _write(OutputStream os) {
        sBulkRmonPmStatsHelper.write(os, value);
    }
}
