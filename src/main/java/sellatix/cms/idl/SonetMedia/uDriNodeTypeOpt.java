package sellatix.cms.idl.SonetMedia;

/**
 * Optional eDriNodeType: a boolean union whose only member is present when the discriminator is
 * true.
 */
public final class uDriNodeTypeOpt implements org.omg.CORBA.portable.IDLEntity
{
    private boolean _discriminator;
    private eDriNodeType _uDriNodeType;

 // The discriminator
 public boolean discriminator ()
 {
  return _discriminator;
 }

 // The value
 // Make sure that the _discriminator is true
 // before returning data. Raise a BAD_OPERATION 
 // if _discriminator is false
 public eDriNodeType value ()
 {
  // Reading the value while absent raises BAD_OPERATION rather than returning a stale or null
  // value.
  if (_discriminator != true)
   throw new org.omg.CORBA.BAD_OPERATION ();
  return _uDriNodeType;
 }

 // Setter 
 public void value (eDriNodeType value)
 {
  _discriminator = true;
  _uDriNodeType = value;
 }

 // Default setter, called when the discriminator does not match any other 
 // setter.
 public void __default ()
 {
  // Marks the value absent but keeps the old stored value; it is simply no longer reachable
  // through value().
  _discriminator = false;
 }

 // Default setter, sets the discriminator explicitly.
 public void __default (boolean discriminator)
 {
  // Passing true here without a setter leaves value() returning whatever was stored before,
  // possibly null.
  _discriminator = discriminator;
 }

} // class uDriNodeTypeOpt
