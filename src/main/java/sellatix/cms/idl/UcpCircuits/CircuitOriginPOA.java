/*
 * Server-side skeleton for CircuitOrigin. The ORB calls _invoke with an operation name and an
 * argument stream, and _invoke maps the name to a case through m_opsHash. It then unmarshals the
 * arguments, calls the abstract operation that a subclass supplies, and marshals either the result
 * or a declared user exception into the reply. The _this methods narrow the servant's reference
 * through CircuitOriginHelper.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Ucp.xInvalidParamsHelper;

public abstract class CircuitOriginPOA extends org.omg.PortableServer.Servant
 implements CircuitOriginOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Filled once in the static initializer and only read afterwards. Each integer is a case label
   * in _invoke, so an added or renamed operation needs both an entry here and a matching case.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ("getByLabel", new java.lang.Integer (0));
    m_opsHash.put ("get", new java.lang.Integer (1));
    m_opsHash.put ("create", new java.lang.Integer (2));
    m_opsHash.put ("setCircuitId", new java.lang.Integer (3));
    m_opsHash.put ("getByCircuitId", new java.lang.Integer (4));
    m_opsHash.put ("delete", new java.lang.Integer (5));
    m_opsHash.put ("getCircuitOrigins", new java.lang.Integer (6));
  }
  /**
   * Same repository id as CircuitOriginHelper.id(); _all_interfaces returns this array itself.
   */
  private String[] ids = {"IDL:UcpCircuits/CircuitOrigin:1.0"};

  public sellatix.cms.idl.UcpCircuits.CircuitOrigin _this() 
  {
    return CircuitOriginHelper.narrow(
    super._this_object());
  }
  
  public sellatix.cms.idl.UcpCircuits.CircuitOrigin _this(org.omg.CORBA.ORB orb) 
  {
    return CircuitOriginHelper.narrow(
    super._this_object(orb));
  }


  public org.omg.CORBA.portable.OutputStream _invoke (String opName,
				   org.omg.CORBA.portable.InputStream in,
				   org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( opName );
    // A name missing from the table, for example a misspelt operation, becomes BAD_OPERATION
    // carrying that name.
    if ( null == opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
    switch ( opsIndex.intValue() )
    {
      case 0: // UcpCircuits/CircuitOrigin/getByLabel
      {
        try {
	        // Arguments are read in declaration order. An IDL unsigned long maps to Java int, so a
	        // wire value of 4294967295 arrives here as -1.
	        int DummyParameter = in.read_ulong();
	        sLabel aLabel = sLabelHelper.read (in);
	        // The normal reply is created before the call. If the operation throws a declared
	        // exception, the catch replaces out with an exception reply, so only one of the two is
	        // returned.
	        out = rh.createReply();
	        sCircuitOriginHelper.write (out, getByLabel(DummyParameter, aLabel));
        } catch (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin $ex) {
	        out = rh.createExceptionReply ();
	        xNoSuchCircuitOriginHelper.write (out, $ex);
        }
        break;
      }
      case 1: // UcpCircuits/CircuitOrigin/get
      {
        try {
	        int Index = in.read_ulong();
	        out = rh.createReply();
	        sCircuitOriginHelper.write (out, get(Index));
        } catch (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin $ex) {
	        out = rh.createExceptionReply ();
	        xNoSuchCircuitOriginHelper.write (out, $ex);
        }
        break;
      }
      case 2: // UcpCircuits/CircuitOrigin/create
      {
        try {
	        sCircuitOrigin aCO = sCircuitOriginHelper.read (in);
	        out = rh.createReply();
	        // The int from create goes back as an unsigned long, so a negative result reaches
	        // clients as a large unsigned value.
	        out.write_ulong (create(aCO));
        } catch (sellatix.cms.idl.UcpCircuits.xCircuitIdInUse $ex) {
	        out = rh.createExceptionReply ();
	        xCircuitIdInUseHelper.write (out, $ex);
        } catch (sellatix.cms.idl.Ucp.xInvalidParams $ex) {
	        out = rh.createExceptionReply ();
	        xInvalidParamsHelper.write (out, $ex);
        } catch (sellatix.cms.idl.UcpCircuits.xLabelInUse $ex) {
	        out = rh.createExceptionReply ();
	        xLabelInUseHelper.write (out, $ex);
        } catch (sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins $ex) {
	        out = rh.createExceptionReply ();
	        xNoMoreCircuitOriginsHelper.write (out, $ex);
        }
        break;
      }
      case 3: // UcpCircuits/CircuitOrigin/setCircuitId
      {
        try {
	        int Index = in.read_ulong();
	        sCircuitId aCircuitId = sCircuitIdHelper.read (in);
	        out = rh.createReply();
	        // setCircuitId returns nothing, so on success the reply created above carries no body.
	        setCircuitId(Index, aCircuitId);
        } catch (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin $ex) {
	        out = rh.createExceptionReply ();
	        xNoSuchCircuitOriginHelper.write (out, $ex);
        }
        break;
      }
      case 4: // UcpCircuits/CircuitOrigin/getByCircuitId
      {
        try {
	        sCircuitId aCircuitId = sCircuitIdHelper.read (in);
	        out = rh.createReply();
	        sCircuitOriginHelper.write (out, getByCircuitId(aCircuitId));
        } catch (sellatix.cms.idl.UcpCircuits.xInvalidCircuitId $ex) {
	        out = rh.createExceptionReply ();
	        xInvalidCircuitIdHelper.write (out, $ex);
        } catch (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin $ex) {
	        out = rh.createExceptionReply ();
	        xNoSuchCircuitOriginHelper.write (out, $ex);
        }
        break;
      }
      case 5: // UcpCircuits/CircuitOrigin/delete
      {
        try {
	        int Index = in.read_ulong();
	        out = rh.createReply();
	        delete(Index);
        } catch (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitOrigin $ex) {
	        out = rh.createExceptionReply ();
	        xNoSuchCircuitOriginHelper.write (out, $ex);
        }
        break;
      }
      case 6: // UcpCircuits/CircuitOrigin/getCircuitOrigins
      {
	        // getCircuitOrigins declares no user exceptions, so no try block is needed here.
	        out = rh.createReply();
	        sCircuitOriginListHelper.write (out, getCircuitOrigins());
        break;
      }
    }
    return out;
  }


  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The poa and objectId arguments are ignored, so every object this servant incarnates reports
    // the same single interface.
    return ids;
  }

}
