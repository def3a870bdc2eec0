package sellatix.cms.idl.If;

/**
* @generated from IDL interface "General"
*/

public final class GeneralHolder implements org.omg.CORBA.portable.Streamable {
  public General value;

  public GeneralHolder() {
  }

  public GeneralHolder(final General initial) {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type() {
    return GeneralHelper.type();
  }

  public void _read(final org.omg.CORBA.portable.InputStream in) {
    value = GeneralHelper.read(in);
  }

  public void _write(final org.omg.CORBA.portable.OutputStream out) {
    GeneralHelper.write(out, value);
  }

}
