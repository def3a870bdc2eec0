/*
 * Boxes one sOpticalPatchCord for use as an out or inout argument. _read overwrites value with a
 * struct decoded by sOpticalPatchCordHelper, and _write marshals the current value through the
 * same helper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sOpticalPatchCordHolder implements Streamable {
    public sOpticalPatchCord value;

    public sOpticalPatchCordHolder() {
    }

    public sOpticalPatchCordHolder(sOpticalPatchCord value) {
        this.value = value;
    }

    public TypeCode _type() {
        return sOpticalPatchCordHelper.type();
    }

    public void _read(InputStream istream) {
        value = sOpticalPatchCordHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        sOpticalPatchCordHelper.write(ostream, value);
    }

}
