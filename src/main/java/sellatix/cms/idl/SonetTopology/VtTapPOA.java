/*
 * Server-side skeleton that turns incoming VtTap requests into calls on the abstract operations.
 * _invoke looks the operation name up in a static table and reads any in-parameters from the
 * request stream. It then calls the subclass method and writes either the result or a declared
 * user exception into a reply stream obtained from the handler. Attribute reads arrive under names
 * prefixed with _get_ and carry no arguments. _this narrows the servant's object reference through
 * VtTapHelper.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class VtTapPOA extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, VtTapOperations
{
  /**
   * Repository ids this servant answers to, the most derived first; _all_interfaces returns this
   * same array whatever POA and object id it is given.
   */
  private String[] ids = {"IDL:SonetTopology/VtTap:1.0","IDL:SonetTopology/Tap:1.0"};
  /**
   * Wraps _this_object in VtTapHelper.narrow so callers get a typed VtTap reference instead of a
   * plain CORBA object.
   */
  public VtTap _this ()
  {
    return VtTapHelper.narrow(_this_object());
  }

  public VtTap _this (org.omg.CORBA.ORB orb)
  {
    return VtTapHelper.narrow(_this_object(orb));
  }

  /**
   * Maps each wire operation name to a case number in _invoke. It is filled once in the static
   * block and only read afterwards. The numbers only have to match the switch cases; they follow
   * no IDL order.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

  static
  {
    m_opsHash.put ( "_get_testAccessMode", new java.lang.Integer(0));
    m_opsHash.put ( "_get_tapA", new java.lang.Integer(1));
    m_opsHash.put ( "_get_tapB", new java.lang.Integer(2));
    m_opsHash.put ( "_get_pathE", new java.lang.Integer(3));
    m_opsHash.put ( "setTestAccessMode", new java.lang.Integer(4));
    m_opsHash.put ( "destroy", new java.lang.Integer(5));
    m_opsHash.put ( "_get_pathF", new java.lang.Integer(6));
    m_opsHash.put ( "connectTestAccess", new java.lang.Integer(7));
    m_opsHash.put ( "_get_tapNumber", new java.lang.Integer(8));
  }
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
    // A name missing from the table, for example a misspelt operation, raises a BAD_OPERATION
    // system exception to the ORB instead of producing a reply.
    if ( null == opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    switch ( opsIndex.intValue() )
    {
      case 0: // SonetTopology/Tap/_get_testAccessMode
      {

// Out Parameters
        out = handler.createReply();
        eTestAccessModeHelper.write(out,testAccessMode());
        break;
      }

      case 1: // SonetTopology/VtTap/_get_tapA
      {

// Out Parameters
        out = handler.createReply();
        sVtDefHelper.write(out,tapA());
        break;
      }

      case 2: // SonetTopology/VtTap/_get_tapB
      {

// Out Parameters
        out = handler.createReply();
        sVtDefHelper.write(out,tapB());
        break;
      }

      case 3: // SonetTopology/VtTap/_get_pathE
      {

// Out Parameters
        out = handler.createReply();
        sVtDefHelper.write(out,pathE());
        break;
      }

      case 4: // SonetTopology/VtTap/setTestAccessMode
      {

// In Parameters
        eTestAccessMode tap_mode = eTestAccessModeHelper.read(in);
        try
        {
          // The normal reply is created before the call. If a declared exception is thrown, out is
          // replaced by an exception reply, so the half-built normal reply is dropped.
          out = handler.createReply();
          setTestAccessMode(tap_mode);
        }
        catch (xInvalidTapMode  $ex)
        {
          out = handler.createExceptionReply();
          xInvalidTapModeHelper.write(out,$ex);
        }
        catch (xConnectionInService  $ex)
        {
          out = handler.createExceptionReply();
          xConnectionInServiceHelper.write(out,$ex);
        }
        catch (xTapNotConnected  $ex)
        {
          out = handler.createExceptionReply();
          xTapNotConnectedHelper.write(out,$ex);
        }

        break;
      }

      case 5: // SonetTopology/Tap/destroy
      {

// Out Parameters
        out = handler.createReply();
        // destroy declares no user exceptions, so anything it throws leaves _invoke and goes to
        // the ORB.
        destroy();
        break;
      }

      case 6: // SonetTopology/VtTap/_get_pathF
      {

// Out Parameters
        out = handler.createReply();
        sVtDefHelper.write(out,pathF());
        break;
      }

      case 7: // SonetTopology/VtTap/connectTestAccess
      {

// In Parameters
        sVtDef path = sVtDefHelper.read(in);
        eTestAccessMode tap_mode = eTestAccessModeHelper.read(in);
        try
        {
          out = handler.createReply();
          connectTestAccess(path,tap_mode);
        }
        // SonetTopology/xPathInUse
        catch (xPathInUse  $ex)
        {
          out = handler.createExceptionReply();
          xPathInUseHelper.write(out,$ex);
        }
        // SonetTopology/xInvalidPath
        catch (xInvalidPath  $ex)
        {
          out = handler.createExceptionReply();
          xInvalidPathHelper.write(out,$ex);
        }
        catch (xBusy  $ex)
        {
          out = handler.createExceptionReply();
          xBusyHelper.write(out,$ex);
        }
        catch (xWrongConnectionType  $ex)
        {
          out = handler.createExceptionReply();
          xWrongConnectionTypeHelper.write(out,$ex);
        }
        catch (xInvalidTapMode  $ex)
        {
          out = handler.createExceptionReply();
          xInvalidTapModeHelper.write(out,$ex);
        }
        catch (xConnectionInRoll  $ex)
        {
          out = handler.createExceptionReply();
          xConnectionInRollHelper.write(out,$ex);
        }
        catch (xConnectionInService  $ex)
        {
          out = handler.createExceptionReply();
          xConnectionInServiceHelper.write(out,$ex);
        }

        break;
      }

      case 8: // SonetTopology/Tap/_get_tapNumber
      {

// Out Parameters
        out = handler.createReply();
        // tapNumber returns a Java short that is sent as an IDL unsigned short, so, for example,
        // -1 in Java reaches the client as 65535.
        out.write_ushort(tapNumber());
        break;
      }

    }
  // Each case sets out before breaking, so for any name found in the table this is a reply or
  // exception-reply stream.
  return out;
  }
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }
}
