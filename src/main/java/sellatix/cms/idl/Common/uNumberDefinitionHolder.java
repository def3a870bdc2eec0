/*
 * Carries a uNumberDefinition through CORBA out and inout parameters, forwarding every stream and
 * TypeCode operation to uNumberDefinitionHelper so the encoding is always the helper's.
 */
package sellatix.cms.idl.Common;

final public class uNumberDefinitionHolder implements org.omg.CORBA.portable.Streamable {
  public sellatix.cms.idl.Common.uNumberDefinition value;

  public uNumberDefinitionHolder () {
  }

  public uNumberDefinitionHolder (sellatix.cms.idl.Common.uNumberDefinition initial) {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type () {
    return sellatix.cms.idl.Common.uNumberDefinitionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    // Replaces value with a freshly decoded union instead of filling the existing object.
    value = sellatix.cms.idl.Common.uNumberDefinitionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    sellatix.cms.idl.Common.uNumberDefinitionHelper.write (o, value);
  }

}
