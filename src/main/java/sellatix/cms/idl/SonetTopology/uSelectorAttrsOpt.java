/*
 * Holds an optional sStsUpsrAttributes; the boolean discriminator says whether a value is present,
 * and value() throws BAD_OPERATION while the discriminator is false.
 */
package sellatix.cms.idl.SonetTopology;

public final class uSelectorAttrsOpt implements org.omg.CORBA.portable.IDLEntity
{
  private boolean _discriminator;
  private sellatix.cms.idl.SonetTopology.sStsUpsrAttributes _value;

  public uSelectorAttrsOpt ()
  {
  }

  public boolean discriminator ()
  {
    return _discriminator;
  }

  public sellatix.cms.idl.SonetTopology.sStsUpsrAttributes value ()
  {
    if (_discriminator != true)
      throw new org.omg.CORBA.BAD_OPERATION ();
    return _value;
  }

  public void value (sellatix.cms.idl.SonetTopology.sStsUpsrAttributes value)
  {
    _discriminator = true;
    _value = value;
  }


  public void __default ()
  {
    _discriminator = false;
  }

  public void __default (boolean discriminator)
  {
    // Only the flag changes here; setting it to true leaves _value as it was, so value() then
    // returns the last stored value, or null if none was stored.
    _discriminator = discriminator;
  }
}
