/*
 * Defines eleven error outcomes as fixed singleton instances, each carrying an int code from 0 to
 * 10. Codes cross the wire through eTidAddressMapErrorHelper and come back through from_int.
 * Callers compare against the shared constants, and readResolve keeps that comparison valid after
 * Java deserialization.
 */
package sellatix.cms.idl.Node;

public final class eTidAddressMapError
  implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Only the protected constructor assigns this field, so each published constant holds its own
   * code rather than -1.
   */
  private int value = -1;
  public static final int _TID_EXISTS = 0;
  public static final eTidAddressMapError TID_EXISTS = new eTidAddressMapError(_TID_EXISTS);
  public static final int _ADDRESS_EXISTS = 1;
  public static final eTidAddressMapError ADDRESS_EXISTS = new eTidAddressMapError(_ADDRESS_EXISTS);
  public static final int _MAX_TID_ADDRESS = 2;
  public static final eTidAddressMapError MAX_TID_ADDRESS = new eTidAddressMapError(_MAX_TID_ADDRESS);
  public static final int _TID_NOT_FOUND = 3;
  public static final eTidAddressMapError TID_NOT_FOUND = new eTidAddressMapError(_TID_NOT_FOUND);
  public static final int _ADDRESS_NOT_FOUND = 4;
  public static final eTidAddressMapError ADDRESS_NOT_FOUND = new eTidAddressMapError(_ADDRESS_NOT_FOUND);
  public static final int _DELETE_DISCOVERED_NOT_ALLOWED = 5;
  public static final eTidAddressMapError DELETE_DISCOVERED_NOT_ALLOWED = new eTidAddressMapError(_DELETE_DISCOVERED_NOT_ALLOWED);
  public static final int _ADDRESS_TYPE_INVALID = 6;
  public static final eTidAddressMapError ADDRESS_TYPE_INVALID = new eTidAddressMapError(_ADDRESS_TYPE_INVALID);
  public static final int _MODE_TYPE_INVALID = 7;
  public static final eTidAddressMapError MODE_TYPE_INVALID = new eTidAddressMapError(_MODE_TYPE_INVALID);
  public static final int _MEMORY_ALLOCATION_FAILED = 8;
  public static final eTidAddressMapError MEMORY_ALLOCATION_FAILED = new eTidAddressMapError(_MEMORY_ALLOCATION_FAILED);
  public static final int _LIST_INSERTION_FAILED = 9;
  public static final eTidAddressMapError LIST_INSERTION_FAILED = new eTidAddressMapError(_LIST_INSERTION_FAILED);
  public static final int _TARP_DISABLED = 10;
  /**
   * The codes run without gaps from 0 to 10 in the same order as the names in the helper's type
   * code; adding a member means extending both lists and the switch below.
   */
  public static final eTidAddressMapError TARP_DISABLED = new eTidAddressMapError(_TARP_DISABLED);

  public int value() { return value; }

  /**
   * Maps a code back to its shared constant, for example 4 gives ADDRESS_NOT_FOUND and 10 gives
   * TARP_DISABLED, so no second instance is created for a known code.
   */
  public static eTidAddressMapError from_int( int i )
  {
    switch( i )
    {
      case _TID_EXISTS:
        return TID_EXISTS;
      case _ADDRESS_EXISTS:
        return ADDRESS_EXISTS;
      case _MAX_TID_ADDRESS:
        return MAX_TID_ADDRESS;
      case _TID_NOT_FOUND:
        return TID_NOT_FOUND;
      case _ADDRESS_NOT_FOUND:
        return ADDRESS_NOT_FOUND;
      case _DELETE_DISCOVERED_NOT_ALLOWED:
        return DELETE_DISCOVERED_NOT_ALLOWED;
      case _ADDRESS_TYPE_INVALID:
        return ADDRESS_TYPE_INVALID;
      case _MODE_TYPE_INVALID:
        return MODE_TYPE_INVALID;
      case _MEMORY_ALLOCATION_FAILED:
        return MEMORY_ALLOCATION_FAILED;
      case _LIST_INSERTION_FAILED:
        return LIST_INSERTION_FAILED;
      case _TARP_DISABLED:
        return TARP_DISABLED;
      default:
        // Codes such as 11 or any negative number fall through to here.
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected eTidAddressMapError( int i )
  {
    this.value = i;
  }

  /**
   * Replaces a deserialized copy with the constant for its code, so == checks against the
   * constants still hold.
   */
  Object readResolve() throws java.io.ObjectStreamException
  {
    return from_int(value());
  }
}
