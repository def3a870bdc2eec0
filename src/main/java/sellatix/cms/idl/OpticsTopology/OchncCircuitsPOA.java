/*
 * Dispatches incoming CORBA requests for the OchncCircuits interface to the abstract operations
 * that a subclass must implement. The ORB calls _invoke with an operation name, and a static table
 * maps that name to a case number. That case reads the arguments from the request stream, asks the
 * handler for a normal reply, calls the operation and writes its result. When the operation throws
 * one of its declared user exceptions, the reply is replaced by an exception reply carrying that
 * exception. _this and _all_interfaces expose the typed reference and the repository ID.
 */
package sellatix.cms.idl.OpticsTopology;

import java.util.Hashtable;

public abstract class OchncCircuitsPOA extends org.omg.PortableServer.Servant
      implements org.omg.CORBA.portable.InvokeHandler , sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations {

    /**
     * Filled once in the static block and only read afterwards, so every servant instance shares
     * it. Each of the 13 names maps to the number of a case in the switch in _invoke. Changing a
     * number here without changing the matching case would send requests to the wrong operation.
     */
    private static final Hashtable m_opsHash = new Hashtable();
    static {
        m_opsHash.put( "getAllOchListFromPort", new java.lang.Integer(0));
        m_opsHash.put( "getAvailEntitiesForOchTrail", new java.lang.Integer(1));
        m_opsHash.put( "getAvailOchncPathEntities", new java.lang.Integer(2));
        m_opsHash.put( "getAllOchncConnectionListFromPort", new java.lang.Integer(3));
        m_opsHash.put( "getAddPortsForOchnc", new java.lang.Integer(4));
        m_opsHash.put( "getClientPorts", new java.lang.Integer(5));
        m_opsHash.put( "getOchTrailTrunkPort", new java.lang.Integer(6));
        m_opsHash.put( "getOchncConnection", new java.lang.Integer(7));
        m_opsHash.put( "getEntityForOchncPath", new java.lang.Integer(8));
        m_opsHash.put( "getOchncLineReverseEntitiesPair", new java.lang.Integer(9));
        m_opsHash.put( "getAvailEntitiesForOchnc", new java.lang.Integer(10));
        m_opsHash.put( "getAllOchTrailConnectionListFromPort", new java.lang.Integer(11));
        m_opsHash.put( "getOchncPathAvailability", new java.lang.Integer(12));
    }
    /**
     * Returned by _all_interfaces; it holds the single repository ID this servant answers to.
     */
    private String[] ids = {"IDL:OpticsTopology/OchncCircuits:1.0"};
    /**
     * Narrows the reference returned by _this_object() to the typed OchncCircuits interface
     * through the helper.
     */
    public sellatix.cms.idl.OpticsTopology.OchncCircuits _this()
    {
        return sellatix.cms.idl.OpticsTopology.OchncCircuitsHelper.narrow(_this_object());
    }
    /**
     * Same as _this() but obtains the reference through the given ORB.
     */
    public sellatix.cms.idl.OpticsTopology.OchncCircuits _this(org.omg.CORBA.ORB orb)
    {
        return sellatix.cms.idl.OpticsTopology.OchncCircuitsHelper.narrow(_this_object(orb));
    }
    /**
     * Returns the stream the ORB sends back, which is either a normal reply with the result or an
     * exception reply. Example: opName "getClientPorts" maps to 5, so no argument is read and the
     * index list from getClientPorts is written to a normal reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                       org.omg.CORBA.portable.InputStream _in,
                                                       org.omg.CORBA.portable.ResponseHandler handler)
            throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // Check whether the method name is from this interface
        java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get( opName );
        // Names missing from the table raise BAD_OPERATION, a system exception the ORB returns to
        // the caller; the match is exact, including case.
        if ( null == opsIndex )
            throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
        // Every number stored in m_opsHash (0 to 12) has a case, so no default is needed and _out
        // is set whenever _invoke returns normally.
        switch ( opsIndex.intValue() )
        {
            case 0: // IDL:OpticsTopology/OchncCircuits/getAllOchListFromPort:1.0
            {
                try {
                    // An IDL unsigned long arrives as a Java int, so values above
                    // Integer.MAX_VALUE show up negative. The reply is created before the call, so
                    // if the operation throws, the catch must overwrite _out with an exception
                    // reply.
                    int index = _in.read_ulong();
                    _out = handler.createReply();
                    sOchPath _result = this.getAllOchListFromPort(index);
                    sOchPathHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex) {
                    _out = handler.createExceptionReply();
                    // The exception is written with its own helper so the caller can rebuild the
                    // same exception type.
                    sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, ex);
                }
                break;
            }
            case 1: // IDL:OpticsTopology/OchncCircuits/getAvailEntitiesForOchTrail:1.0
            {
                try {
                    // Arguments are read in the order of the IDL parameters, wavelength first and
                    // then equipment type. The stream carries no names, so swapping these reads
                    // would misread the request.
                    sellatix.cms.idl.Common.eWavelength wavelenght = sellatix.cms.idl.Common.eWavelengthHelper.read(_in);
                    sellatix.cms.idl.Equipment.eEqType eqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read(_in);
                    _out = handler.createReply();
                    int[] _result = this.getAvailEntitiesForOchTrail(wavelenght,eqType);
                    sellatix.cms.idl.Equipment.sIndexListHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.OpticsTopology.xAlreadyInUse ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.OpticsTopology.xAlreadyInUseHelper.write(_out, ex);
                }
                break;
            }
            case 2: // IDL:OpticsTopology/OchncCircuits/getAvailOchncPathEntities:1.0
            {
                try {
                    sellatix.cms.idl.Common.eWavelength wavelenght = sellatix.cms.idl.Common.eWavelengthHelper.read(_in);
                    // The port index follows the wavelength in the stream.
                    int index = _in.read_ulong();
                    _out = handler.createReply();
                    int[] _result = this.getAvailOchncPathEntities(wavelenght,index);
                    sellatix.cms.idl.Equipment.sIndexListHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.OpticsTopology.xAlreadyInUse ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.OpticsTopology.xAlreadyInUseHelper.write(_out, ex);
                }
                catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, ex);
                }
                break;
            }
            case 3: // IDL:OpticsTopology/OchncCircuits/getAllOchncConnectionListFromPort:1.0
            {
                try {
                    int index = _in.read_ulong();
                    _out = handler.createReply();
                    sellatix.cms.idl.SonetTopology.OchncConnection[] _result = this.getAllOchncConnectionListFromPort(index);
                    sellatix.cms.idl.SonetTopology.sOchncConnectionListHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.SonetTopology.xNoSuchConnection ex) {
                    // Either declared exception produces an exception reply. Any other exception
                    // thrown by the operation is not caught here and leaves _invoke.
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write(_out, ex);
                }
                catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, ex);
                }
                break;
            }
            case 4: // IDL:OpticsTopology/OchncCircuits/getAddPortsForOchnc:1.0
            {
                // There is no try block because getAddPortsForOchnc declares no user exceptions.
                _out = handler.createReply();
                int[] _result = this.getAddPortsForOchnc();
                sellatix.cms.idl.Equipment.sIndexListHelper.write(_out,_result);
                break;
            }
            case 5: // IDL:OpticsTopology/OchncCircuits/getClientPorts:1.0
            {
                // Like case 4, there are no arguments and no declared exceptions.
                _out = handler.createReply();
                int[] _result = this.getClientPorts();
                sellatix.cms.idl.Equipment.sIndexListHelper.write(_out,_result);
                break;
            }
            case 6: // IDL:OpticsTopology/OchncCircuits/getOchTrailTrunkPort:1.0
            {
                try {
                    int index = _in.read_ulong();
                    _out = handler.createReply();
                    int[] _result = this.getOchTrailTrunkPort(index);
                    sellatix.cms.idl.Equipment.sIndexListHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, ex);
                }
                break;
            }
            case 7: // IDL:OpticsTopology/OchncCircuits/getOchncConnection:1.0
            {
                try {
                    // The whole sOchncDef structure is read by its helper before the reply is
                    // created.
                    sellatix.cms.idl.OpticsTopology.sOchncDef ochncDef = sellatix.cms.idl.OpticsTopology.sOchncDefHelper.read(_in);
                    _out = handler.createReply();
                    sellatix.cms.idl.SonetTopology.OchncConnection _result = this.getOchncConnection(ochncDef);
                    sellatix.cms.idl.SonetTopology.OchncConnectionHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.Optics.xFeatureUnsupported ex) {
                	_out = handler.createExceptionReply();
                	sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(_out, ex);
                }
                break;
            }
            case 8: // IDL:OpticsTopology/OchncCircuits/getEntityForOchncPath:1.0
            {
                try {
                    sellatix.cms.idl.OpticsTopology.sOchncDef ochncDef = sellatix.cms.idl.OpticsTopology.sOchncDefHelper.read(_in);
                    _out = handler.createReply();
                    int _result = this.getEntityForOchncPath(ochncDef);
                    // A single unsigned long is written directly rather than through a helper.
                    _out.write_ulong(_result);
                }
                catch (sellatix.cms.idl.Optics.xFeatureUnsupported ex) {
                	_out = handler.createExceptionReply();
                	sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(_out, ex);
                }
                break;
            }
            case 9: // IDL:OpticsTopology/OchncCircuits/getOchncLineReverseEntitiesPair:1.0
            {
                try {
                    // The first value read becomes the first argument and the second becomes the
                    // second, matching the order in which the caller wrote them.
                    int index0 = _in.read_ulong();
                    int index1 = _in.read_ulong();
                    _out = handler.createReply();
                    int[] _result = this.getOchncLineReverseEntitiesPair(index0,index1);
                    sellatix.cms.idl.Equipment.sIndexListHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.OpticsTopology.xWrongPathType ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.OpticsTopology.xWrongPathTypeHelper.write(_out, ex);
                }
                catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, ex);
                }
                break;
            }
            case 10: // IDL:OpticsTopology/OchncCircuits/getAvailEntitiesForOchnc:1.0
            {
                try {
                    sellatix.cms.idl.Common.eWavelength wavelenght = sellatix.cms.idl.Common.eWavelengthHelper.read(_in);
                    // The path type enum is read after the wavelength.
                    sellatix.cms.idl.OpticsTopology.eOchncPathType ochncPath = sellatix.cms.idl.OpticsTopology.eOchncPathTypeHelper.read(_in);
                    _out = handler.createReply();
                    int[] _result = this.getAvailEntitiesForOchnc(wavelenght,ochncPath);
                    sellatix.cms.idl.Equipment.sIndexListHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.OpticsTopology.xAlreadyInUse ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.OpticsTopology.xAlreadyInUseHelper.write(_out, ex);
                }
                catch (sellatix.cms.idl.OpticsTopology.xWrongPathType ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.OpticsTopology.xWrongPathTypeHelper.write(_out, ex);
                }
                break;
            }
            case 11: // IDL:OpticsTopology/OchncCircuits/getAllOchTrailConnectionListFromPort:1.0
            {
                try {
                    int index = _in.read_ulong();
                    _out = handler.createReply();
                    sellatix.cms.idl.SonetTopology.OchTrailConnection[] _result = this.getAllOchTrailConnectionListFromPort(index);
                    sellatix.cms.idl.SonetTopology.sOchTrailConnectionListHelper.write(_out,_result);
                }
                catch (sellatix.cms.idl.SonetTopology.xNoSuchConnection ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.SonetTopology.xNoSuchConnectionHelper.write(_out, ex);
                }
                catch (sellatix.cms.idl.Equipment.xNoSuchEquipment ex) {
                    _out = handler.createExceptionReply();
                    sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(_out, ex);
                }
                break;
            }
            case 12: // IDL:OpticsTopology/OchncCircuits/getOchncPathAvailability:1.0
            {
                try {
                    sellatix.cms.idl.OpticsTopology.sOchncDef ochncDef = sellatix.cms.idl.OpticsTopology.sOchncDefHelper.read(_in);
                    _out = handler.createReply();
                    boolean _result = this.getOchncPathAvailability(ochncDef);
                    // The boolean result is written directly to the reply.
                    _out.write_boolean(_result);
                }
                catch (sellatix.cms.idl.Optics.xFeatureUnsupported ex) {
                	_out = handler.createExceptionReply();
                	sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(_out, ex);
                }
                break;
            }
        }
        return _out;
    }
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Both arguments are ignored, and the same array is returned for every POA and object ID.
        return ids;
    }
}
