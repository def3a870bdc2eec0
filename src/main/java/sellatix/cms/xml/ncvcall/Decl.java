/*
 * Immutable pair of a fully qualified type name and a declared name.
 */
package sellatix.cms.xml.ncvcall;

class Decl
{
  public final String fqType;
  public final String name;

  public Decl (String fqType, String name)
  {
    this.fqType = fqType;
    this.name = name;
  }
}
