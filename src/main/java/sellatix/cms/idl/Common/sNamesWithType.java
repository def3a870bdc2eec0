/*
 * Adds an eDataType field to the two-string shape of sNames; the strings default to empty, and
 * type starts null until it is assigned.
 */
package sellatix.cms.idl.Common;

public final class sNamesWithType implements org.omg.CORBA.portable.IDLEntity
{

  public String first = "";
  public String second = "";
  public eDataType type = null;

  public sNamesWithType ()
  {
  } // ctor

  public sNamesWithType (String _first, String _second, eDataType _type)
  {
    first = _first;
    second = _second;
    type = _type;
  } // ctor

} // class sNamesWithType
