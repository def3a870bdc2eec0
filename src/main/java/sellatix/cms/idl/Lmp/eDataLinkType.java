/*
 * Two-valued enum in the IDL class form: TYPE_PORT is code 0 and TYPE_COMPONENT is code 1, with
 * value() and from_int converting between code and shared instance.
 */
package sellatix.cms.idl.Lmp;

public final class eDataLinkType implements org.omg.CORBA.portable.IDLEntity
 { private int value = (-1);
  public static final int _TYPE_PORT = 0;
  public static final eDataLinkType TYPE_PORT = new eDataLinkType(_TYPE_PORT);
  public static final int _TYPE_COMPONENT = 1;
  public static final eDataLinkType TYPE_COMPONENT = new eDataLinkType(_TYPE_COMPONENT);
  public int value()
  { return (this.value);
  } //value

  /**
   * Any code other than 0 or 1 throws BAD_PARAM, so a caller never receives null.
   */
  public static eDataLinkType from_int(int value)
  { switch (value)
    { case _TYPE_PORT : return TYPE_PORT;
      case _TYPE_COMPONENT : return TYPE_COMPONENT;
      default: throw new org.omg.CORBA.BAD_PARAM();
    } //switch
  } //from_int

  protected eDataLinkType(int i_value)
  { this.value = i_value;
  } //cons

  /**maps a deserialized instance back to its shared constant*/
  Object readResolve () throws java.io.ObjectStreamException
  { return from_int (value());
  } //readResolve
 } //eDataLinkType
