/*
 * Keeps a VtTrailCTP array in value for out or inout parameters. _read replaces it with an array
 * decoded by sVtTrailCTPListHelper, and writing and the type code go through the same helper.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sVtTrailCTPListHolder
        implements Streamable
{

    public sVtTrailCTPListHolder() {
    }

    public sVtTrailCTPListHolder(VtTrailCTP initialValue[]) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = sVtTrailCTPListHelper.read(input);
    }

    public void _write(OutputStream output) {
        sVtTrailCTPListHelper.write(output, value);
    }

    public TypeCode _type() {
        return sVtTrailCTPListHelper.type();
    }

    public VtTrailCTP value[];
}
