/*
 * Gives eRollFinish a mutable slot for CORBA out and inout parameters. Reading, writing and the
 * TypeCode come from eRollFinishHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eRollFinishHolder
    implements Streamable
{
    public eRollFinish value;

    public eRollFinishHolder() {
    }

    public eRollFinishHolder(eRollFinish __arg) {
        value = __arg;
    }

    public TypeCode _type() {
        return eRollFinishHelper.type();
    }

    /**
     * An unknown code on the stream throws BAD_PARAM before the assignment, so value keeps its old
     * content.
     */
    public void _read(InputStream in) {
        value = eRollFinishHelper.read(in);
    }

    public void _write(OutputStream out) {
        eRollFinishHelper.write(out, value);
    }
}
