/*
 * Dispatches incoming requests for the OpticalPatchCord interface to abstract operation methods
 * that a subclass supplies. _invoke looks up the operation name in a shared static table and reads
 * the arguments from the request stream in their declared order. It then calls the matching method
 * and writes either the result into a normal reply or a declared user exception into an exception
 * reply. Exceptions outside a case's catch list are not handled by _invoke and leave it. _this
 * narrows the servant's own object reference, and _all_interfaces reports the one repository id
 * this servant supports.
 */
package sellatix.cms.idl.OpticsTopology;

public abstract class OpticalPatchCordPOA extends org.omg.PortableServer.Servant
 implements sellatix.cms.idl.OpticsTopology.OpticalPatchCordOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name to the case index used by the switch in _invoke. It is shared by all
   * servants, filled once when the class loads and not written anywhere else, so these numbers
   * must match the case labels below.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
  static
  {
    m_opsHash.put ( "add", new java.lang.Integer(0));
    m_opsHash.put ( "createAutomaticConnections", new java.lang.Integer(1));
    m_opsHash.put ( "getOpticalLinksByCard", new java.lang.Integer(2));
    m_opsHash.put ( "inUse", new java.lang.Integer(3));
    m_opsHash.put ( "getAllOpticalLinks", new java.lang.Integer(4));
    m_opsHash.put ( "removeByIndex", new java.lang.Integer(5));
    m_opsHash.put ( "getOpticalLinksByType", new java.lang.Integer(6));
    m_opsHash.put ( "get", new java.lang.Integer(7));
    m_opsHash.put ( "getByIndex", new java.lang.Integer(8));
    m_opsHash.put ( "remove", new java.lang.Integer(9));
  }
  /**
   * Repository id list that _all_interfaces returns, whatever POA or object id it is given.
   */
  private String[] ids = {"IDL:OpticsTopology/OpticalPatchCord:1.0"};
  /**
   * Narrows the servant's own object reference, as produced by _this_object, to the
   * OpticalPatchCord interface.
   */
  public sellatix.cms.idl.OpticsTopology.OpticalPatchCord _this()
  {
    return sellatix.cms.idl.OpticsTopology.OpticalPatchCordHelper.narrow(
    super._this_object());
  }
  
  /**
   * Same as _this(), but passes the ORB to _this_object so the reference is obtained through that
   * ORB.
   */
  public sellatix.cms.idl.OpticsTopology.OpticalPatchCord _this(org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.OpticsTopology.OpticalPatchCordHelper.narrow(
    super._this_object(orb));
  }
  
  /**
   * The ORB calls this once for each request. method is the operation name from the wire, in holds
   * the marshalled arguments, and rh builds the reply stream that is returned.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method, 
                                                     org.omg.CORBA.portable.InputStream in, 
                                                     org.omg.CORBA.portable.ResponseHandler rh)
      throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown name gives null here and is reported to the caller as BAD_OPERATION. For example,
    // "get" maps to 7 and runs the case that reads two interface indexes.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( method );
    if ( __method == null )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    switch ( __method.intValue() )
    {
       // IDL:OpticsTopology/OpticalPatchCord/add:1.0
       case 0:
       {
         try
         {
           // Arguments are read in the order they were marshalled, so swapping these two reads
           // would swap the A and Z ends. An IDL unsigned long arrives in a Java int, so a value
           // of 4294967295 reads as -1.
           int ifIndexA = in.read_ulong();
           int ifIndexZ = in.read_ulong();
           // All arguments are consumed before the reply is created, and the patch cord returned
           // by add is marshalled only if add returns normally.
           out = rh.createReply();
           sellatix.cms.idl.OpticsTopology.sOpticalPatchCordHelper.write(out, add(ifIndexA, ifIndexZ));
         }
         catch (sellatix.cms.idl.OpticsTopology.xEndPointIncompatible $ex)
         {
           // A declared user exception replaces the normal reply with an exception reply that
           // carries the exception's fields.
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xEndPointIncompatibleHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCord $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xDuplicatedPatchCordHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.OpticsTopology.xEndPointInUse $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xEndPointInUseHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/createAutomaticConnections:1.0
       case 1:
       {
         try
         {
           // Here the reply is created before the call, and the operation returns nothing, so the
           // reply has no body. If createAutomaticConnections throws, the catch creates an
           // exception reply and overwrites out, so the early reply is never returned.
           out = rh.createReply();
           createAutomaticConnections();
         }
         catch (sellatix.cms.idl.OpticsTopology.xCannotPerform $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xCannotPerformHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/getOpticalLinksByCard:1.0
       case 2:
       {
         try
         {
           // atomId is passed on unchanged, and the matching patch cords go back as a sequence
           // written by the list helper.
           int atomId = in.read_ulong();
           out = rh.createReply();
           sellatix.cms.idl.OpticsTopology.sOpticalPatchCordListHelper.write(out, getOpticalLinksByCard(atomId));
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/inUse:1.0
       case 3:
       {
         try
         {
           int ifIndexA = in.read_ulong();
           int ifIndexZ = in.read_ulong();
           out = rh.createReply();
           // The boolean answer is the entire reply body.
           out.write_boolean(inUse(ifIndexA, ifIndexZ));
         }
         catch (sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xNoSuchPatchCordHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/getAllOpticalLinks:1.0
       case 4:
       {
         try
         {
           out = rh.createReply();
           sellatix.cms.idl.OpticsTopology.sOpticalPatchCordListHelper.write(out, getAllOpticalLinks());
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/removeByIndex:1.0
       case 5:
       {
         try
         {
           int ifIndex = in.read_ulong();
           // As with createAutomaticConnections, the empty reply stands unless removeByIndex
           // throws one of the exceptions below.
           out = rh.createReply();
           removeByIndex(ifIndex);
         }
         catch (sellatix.cms.idl.OpticsTopology.xBusy $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xBusyHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xNoSuchPatchCordHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/getOpticalLinksByType:1.0
       case 6:
       {
         try
         {
           // The connection type enum is decoded by its helper before the reply is created.
           sellatix.cms.idl.OpticsTopology.eConnectionType serviceType = sellatix.cms.idl.OpticsTopology.eConnectionTypeHelper.read(in);
           out = rh.createReply();
           sellatix.cms.idl.OpticsTopology.sOpticalPatchCordListHelper.write(out, getOpticalLinksByType(serviceType));
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/get:1.0
       case 7:
       {
         try
         {
           int ifIndexA = in.read_ulong();
           int ifIndexZ = in.read_ulong();
           out = rh.createReply();
           sellatix.cms.idl.OpticsTopology.sOpticalPatchCordHelper.write(out, get(ifIndexA, ifIndexZ));
         }
         catch (sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xNoSuchPatchCordHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/getByIndex:1.0
       case 8:
       {
         try
         {
           int ifIndex = in.read_ulong();
           out = rh.createReply();
           // Unlike get, this case has no catch for xNoSuchInterface, which matches the exceptions
           // getByIndex declares: only xNoSuchPatchCord and xFeatureUnsupported.
           sellatix.cms.idl.OpticsTopology.sOpticalPatchCordHelper.write(out, getByIndex(ifIndex));
         }
         catch (sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xNoSuchPatchCordHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
       }
       break;

       // IDL:OpticsTopology/OpticalPatchCord/remove:1.0
       case 9:
       {
         try
         {
           int ifIndexA = in.read_ulong();
           int ifIndexZ = in.read_ulong();
           out = rh.createReply();
           // Removal by endpoint pair. An xBusy is returned as an exception reply, like the other
           // declared exceptions.
           remove(ifIndexA, ifIndexZ);
         }
         catch (sellatix.cms.idl.OpticsTopology.xBusy $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xBusyHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.OpticsTopology.xNoSuchPatchCord $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.OpticsTopology.xNoSuchPatchCordHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.Optics.xFeatureUnsupported $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.write(out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex)
         {
           out = rh.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write(out, $ex);
         }
       }
       break;

    }

    // out is always set by this point on a normal exit, because every index in the table has a
    // case and each case assigns out in its try or its catch.
    return out;
  } // _invoke

  /**
   * The POA and object id are ignored, so every object served here reports the same single id.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

} // class OpticalPatchCordPOA
