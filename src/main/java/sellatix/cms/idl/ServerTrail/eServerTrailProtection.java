/*
 * IDL enum for the protection of a server trail, kept as three shared instances with the integer
 * codes 0, 1 and 2. from_int maps a code to its instance and rejects any other code. readResolve
 * routes deserialized copies back through from_int, so == comparison against the constants keeps
 * working.
 */
package sellatix.cms.idl.ServerTrail;

public final class eServerTrailProtection implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Every instance gets its code from the constructor, so the -1 default is always replaced.
   */
  private int                              value = -1;
  public  static final int                 _PREEMPTIBLE = 0;
  public  static final eServerTrailProtection PREEMPTIBLE =
                               new eServerTrailProtection(_PREEMPTIBLE);
  public  static final int                 _UNPROTECTED = 1;
  public  static final eServerTrailProtection UNPROTECTED =
                               new eServerTrailProtection(_UNPROTECTED);
  public  static final int                 _FULLY_PROTECTED = 2;
  public  static final eServerTrailProtection FULLY_PROTECTED =
                               new eServerTrailProtection(_FULLY_PROTECTED);
  public int value() { return value; }
  /**
   * Turns a wire code into its shared instance. For example 1 gives UNPROTECTED, while 3 or -1
   * throws BAD_PARAM.
   */
  public static eServerTrailProtection from_int(int i)
  {
    switch (i) {
    case _PREEMPTIBLE: return PREEMPTIBLE;
    case _UNPROTECTED: return UNPROTECTED;
    case _FULLY_PROTECTED: return FULLY_PROTECTED;
    default: throw new org.omg.CORBA.BAD_PARAM();
    }
  }
  /**
   * Protected, so other code in the program uses the three constants instead of making new
   * instances.
   */
  protected eServerTrailProtection(int i) { value = i; }
  /**
   * Deserialization would otherwise create a new instance; this swaps it for the matching
   * constant, and a stored value outside 0 to 2 throws BAD_PARAM.
   */
  Object readResolve() throws java.io.ObjectStreamException { return from_int(value());}
}
