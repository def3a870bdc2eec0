/*
 * Holds one eDataLinkType in a public field so it can be passed as a Streamable, deferring
 * TypeCode, reading and writing to eDataLinkTypeHelper.
 */
package sellatix.cms.idl.Lmp;

public final class eDataLinkTypeHolder implements org.omg.CORBA.portable.Streamable
 { public eDataLinkType value;
  public eDataLinkTypeHolder()
  { } //cons

  public eDataLinkTypeHolder(eDataLinkType i_value)
  { this.value = i_value;
  } //cons

  public org.omg.CORBA.TypeCode _type()
  { return eDataLinkTypeHelper.type();
  } //_type

  /**
   * Replaces value with the instance decoded from the stream.
   */
  public void _read(org.omg.CORBA.portable.InputStream in)
  { value = eDataLinkTypeHelper.read(in);
  } //_read

  public void _write(org.omg.CORBA.portable.OutputStream out)
  { eDataLinkTypeHelper.write(out,value);
  } //_write
 } //eDataLinkTypeHolder
