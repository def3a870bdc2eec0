/*
 * Boxes an sOpticalPatchCord array so a list of patch cords can be an out or inout argument. _read
 * replaces value with a newly decoded array, and _write marshals the current array through
 * sOpticalPatchCordListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOpticalPatchCordListHolder implements Streamable {
    public sOpticalPatchCord[] value;

    public sOpticalPatchCordListHolder() {
    }

    public sOpticalPatchCordListHolder(sOpticalPatchCord[] value) {
        this.value = value;
    }

    public TypeCode _type() {
        return sOpticalPatchCordListHelper.type();
    }

    public void _read(InputStream istream) {
        value = sOpticalPatchCordListHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        sOpticalPatchCordListHelper.write(ostream, value);
    }

}
