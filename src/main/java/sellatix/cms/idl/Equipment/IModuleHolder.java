/*
 * Carries an IModule as an out or inout parameter, with _read and _write handing value to
 * IModuleHelper so it is marshalled exactly as the helper does.
 */
package sellatix.cms.idl.Equipment;

public final class IModuleHolder
        implements org.omg.CORBA.portable.Streamable {

    public IModule value;

    public IModuleHolder() {
    }
    public IModuleHolder(IModule iModule) {
        this.value = iModule;
    }
    public org.omg.CORBA.TypeCode _type() {
        return IModuleHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream inputStream) {
        this.value = IModuleHelper.read(inputStream);
    }
    public void _write(org.omg.CORBA.portable.OutputStream outputStream) {
        IModuleHelper.write(outputStream, this.value);
    }
}
