/*
 * Wraps an xInvalidRipSummaryAddress in a Streamable holder so it can be passed as an out or inout
 * argument. Reading, writing and type lookup all delegate to xInvalidRipSummaryAddressHelper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidRipSummaryAddressHolder
      implements org.omg.CORBA.portable.Streamable
{
    /**
     * Public and mutable. It is null after the no-argument constructor until a caller or _read
     * sets it.
     */
    public sellatix.cms.idl.Node.xInvalidRipSummaryAddress value;

    public xInvalidRipSummaryAddressHolder ()
    {
        this.value = null;
    }

    public xInvalidRipSummaryAddressHolder (sellatix.cms.idl.Node.xInvalidRipSummaryAddress initialValue)
    {
        this.value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Discards the current value and stores the instance decoded from the stream.
        this.value = sellatix.cms.idl.Node.xInvalidRipSummaryAddressHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        sellatix.cms.idl.Node.xInvalidRipSummaryAddressHelper.write (o, this.value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Node.xInvalidRipSummaryAddressHelper.type ();
    }

}
