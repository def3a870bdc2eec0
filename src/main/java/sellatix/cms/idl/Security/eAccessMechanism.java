/*
 * Models a closed CORBA enum of four access mechanisms with the ordinals 0 to 3. Each constant's
 * constructor records itself in __array at its ordinal, so from_int turns a wire integer back into
 * the shared instance. Equality by identity therefore holds across marshalling and, through
 * readResolve, across Java serialization.
 */
package sellatix.cms.idl.Security;

import java.io.ObjectStreamException;

public final class eAccessMechanism implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  /**
   * __size and __array must be initialised before the constants below, because static initialisers
   * run in textual order; if they came later, the constructors would store into a null array
   * during class loading.
   */
  private static eAccessMechanism[] __array = new eAccessMechanism [__size];

  public static final int _SHELL_ACCESS = 0;
  public static final eAccessMechanism SHELL_ACCESS = new eAccessMechanism(_SHELL_ACCESS);
  public static final int _EMS_ACCESS = 1;
  public static final eAccessMechanism EMS_ACCESS = new eAccessMechanism(_EMS_ACCESS);
  public static final int _SNMP_ACCESS = 2;
  public static final eAccessMechanism SNMP_ACCESS = new eAccessMechanism(_SNMP_ACCESS);
  public static final int _TL1_ACCESS = 3;
  public static final eAccessMechanism TL1_ACCESS = new eAccessMechanism(_TL1_ACCESS);

  public int value ()
  {
    return __value;
  }

  public static eAccessMechanism from_int (int value)
  {
    // For example, from_int(2) returns SNMP_ACCESS, while from_int(4) or from_int(-1) fails the
    // bounds check and throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eAccessMechanism (int value)
  {
    __value = value;
    // This registration is what lets from_int return the same object that the constant field
    // holds.
    __array[__value] = this;
  }

  // keeps the constants unique after deserialization
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eAccessMechanism
