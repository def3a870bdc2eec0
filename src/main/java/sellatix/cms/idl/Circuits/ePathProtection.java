/*
 * Models ten path protection settings as int codes 0 through 9, each with one shared instance.
 * value gives the code, and from_int maps it back. from_int and readResolve only ever return the
 * shared instances, so equal settings are the same object. ePathProtectionHelper sends the code as
 * a CORBA long.
 */
package sellatix.cms.idl.Circuits;

public final class ePathProtection implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  /**
   * Codes follow declaration order without gaps and match the name order in
   * ePathProtectionHelper.type. A new setting would take code 10 and need a matching case and a
   * matching name.
   */
  public static final int _PATH_FULLY_PROTECTED = 0;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_FULLY_PROTECTED = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_FULLY_PROTECTED);
  public static final int _PATH_PROTECTED = 1;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_PROTECTED = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_PROTECTED);
  public static final int _PATH_UNPROTECTED = 2;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_UNPROTECTED = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_UNPROTECTED);
  public static final int _PATH_FULLY_UNPROTECTED = 3;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_FULLY_UNPROTECTED = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_FULLY_UNPROTECTED);
  public static final int _PATH_PCA = 4;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_PCA = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_PCA);
  public static final int _PATH_DRI = 5;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_DRI = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_DRI);
  public static final int _PATH_FULLY_LINE_PROTECTED = 6;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_FULLY_LINE_PROTECTED = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_FULLY_LINE_PROTECTED);
  public static final int _PATH_ENDPOINTS_LINE_PROTECTED = 7;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_ENDPOINTS_LINE_PROTECTED = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_ENDPOINTS_LINE_PROTECTED);
  public static final int _PATH_PROTECTION_ANY = 8;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_PROTECTION_ANY = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_PROTECTION_ANY);
  public static final int _PATH_PROTECTION_NOT_USED = 9;
  public static final sellatix.cms.idl.Circuits.ePathProtection PATH_PROTECTION_NOT_USED = new sellatix.cms.idl.Circuits.ePathProtection(_PATH_PROTECTION_NOT_USED);

  /**
   * Returns the stored code, which is the number the helper writes to the wire.
   */
  public int value ()
  {
    return __value;
  }

  /**
   * For example, from_int(4) returns PATH_PCA and from_int(8) returns PATH_PROTECTION_ANY.
   */
  public static ePathProtection from_int (int value)
  {
    switch (value) {
    
    case _PATH_FULLY_PROTECTED:
      return PATH_FULLY_PROTECTED;
    case _PATH_PROTECTED:
      return PATH_PROTECTED;
    case _PATH_UNPROTECTED:
      return PATH_UNPROTECTED;
    case _PATH_FULLY_UNPROTECTED:
      return PATH_FULLY_UNPROTECTED;
    case _PATH_PCA:
      return PATH_PCA;
    case _PATH_DRI:
      return PATH_DRI;
    case _PATH_FULLY_LINE_PROTECTED:
      return PATH_FULLY_LINE_PROTECTED;
    case _PATH_ENDPOINTS_LINE_PROTECTED:
      return PATH_ENDPOINTS_LINE_PROTECTED;
    case _PATH_PROTECTION_ANY:
      return PATH_PROTECTION_ANY;
    case _PATH_PROTECTION_NOT_USED:
      return PATH_PROTECTION_NOT_USED;
  // A code outside 0..9 throws the unchecked org.omg.CORBA.BAD_PARAM rather than returning null.
  default:
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected ePathProtection (int value)
  {
    __value = value;
  }

  /**
   * Swaps a deserialized copy for the shared instance with the same code, so identity comparison
   * still holds after serialization.
   */
  Object readResolve() throws java.io.ObjectStreamException 
  {
    return from_int(value());
  } 
} // class ePathProtection
