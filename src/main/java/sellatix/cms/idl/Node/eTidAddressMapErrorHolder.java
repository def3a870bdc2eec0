package sellatix.cms.idl.Node;

/**
 * Holder class for eTidAddressMapError. 
 * <b>Coded From IDL definition:	* typedef enum 	{	*     TID_EXISTS, 	*     ADDRESS_EXISTS, 	*     MAX_TID_ADDRESS, 	*     TID_NOT_FOUND, 	*     ADDRESS_NOT_FOUND, 	*     DELETE_DISCOVERED_NOT_ALLOWED, 	*     ADDRESS_TYPE_INVALID, 	*     MODE_TYPE_INVALID, 	*     MEMORY_ALLOCATION_FAILED, 	*     LIST_INSERTION_FAILED,	*	  TARP_DISABLED 	*  }eTidAddressMapError;
 */
public final class eTidAddressMapErrorHolder implements org.omg.CORBA.portable.Streamable
{

  /**
   * The empty constructor leaves value null, for use as an out parameter that _read fills in.
   */
  public eTidAddressMapErrorHolder() {}

  public eTidAddressMapErrorHolder(eTidAddressMapError initial_value)
  {
    this.value = initial_value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return eTidAddressMapErrorHelper.type();
  }

  public void _read( org.omg.CORBA.portable.InputStream istream )
  {
    this.value = eTidAddressMapErrorHelper.read( istream );
  }

  /**
   * Writes the ordinal of value, so value must be non-null here.
   */
  public void _write( org.omg.CORBA.portable.OutputStream ostream )
  {
    eTidAddressMapErrorHelper.write( ostream , this.value );
  }

  public eTidAddressMapError value;
}
