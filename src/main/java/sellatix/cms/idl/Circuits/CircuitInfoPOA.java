/*
 * Server-side skeleton for the circuit interface. The ORB calls _invoke with an operation name,
 * and a static table maps that name to a case number. Each case reads the arguments from the
 * request stream in the order they are declared and calls the matching abstract operation, which a
 * subclass implements. It then writes the result, or a declared user exception, into the reply.
 * Attribute reads arrive as names starting with _get_ and map to the no-argument accessors. _this
 * narrows this servant's object reference to the typed interface, and _all_interfaces reports its
 * single repository id.
 */
package sellatix.cms.idl.Circuits;

import sellatix.cms.idl.Vlan.sVlanInfo;
import sellatix.cms.idl.Vlan.sVlanInfoHelper;

import org.omg.PortableServer.Servant;

public abstract class CircuitInfoPOA extends Servant
	implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.Circuits.CircuitInfoOperations
{

  /**
   * Maps each operation name as sent on the wire to the case number used in _invoke's switch. The
   * numbers must stay in step with the case labels, so adding an operation needs both an entry
   * here and a new case.
   */
  static private final java.util.Hashtable opsHash = new java.util.Hashtable ();
  static
  {
    opsHash.put ("setCircuitId", new Integer (0));
    opsHash.put ("deleteCircuit", new Integer (1));
    opsHash.put ("changeSecondarySrc", new Integer (2));
    opsHash.put ("_get_cktInfo", new Integer (3));
    opsHash.put ("delDrop", new Integer (4));
    opsHash.put ("_get_circuitId", new Integer (5));
    opsHash.put ("renameCircuit", new Integer (6));
    opsHash.put ("freeCircuitId", new Integer (7));
    opsHash.put ("changeDrop", new Integer (8));
    opsHash.put ("addVlan", new Integer (9));
    opsHash.put ("delVlan", new Integer (10));
    opsHash.put ("changePrimarySrc", new Integer (11));
    opsHash.put ("renameVlan", new Integer (12));
    opsHash.put ("updateVlanList", new Integer (13));
    opsHash.put ("addDrop", new Integer (14));
  }
  /**
   * Repository id returned by _all_interfaces; the ORB uses it to check the type of references to
   * this servant.
   */
  private String[] ids = {"IDL:Circuits/CircuitInfo:1.0"};

  public CircuitInfo _this ()
  {
    return CircuitInfoHelper.narrow (_this_object ());
  }

