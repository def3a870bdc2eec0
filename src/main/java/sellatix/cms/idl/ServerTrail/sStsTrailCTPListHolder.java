/*
 * Keeps a StsTrailCTP array in value for out or inout parameters. _read swaps in a new array
 * decoded by sStsTrailCTPListHelper, and _write and _type delegate to that same helper.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sStsTrailCTPListHolder
        implements Streamable
{

    public sStsTrailCTPListHolder() {
    }

    public sStsTrailCTPListHolder(StsTrailCTP initialValue[]) {
        value = initialValue;
    }

    public void _read(InputStream input) {
        value = sStsTrailCTPListHelper.read(input);
    }

    public void _write(OutputStream output) {
        sStsTrailCTPListHelper.write(output, value);
    }

    public TypeCode _type() {
        return sStsTrailCTPListHelper.type();
    }

    public StsTrailCTP value[];
}
