/*
 * Streamable holder carrying an eAdminState array as a CORBA out or inout parameter; _read swaps
 * in a freshly decoded array rather than filling the existing one.
 */
package sellatix.cms.idl.Common;

public final class sAdminStateListHolder implements org.omg.CORBA.portable.Streamable {
    public eAdminState[] value;

    public sAdminStateListHolder() {}

    public sAdminStateListHolder(eAdminState[] initialValue) {
        this.value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        this.value = sAdminStateListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        sAdminStateListHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type() {return sAdminStateListHelper.type();}
}
