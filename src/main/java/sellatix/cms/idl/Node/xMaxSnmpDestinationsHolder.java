/*
 * Carries an xMaxSnmpDestinations through CORBA out and inout parameters in the value field, which
 * starts as null. Reading, writing and TypeCode lookup are deferred to xMaxSnmpDestinationsHelper.
 */
package sellatix.cms.idl.Node;


// Maximum number of SNMP destinations has been reached.
public final class xMaxSnmpDestinationsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.xMaxSnmpDestinations value = null;

  public xMaxSnmpDestinationsHolder ()
  {
  }

  public xMaxSnmpDestinationsHolder (sellatix.cms.idl.Node.xMaxSnmpDestinations initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.xMaxSnmpDestinationsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.xMaxSnmpDestinationsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    // Returns the same cached TypeCode that the helper hands to Any operations.
    return sellatix.cms.idl.Node.xMaxSnmpDestinationsHelper.type ();
  }

}
