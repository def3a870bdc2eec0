/*
 * Two strings, first and second, both defaulting to empty; sNamesHelper writes them in that order.
 */
package sellatix.cms.idl.Common;

public final class sNames implements org.omg.CORBA.portable.IDLEntity
{

  public String first = "";
  public String second = "";

  public sNames ()
  {
  } // ctor

  public sNames (String _first, String _second)
  {
    first = _first;
    second = _second;
  } // ctor

} // class sNames
