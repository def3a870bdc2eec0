/*
 * Three-valued enumeration of APC progress, held as singleton instances around the integers 0 to
 * 2. from_int turns a received integer into the matching singleton, and readResolve substitutes
 * that singleton after Java deserialization, so identity comparison keeps working.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcProgressStatus implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Starts at -1, but the constructor overwrites it; because the class is final, the protected
   * constructor can be reached only from this package.
   */
  private        int value = (int)(-1);
  public static final int _APC_PROGRESS_ENDED = 0;
  public static final sellatix.cms.idl.OpticsTopology.eApcProgressStatus APC_PROGRESS_ENDED = new sellatix.cms.idl.OpticsTopology.eApcProgressStatus(_APC_PROGRESS_ENDED);
  public static final int _APC_PROGRESS_ABORTED = 1;
  public static final sellatix.cms.idl.OpticsTopology.eApcProgressStatus APC_PROGRESS_ABORTED = new sellatix.cms.idl.OpticsTopology.eApcProgressStatus(_APC_PROGRESS_ABORTED);
  public static final int _APC_PROGRESS_RUNNING = 2;
  public static final sellatix.cms.idl.OpticsTopology.eApcProgressStatus APC_PROGRESS_RUNNING = new sellatix.cms.idl.OpticsTopology.eApcProgressStatus(_APC_PROGRESS_RUNNING);

  public int value ()
  {
    return this.value;
  }

  public static sellatix.cms.idl.OpticsTopology.eApcProgressStatus from_int (int value)
  {
    switch (value) {
    case _APC_PROGRESS_ENDED:
      return APC_PROGRESS_ENDED;
    case _APC_PROGRESS_ABORTED:
      return APC_PROGRESS_ABORTED;
    case _APC_PROGRESS_RUNNING:
      return APC_PROGRESS_RUNNING;
    default:
      // Integers outside 0 to 2, for instance 3 or -1, raise BAD_PARAM instead of producing an
      // instance.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eApcProgressStatus (int value)
  {
    this.value = value;
  }

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eApcProgressStatus
