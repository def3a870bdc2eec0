/*
 * Carries one interface's index, the index lists of the layers above and below it, its sInterface
 * details and an alias. sIfAttributesHelper marshals these fields.
 */
package sellatix.cms.idl.If;

public final class sIfAttributes implements org.omg.CORBA.portable.IDLEntity
{
  public int[] higherLayer;
  public int[] lowerLayer;
  public sInterface info;
  public String alias;
  public int ifIndex;

  public sIfAttributes () 
  {
  } // ctor

  public sIfAttributes (int _ifIndex, int[] _higherLayer, int[] _lowerLayer, 
    sInterface _info, String _alias)
  {
    ifIndex = _ifIndex;
    higherLayer = _higherLayer;
    lowerLayer = _lowerLayer;
    info = _info;
    alias = _alias;
  } // ctor

} // class sIfAttributes
