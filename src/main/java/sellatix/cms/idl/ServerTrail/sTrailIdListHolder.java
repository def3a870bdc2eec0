/*
 * Holds an sServerTrailId array in value for out or inout parameters. _read replaces the whole
 * array with one decoded by sTrailIdListHelper, which also handles writing and the type code.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sTrailIdListHolder
        implements Streamable
{

    public sTrailIdListHolder() {
    }

    public sTrailIdListHolder(sServerTrailId initialValue[]) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = sTrailIdListHelper.read(input);
    }

    public void _write(OutputStream output) {
        sTrailIdListHelper.write(output, value);
    }

    public TypeCode _type() {
        return sTrailIdListHelper.type();
    }

    public sServerTrailId value[];
}
