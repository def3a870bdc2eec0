/*
 * Streamable container holding one DwdmOpticalSetup reference in the public value field, so the
 * ORB can read or write a value in place; _type, _read and _write each delegate to
 * DwdmOpticalSetupHelper.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DwdmOpticalSetupHolder implements Streamable {
    public DwdmOpticalSetup value;

    public DwdmOpticalSetupHolder() {
    }

    public DwdmOpticalSetupHolder(DwdmOpticalSetup val) {
        value = val;
    }

    public TypeCode _type() {
        return DwdmOpticalSetupHelper.type();
    }

    public void _read(InputStream in) {
        value = DwdmOpticalSetupHelper.read(in);
    }

    public void _write(OutputStream out) {
        DwdmOpticalSetupHelper.write(out, value);
    }

}
