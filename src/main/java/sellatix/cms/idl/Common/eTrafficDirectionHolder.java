/*
 * Streamable wrapper that lets an eTrafficDirection be passed as a CORBA out or inout parameter,
 * delegating reading, writing and TypeCode lookup to eTrafficDirectionHelper.
 */
package sellatix.cms.idl.Common;

public final class eTrafficDirectionHolder implements org.omg.CORBA.portable.Streamable {
    public eTrafficDirection value;

    public eTrafficDirectionHolder() {}

    public eTrafficDirectionHolder(eTrafficDirection initialValue) {
        this.value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        this.value = eTrafficDirectionHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        eTrafficDirectionHelper.write(o,this.value);
    }

    public org.omg.CORBA.TypeCode _type() {return eTrafficDirectionHelper.type();}
}
