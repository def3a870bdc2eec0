/*
 * Client-side RPR proxy. Each operation either sends a request through the ORB delegate and
 * unmarshals the reply, or, when the servant is in this process, calls it directly. Remote calls
 * loop so that a RemarshalException resends the request, and the reply is released in finally.
 * Application exceptions are matched by repository id: xProvisionError is rebuilt from the reply
 * stream and anything else is wrapped in a RuntimeException. RPRHelper.narrow creates these stubs
 * and gives them the delegate.
 */
package sellatix.cms.idl.Epos;

public class _RPRStub extends org.omg.CORBA.portable.ObjectImpl
 implements RPR
{

  /**
   * Repository ids reported through _ids; the same string RPRHelper.id returns.
   */
  private String[] ids = {"IDL:Epos/RPR:1.0"};
  public String[] _ids ()
  { return ids; }

  public sRPRStationData[] getAllRPRStations ()
  {
    // retried until the request is not remarshalled or the object becomes local
    while (!_is_local())
    {
      // Stays null until _invoke returns, so _releaseReply in finally receives null if the request
      // fails earlier.
      org.omg.CORBA.portable.InputStream $input = null;
      try {
        // The true argument asks for a reply; the operation name must match a key in RPRPOA's
        // dispatch table.
        org.omg.CORBA.portable.OutputStream $output = _request("getAllRPRStations", true);
        $input = _invoke ($output);
        sRPRStationData $result[] = sRPRStationDataListHelper.read ($input);
        return $result;
      } catch(org.omg.CORBA.portable.RemarshalException $rm)
        {} catch(org.omg.CORBA.portable.ApplicationException $ex)
      {
        // getAllRPRStations declares no user exception, so every application exception is wrapped.
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally
      {
        _releaseReply($input);
      }
    }
    // Local path: the ORB hands over the servant, with _opsClass passed as the expected operations
    // type.
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getAllRPRStations", _opsClass);
    // A null ServantObject means no servant was provided, and this is reported as UNKNOWN.
    if ($so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    RPROperations $self = (RPROperations)$so.servant;
    try
    {
      return $self.getAllRPRStations();
    }
    finally
    {
      // Runs even if the servant throws, so each successful preinvoke is paired with a postinvoke.
      _servant_postinvoke($so);
    }
  }

  public sRPRSpanStateInfo getRPRSpanStateInfo (int i)
    throws sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!_is_local())
    {
      org.omg.CORBA.portable.InputStream $input = null;
      try {
        org.omg.CORBA.portable.OutputStream $output = _request("getRPRSpanStateInfo", true);
        // i goes out as an unsigned long; RPRPOA reads it back with read_ulong.
        $output.write_ulong (i);
        $input = _invoke ($output);
        sRPRSpanStateInfo $result = sRPRSpanStateInfoHelper.read ($input);
        return $result;
      } catch(org.omg.CORBA.portable.RemarshalException $rm)
        {} catch(org.omg.CORBA.portable.ApplicationException $ex)
      {
        String $id = $ex.getId();
        // Only the xProvisionError repository id is decoded into its Java type; the helper reads
        // its fields from the exception's stream.
        if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + $id);
      } finally
      {
        _releaseReply($input);
      }
    }
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getRPRSpanStateInfo", _opsClass);
    if ($so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    RPROperations $self = (RPROperations)$so.servant;
    try
    {
      return $self.getRPRSpanStateInfo(i);
    }
    finally
    {
      _servant_postinvoke($so);
    }
  }

  public sRPRStationData getRPRStationByIndex (int i)
    throws sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!_is_local())
    {
      org.omg.CORBA.portable.InputStream $input = null;
      try {
        org.omg.CORBA.portable.OutputStream $output = _request("getRPRStationByIndex", true);
        $output.write_ulong (i);
        $input = _invoke ($output);
        sRPRStationData $result = sRPRStationDataHelper.read ($input);
        return $result;
      } catch(org.omg.CORBA.portable.RemarshalException $rm)
        {} catch(org.omg.CORBA.portable.ApplicationException $ex)
      {
        String $id = $ex.getId();
        if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + $id);
      } finally
      {
        _releaseReply($input);
      }
    }
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getRPRStationByIndex", _opsClass);
    if ($so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    RPROperations $self = (RPROperations)$so.servant;
    try
    {
      return $self.getRPRStationByIndex(i);
    }
    finally
    {
      _servant_postinvoke($so);
    }
  }

  public sRPRStationData getRPRStation (short bus, short ring)
    throws sellatix.cms.idl.OnsError.xProvisionError
  {
    while (!_is_local())
    {
      org.omg.CORBA.portable.InputStream $input = null;
      try {
        org.omg.CORBA.portable.OutputStream $output = _request("getRPRStation", true);
        // bus, then ring, both as unsigned shorts; the skeleton reads them in the same order.
        $output.write_ushort (bus);
        $output.write_ushort (ring);
        $input = _invoke ($output);
        sRPRStationData $result = sRPRStationDataHelper.read ($input);
        return $result;
      } catch(org.omg.CORBA.portable.RemarshalException $rm)
        {} catch(org.omg.CORBA.portable.ApplicationException $ex)
      {
        String $id = $ex.getId();
        if ($id.equals("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read ($ex.getInputStream());
        else
          throw new RuntimeException("Unexpected exception " + $id);
      } finally
      {
        _releaseReply($input);
      }
    }
    org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getRPRStation", _opsClass);
    if ($so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    RPROperations $self = (RPROperations)$so.servant;
    try
    {
      return $self.getRPRStation(bus, ring);
    }
    finally
    {
      _servant_postinvoke($so);
    }
  }

    /**
     * Expected operations type passed to every _servant_preinvoke call.
     */
    public static final Class _opsClass = RPROperations.class;

} // class _RPRStub
