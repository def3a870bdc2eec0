/*
 * Defines four control modes as a CORBA IDL-style enum, with one shared singleton instance for
 * each of the ints 0 to 3. value() gives the int sent on the wire, and from_int maps a received
 * int back to its singleton. readResolve keeps that identity after Java deserialization, so ==
 * comparisons against the constants still hold.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvCtrlMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  public static final int _ENV_CTRL_AUTO = 0;
  public static final eEnvCtrlMode ENV_CTRL_AUTO = new eEnvCtrlMode(_ENV_CTRL_AUTO);
  public static final int _ENV_CTRL_MAN_OPEN = 1;
  public static final eEnvCtrlMode ENV_CTRL_MAN_OPEN = new eEnvCtrlMode(_ENV_CTRL_MAN_OPEN);
  public static final int _ENV_CTRL_MAN_CLOSE = 2;
  public static final eEnvCtrlMode ENV_CTRL_MAN_CLOSE = new eEnvCtrlMode(_ENV_CTRL_MAN_CLOSE);
  public static final int _ENV_CTRL_MAN_MOMENTARY = 3;
  public static final eEnvCtrlMode ENV_CTRL_MAN_MOMENTARY = new eEnvCtrlMode(_ENV_CTRL_MAN_MOMENTARY);

  public int value ()
  {
    return __value;
  }

  public static eEnvCtrlMode from_int (int value)
  {
    switch (value)
    {
      case _ENV_CTRL_AUTO:
        return ENV_CTRL_AUTO;
      case _ENV_CTRL_MAN_OPEN:
        return ENV_CTRL_MAN_OPEN;
      case _ENV_CTRL_MAN_CLOSE:
        return ENV_CTRL_MAN_CLOSE;
      case _ENV_CTRL_MAN_MOMENTARY:
        return ENV_CTRL_MAN_MOMENTARY;
      // Any int other than 0..3, such as 4 or -1, throws the unchecked BAD_PARAM instead of
      // returning null.
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eEnvCtrlMode (int value)
  {
    __value = value;
  }
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