  /**
   * Same as the no-argument form, but it lets the servant be implicitly activated on the given ORB
   * when it is not yet active.
   */
  public CircuitInfo _this (org.omg.CORBA.ORB orb)
  {
    return CircuitInfoHelper.narrow (_this_object (orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method,
						      org.omg.CORBA.portable.
						      InputStream _input,
						      org.omg.CORBA.portable.
						      ResponseHandler handler)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    // quick lookup of operation
    java.lang.Integer opsIndex = (java.lang.Integer) opsHash.get (method);
    // An unknown name is raised as the BAD_OPERATION system exception instead of being written as
    // a normal or exception reply.
    if (null == opsIndex)
      {
	throw new org.omg.CORBA.BAD_OPERATION (method + " not found");
      }
    switch (opsIndex.intValue ())
      {
      case 0:		// Circuits/CircuitInfo/setCircuitId
	{
	  try
	    {
	      // The normal reply is created before the call. If a declared exception is thrown, _out
	      // is replaced by an exception reply, so only one reply body is sent back.
	      _out = handler.createReply ();
	      sCircuitId _arg_res =
		setCircuitId ();
	      sellatix.cms.idl.Circuits.sCircuitIdHelper.write (_out,
							      _arg_res);
	    }
	  catch (xIdAlreadyPresent _ex)
	    {
	      _out = handler.createExceptionReply ();
	      xIdAlreadyPresentHelper.write (_out, _ex);
	    }
	  catch (xCouldNotGenerateUniqueId _ex)
	    {
	      _out = handler.createExceptionReply ();
	      xCouldNotGenerateUniqueIdHelper.write (_out, _ex);
	    }
	  break;
	}

      case 1:		// Circuits/CircuitInfo/deleteCircuit
	{
	  try
	    {
	      _out = handler.createReply ();
	      deleteCircuit ();
	    }
	  catch (xErrorWritingToDb _ex)
	    {
	      _out = handler.createExceptionReply ();
	      xErrorWritingToDbHelper.write (_out, _ex);
	    }
	  break;
	}

      case 2:		// Circuits/CircuitInfo/changeSecondarySrc
	{
	  // Operations with no declared exceptions have no try block, so any exception from the
	  // implementation propagates out of _invoke to the ORB.
	  sCircuitEnd newCircuitEnd = sCircuitEndHelper.read (_input);
	  _out = handler.createReply ();
	  changeSecondarySrc (newCircuitEnd);
	  break;
	}

      case 3:		// Circuits/CircuitInfo/_get_cktInfo
	{
	  _out = handler.createReply ();
	  sCircuitInfo _arg_res = cktInfo ();
	  sellatix.cms.idl.Circuits.sCircuitInfoHelper.write (_out, _arg_res);
	  break;
	}

      case 4:		// Circuits/CircuitInfo/delDrop
	{
	  try
	    {
	      // The argument is read inside the try, but the catch handles only the declared user
	      // exception, so an unmarshalling failure still propagates as a system exception.
	      sCircuitEnd drop = sCircuitEndHelper.read (_input);
	      _out = handler.createReply ();
	      delDrop (drop);
	    }
	  catch (xCannotDeleteLastDrop _ex)
	    {
	      _out = handler.createExceptionReply ();
	      xCannotDeleteLastDropHelper.write (_out, _ex);
	    }
	  break;
	}

      case 5:		// Circuits/CircuitInfo/_get_circuitId
	{
	  _out = handler.createReply ();
	  sCircuitId _arg_res = circuitId ();
	  sellatix.cms.idl.Circuits.sCircuitIdHelper.write (_out, _arg_res);
	  break;
	}

      case 6:		// Circuits/CircuitInfo/renameCircuit
	{
	  try
	    {
	      String newName = _input.read_string ();
	      _out = handler.createReply ();
	      renameCircuit (newName);
	    }
	  catch (xInvalidCircuitName _ex)
	    {
	      _out = handler.createExceptionReply ();
	      xInvalidCircuitNameHelper.write (_out, _ex);
	    }
	  break;
	}

      case 7:		// Circuits/CircuitInfo/freeCircuitId
	{
	  _out = handler.createReply ();
	  freeCircuitId ();
	  break;
	}

      case 8:		// Circuits/CircuitInfo/changeDrop
	{
	  // The two arguments are read in declared order, old drop first and then new drop; reading
	  // them the other way round would mismatch the client's encoding.
	  sCircuitDropInfo oldDrop = sCircuitDropInfoHelper.read (_input);
	  sCircuitDropInfo newDrop = sCircuitDropInfoHelper.read (_input);
	  _out = handler.createReply ();
	  changeDrop (oldDrop, newDrop);
	  break;
	}

      case 9:		// Circuits/CircuitInfo/addVlan
	{
	  sVlanInfo newVlan = sVlanInfoHelper.read (_input);
	  _out = handler.createReply ();
	  addVlan (newVlan);
	  break;
	}

      case 10:		// Circuits/CircuitInfo/delVlan
	{
	  sVlanInfo vlan = sVlanInfoHelper.read (_input);
	  _out = handler.createReply ();
	  delVlan (vlan);
	  break;
	}

      case 11:		// Circuits/CircuitInfo/changePrimarySrc
	{
	  sCircuitEnd newCircuitEnd = sCircuitEndHelper.read (_input);
	  _out = handler.createReply ();
	  changePrimarySrc (newCircuitEnd);
	  break;
	}

      case 12:		// Circuits/CircuitInfo/renameVlan
	{
	  sVlanInfo vInfo = sVlanInfoHelper.read (_input);
	  _out = handler.createReply ();
	  renameVlan (vInfo);
	  break;
	}

      case 13:		// Circuits/CircuitInfo/updateVlanList
	{
	  // The list helper reads a length-prefixed sequence, so an empty sequence yields an empty
	  // array rather than null.
	  sVlanInfo[]vlanList = sVlanInfoListHelper.read (_input);
	  _out = handler.createReply ();
	  updateVlanList (vlanList);
	  break;
	}

      case 14:		// Circuits/CircuitInfo/addDrop
	{
	  try
	    {
	      sCircuitDropInfo drop = sCircuitDropInfoHelper.read (_input);
	      _out = handler.createReply ();
	      addDrop (drop);
	    }
	  catch (xOnlyOneDropPerBidirCktAllowed _ex)
	    {
	      _out = handler.createExceptionReply ();
	      xOnlyOneDropPerBidirCktAllowedHelper.write (_out, _ex);
	    }
	  break;
	}

      }

    // _out is always set here: opsIndex can only be one of the table values 0 to 14, and every one
    // of them has a case that assigns a reply.
    return _out;
  }

  public String[]_all_interfaces (org.omg.PortableServer.POA poa,
				  byte[]objectId)
  {
    return ids;
  }

}
