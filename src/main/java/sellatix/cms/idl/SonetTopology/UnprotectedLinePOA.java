/*
 * Server-side skeleton for UnprotectedLine, which extends Element: _invoke maps the request name
 * through m_opsHash to a case that reads any argument, calls the subclass's implementation and
 * writes the result into the reply. Attribute reads and writes arrive under _get_ and _set_
 * prefixed names, so name and type from the inherited Element operations are served here alongside
 * pool, provision and isPoolless.
 */
package sellatix.cms.idl.SonetTopology;

@SuppressWarnings("serial")
public abstract class UnprotectedLinePOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, UnprotectedLineOperations
{
    public UnprotectedLine _this()
    {
        return UnprotectedLineHelper.narrow(_this_object());
    }

    public UnprotectedLine _this(final org.omg.CORBA.ORB orb)
    {
        return UnprotectedLineHelper.narrow(_this_object(orb));
    }

    private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

    static
    {
        // Only name has a _set_ entry; pool, provision and type are read-only here, so a _set_pool
        // request is rejected with BAD_OPERATION.
        m_opsHash.put ( "_set_name", new java.lang.Integer(0));
        m_opsHash.put ( "_get_name", new java.lang.Integer(1));
        m_opsHash.put ( "_get_pool", new java.lang.Integer(2));
        m_opsHash.put ( "_get_provision", new java.lang.Integer(3));
        m_opsHash.put ( "_get_type", new java.lang.Integer(4));
        m_opsHash.put ( "isPoolless", new java.lang.Integer(5));
    }

    /**
     * Lists UnprotectedLine first and then its base Element, so _all_interfaces reports both ids
     * for every object.
     */
    private String[] ids = {"IDL:SonetTopology/UnprotectedLine:1.0", "IDL:SonetTopology/Element:1.0"};

    public org.omg.CORBA.portable.OutputStream _invoke(final String opName, final org.omg.CORBA.portable.InputStream is, final org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream out = null;
        final java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( opName );
        if ( null == opsIndex )
            throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");

        switch (opsIndex.intValue())
        {
            case 0: // _set_name
            {
                // The new value is read before the reply is created and then passed to name; the
                // reply carries no data.
                final java.lang.String _value = is.read_string();

                out = handler.createReply();
                name(_value);
                break;
            }

            case 1: // _get_name
            {

                out = handler.createReply();
                out.write_string(this.name());
                break;
            }

            case 2: // _get_pool
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetMedia.PoolHelper.write(out,this.pool());
                break;
            }

            case 3: // _get_provision
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.sUnprotectedLineProvisionHelper.write(out,this.provision());
                break;
            }

            case 4: // _get_type
            {

                out = handler.createReply();
                sellatix.cms.idl.SonetTopology.eElementTypeHelper.write(out,this.type());
                break;
            }

            case 5: // isPoolless
            {

                out = handler.createReply();
                out.write_boolean(this.isPoolless());
                break;
            }
        }

        return out;
    }

    public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] obj_id)
    {
        return ids;
    }
}
