/*
 * Carries a PluggableModule reference as an out or inout parameter: _read and _write marshal the
 * public value field through PluggableModuleHelper, and _type reports the helper's TypeCode.
 */
package sellatix.cms.idl.Equipment;

public final class PluggableModuleHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Holds whatever the constructor or the caller set; each _read overwrites it.
     */
    public sellatix.cms.idl.Equipment.PluggableModule value;

    public PluggableModuleHolder() {
    }

    public PluggableModuleHolder(sellatix.cms.idl.Equipment.PluggableModule initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return sellatix.cms.idl.Equipment.PluggableModuleHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = sellatix.cms.idl.Equipment.PluggableModuleHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        sellatix.cms.idl.Equipment.PluggableModuleHelper.write(out, value);
    }
}
