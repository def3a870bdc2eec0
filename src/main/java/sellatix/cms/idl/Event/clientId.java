/*
 * Two-string struct passed as the client key to the register, unregister and lookup calls; both
 * fields start empty.
 */
package sellatix.cms.idl.Event;

public final class clientId implements org.omg.CORBA.portable.IDLEntity
{
  public clientId() {}  // ctor
  public java.lang.String name = "";
  public java.lang.String locator = "";

  public clientId (java.lang.String _name, java.lang.String _locator)
  {
    name = _name;
    locator = _locator;
  }
} // class clientId
