/*
 * Holds one sServerTrailId in a public value field for out or inout use, delegating decoding,
 * encoding and the type code to sServerTrailIdHelper. _read replaces the held value rather than
 * filling in the existing one.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sServerTrailIdHolder
        implements Streamable
{

    public sServerTrailIdHolder() {
    }

    public sServerTrailIdHolder(sServerTrailId initialValue) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = sServerTrailIdHelper.read(input);
    }

    public void _write(OutputStream output) {
        sServerTrailIdHelper.write(output, value);
    }

    public TypeCode _type() {
        return sServerTrailIdHelper.type();
    }

    public sServerTrailId value;
}
