/*
 * Dispatches incoming remote requests for the DwdmOpticalSetup operations to the abstract methods
 * a concrete servant supplies. The ORB calls _invoke with an operation name and a request stream.
 * The name is mapped through a shared static table to an index, and the switch on that index
 * unmarshals the arguments in the order the request carries them. It then calls the matching
 * method on this servant and marshals either the result or a declared user exception into the
 * reply stream it returns. _this narrows the servant's object reference to the typed interface,
 * and _all_interfaces reports the single repository ID the servant supports.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.eRingDirectionHelper;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xFeatureUnsupportedHelper;
import sellatix.cms.idl.Optics.xProvisioningError;
import sellatix.cms.idl.Optics.xProvisioningErrorHelper;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

/**
 * Being abstract, it can only be used through a subclass that implements every method of
 * DwdmOpticalSetupOperations. Servant lets the instance be tied to a POA, and InvokeHandler is the
 * hook through which the ORB hands it each request via _invoke.
 */
public abstract class DwdmOpticalSetupPOA
    extends Servant
    implements InvokeHandler, DwdmOpticalSetupOperations
{
    //
    // Hashtable for all operations
    //
    private static final java.util.Hashtable m_opsHash =  new java.util.Hashtable();

    /**
     * Fills the name-to-index table once, when the class is initialised, so it is ready before any
     * instance can dispatch; afterwards it is only read, and since it is static it is shared by
     * every servant of every subclass. Each of the 47 names maps to a distinct index from 0 to 46,
     * and each index must match the case for the same operation in _invoke, so adding or renaming
     * an operation means changing both places. Lookups are exact and case-sensitive.
     */
    static
    {
        // Values are boxed Integer objects because the raw Hashtable holds only objects; _invoke
        // casts them back and switches on intValue.
        m_opsHash.put ( "setDefaultOpticalParamBySide" , new java.lang.Integer(0));
        m_opsHash.put ( "ansSetUp" , new java.lang.Integer(1));
        m_opsHash.put ( "setCOMLocThreshold" , new java.lang.Integer(2));
        m_opsHash.put ( "getNodeSetupLastRegulation" , new java.lang.Integer(3));
        m_opsHash.put ( "setNodeOpticalParamBySide" , new java.lang.Integer(4));
        m_opsHash.put ( "setApcAdminState" , new java.lang.Integer(5));
        m_opsHash.put ( "getDefaultOpticalParamBySide" , new java.lang.Integer(6));
        m_opsHash.put ( "getApcState" , new java.lang.Integer(7));
        m_opsHash.put ( "setDefaultSystemType" , new java.lang.Integer(8));
        m_opsHash.put ( "setNodeOpticalParam" , new java.lang.Integer(9));
        m_opsHash.put ( "getDefaultOpticalParam" , new java.lang.Integer(10));
        // The key must equal the operation name exactly as it arrives in requests, spelling
        // included; changing this string without changing the callers' operation name would make
        // those requests fail with BAD_OPERATION.
        m_opsHash.put ( "calulateSpanLoss" , new java.lang.Integer(11));
        m_opsHash.put ( "getNodeOutputEntity" , new java.lang.Integer(12));
        m_opsHash.put ( "getOscRingParameters" , new java.lang.Integer(13));
        m_opsHash.put ( "getNodeOpticalParam" , new java.lang.Integer(14));
        m_opsHash.put ( "setDefaultOpticalParam" , new java.lang.Integer(15));
        m_opsHash.put ( "getNodeSetupPorts" , new java.lang.Integer(16));
        m_opsHash.put ( "getBandOpticalType" , new java.lang.Integer(17));
        m_opsHash.put ( "setSystemType" , new java.lang.Integer(18));
        m_opsHash.put ( "getSpanLoss" , new java.lang.Integer(19));
        m_opsHash.put ( "setOSCLocThreshold" , new java.lang.Integer(20));
        m_opsHash.put ( "getDwdmRingType" , new java.lang.Integer(21));
        m_opsHash.put ( "setCOMLocThresholdBySide" , new java.lang.Integer(22));
        m_opsHash.put ( "getApcProgressState" , new java.lang.Integer(23));
        m_opsHash.put ( "getNodeOpticalParamBySide" , new java.lang.Integer(24));
        m_opsHash.put ( "getCOMLocThresholdBySide" , new java.lang.Integer(25));
        m_opsHash.put ( "getDefaultSystemType" , new java.lang.Integer(26));
        m_opsHash.put ( "importParameter" , new java.lang.Integer(27));
        m_opsHash.put ( "getCOMLocThreshold" , new java.lang.Integer(28));
        m_opsHash.put ( "getAllAPCLastModif" , new java.lang.Integer(29));
        m_opsHash.put ( "setParamList" , new java.lang.Integer(30));
        m_opsHash.put ( "setOscRingParameters" , new java.lang.Integer(31));
        m_opsHash.put ( "getApcAdminState" , new java.lang.Integer(32));
        m_opsHash.put ( "getParamList" , new java.lang.Integer(33));
        m_opsHash.put ( "setOSCLocThresholdBySide" , new java.lang.Integer(34));
        m_opsHash.put ( "getNodeInputEntity" , new java.lang.Integer(35));
        m_opsHash.put ( "setDwdmRingType" , new java.lang.Integer(36));
        m_opsHash.put ( "getSystemType" , new java.lang.Integer(37));
        m_opsHash.put ( "runAPC" , new java.lang.Integer(38));
        m_opsHash.put ( "getOSCLocThresholdBySide" , new java.lang.Integer(39));
        m_opsHash.put ( "getOscPortList" , new java.lang.Integer(40));
        m_opsHash.put ( "getNodeOpticalType" , new java.lang.Integer(41));
        m_opsHash.put ( "getNodeType" , new java.lang.Integer(42));
        m_opsHash.put ( "getOSCLocThreshold" , new java.lang.Integer(43));
        m_opsHash.put ( "getParam" , new java.lang.Integer(44));
        m_opsHash.put ( "setParam" , new java.lang.Integer(45));
        m_opsHash.put ( "removeOscRingParameters" , new java.lang.Integer(46));
    }

    //
    // IDL interfaces
    //
    private String[] ids = {"IDL:OpticsTopology/DwdmOpticalSetup:1.0"};

    /**
     * Returns a typed reference to the object this servant incarnates; narrow checks the reference
     * against DwdmOpticalSetup, and with no ORB given, _this_object depends on the context the
     * servant already has, such as a request it is serving.
     */
    public DwdmOpticalSetup _this()
    {
      return DwdmOpticalSetupHelper.narrow(_this_object());
    }

    /**
     * Passing the ORB lets _this_object associate the servant with that ORB before producing the
     * reference, for use when the servant has not yet been tied to one.
     */
    public DwdmOpticalSetup _this(org.omg.CORBA.ORB orb)
    {
      return DwdmOpticalSetupHelper.narrow(_this_object(orb));
    }

    /**
     * Called by the ORB for each request. The returned stream comes from handler: createReply for
     * normal completion, or createExceptionReply when the operation throws one of its declared
     * user exceptions. Exceptions no case catches, such as a CORBA SystemException while
     * unmarshalling or a RuntimeException from a servant method, leave _invoke and are left to the
     * ORB to report.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
    {

         // Stays null until a case creates a reply; the default branch leaves it null.
         org.omg.CORBA.portable.OutputStream out = null;
         // An unknown name yields null here and is rejected with BAD_OPERATION before any argument
         // is read; for example a request named "runApc" fails, because the table holds only
         // "runAPC".
         java.lang.Integer __method = (java.lang.Integer) m_opsHash.get ( opName );
         if ( null == __method )
             throw new org.omg.CORBA.BAD_OPERATION(opName +" not found");

         // Each case follows the same order: read all in arguments from in, create the normal
         // reply, then call the operation and write any result into that reply. Arguments must be
         // read in declared IDL order because the stream is sequential; reading them out of order
         // would misparse every later field.
         switch ( __method.intValue() )
         {

              // void setDefaultOpticalParamBySide(in eNodeSide side, in sDefaultNodeOpticalParam param) raises(xCannotPerform, xFeatureUnsupported)
              case 0:
              {
                  // If the method throws a declared exception after createReply, out is replaced
                  // by an exception reply, so the normal reply made first is discarded and only
                  // the exception goes back; on success this void operation writes nothing more.
                  try
                  {
                      // side is read before param, matching the order in which the caller marshals
                      // them.
                      eNodeSide side = eNodeSideHelper.read ( in );
                      sDefaultNodeOpticalParam param = sDefaultNodeOpticalParamHelper.read ( in );

                      out = handler.createReply();

                      this.setDefaultOpticalParamBySide(side,param);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // void ansSetUp() raises(xMissingEquipment, xBusy, xCannotPerform, xFeatureUnsupported)
              case 1:
              {
                  // No arguments are read; each of the four declared exceptions is written by its
                  // own helper, so the caller receives the exact exception type thrown.
                  try
                  {

                      out = handler.createReply();

                      this.ansSetUp();
                  }
                  catch (xMissingEquipment ex)
                  {
                      out = handler.createExceptionReply();
                      xMissingEquipmentHelper.write(out,ex);
                  }
                  catch (xBusy ex)
                  {
                      out = handler.createExceptionReply();
                      xBusyHelper.write(out,ex);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // void setCOMLocThreshold(in eRingDirection direction, in long threshold) raises(xCannotPerform)
              case 2:
              {
                  try
                  {
                      // The direction enum precedes the threshold in the stream and must be read
                      // first; the threshold is an IDL long, read as a signed 32-bit Java int.
                      eRingDirection direction = eRingDirectionHelper.read ( in );
                      int threshold = in.read_long();

                      out = handler.createReply();

                      this.setCOMLocThreshold(direction,threshold);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // long getNodeSetupLastRegulation()
              case 3:
              {

                  // No try block, because the operation declares no user exceptions; any failure
                  // from getNodeSetupLastRegulation escapes _invoke to the ORB instead of becoming
                  // an exception reply.
                  out = handler.createReply();

                  // The returned int goes out as an IDL long, four bytes in the reply.
                  out.write_long( this.getNodeSetupLastRegulation());
                  break;
              }

              // void setNodeOpticalParamBySide(in eNodeSide side, in sNodeOpticalParam net) raises(xCannotPerform, xWrongNodeSide, xFeatureUnsupported)
              case 4:
              {
                  // Three declared exceptions; among the optical-parameter setters (cases 0, 4, 9
                  // and 15) only this side-keyed one declares xWrongNodeSide.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );
                      sNodeOpticalParam net = sNodeOpticalParamHelper.read ( in );

                      out = handler.createReply();

                      this.setNodeOpticalParamBySide(side,net);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xWrongNodeSide ex)
                  {
                      out = handler.createExceptionReply();
                      xWrongNodeSideHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // void setApcAdminState(in eApcAdminStatus status)
              case 5:
              {
                  // Read outside any try because setApcAdminState declares no user exceptions; a
                  // failure while reading the enum or running the method propagates out of
                  // _invoke.
                  eApcAdminStatus status = eApcAdminStatusHelper.read ( in );

                  out = handler.createReply();

                  this.setApcAdminState(status);
                  break;
              }

              // sDefaultNodeOpticalParam getDefaultOpticalParamBySide(in eNodeSide side) raises(xCannotPerform, xFeatureUnsupported)
              case 6:
              {
                  // The result is written straight into the normal reply; if the method throws,
                  // that write never happens and the exception reply replaces out.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );

                      out = handler.createReply();

                      // The helper marshals the returned struct only after the method has returned
                      // normally.
                      sDefaultNodeOpticalParamHelper.write ( out,this.getDefaultOpticalParamBySide(side));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // eApcStatus getApcState()
              case 7:
              {

                  // No arguments and no declared exceptions, so the reply is created and the enum
                  // written without a try.
                  out = handler.createReply();

                  eApcStatusHelper.write ( out,this.getApcState());
                  break;
              }

              // void setDefaultSystemType(in eNodeSide side, in eSystemType type) raises(xCannotPerform)
              case 8:
              {
                  // side then type, in IDL signature order; only xCannotPerform becomes an
                  // exception reply, whereas setSystemType in case 18 declares xWrongNodeSide
                  // instead.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );
                      eSystemType type = eSystemTypeHelper.read ( in );

                      out = handler.createReply();

                      this.setDefaultSystemType(side,type);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // void setNodeOpticalParam(in eRingDirection direction, in sNodeOpticalParam net) raises(xCannotPerform, xFeatureUnsupported)
              case 9:
              {
                  // Direction-keyed counterpart of case 4; the enum comes from the Optics package
                  // import, while sNodeOpticalParam is resolved within this package.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );
                      sNodeOpticalParam net = sNodeOpticalParamHelper.read ( in );

                      out = handler.createReply();

                      this.setNodeOpticalParam(direction,net);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // sDefaultNodeOpticalParam getDefaultOpticalParam(in eRingDirection direction) raises(xCannotPerform, xFeatureUnsupported)
              case 10:
              {
                  // Reads one enum and returns the default parameter struct for that ring
                  // direction; exception handling is the same as in case 6, which keys by node
                  // side instead.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );

                      out = handler.createReply();

                      sDefaultNodeOpticalParamHelper.write ( out,this.getDefaultOpticalParam(direction));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // void calulateSpanLoss(in eNodeSide side) raises(xCannotPerform)
              case 11:
              {
                  // On success this reply carries nothing; span-loss data is sent back by
                  // getSpanLoss in case 19.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );

                      out = handler.createReply();

                      this.calulateSpanLoss(side);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // unsigned long getNodeOutputEntity(in eRingDirection direction) raises(xNoSuchEquipment)
              case 12:
              {
                  // xNoSuchEquipment belongs to the Equipment package, which is why its class and
                  // helper are imported at the top.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );

                      out = handler.createReply();

                      // write_ulong takes a Java int, so an unsigned value above 2147483647 is
                      // held as a negative int yet sent as the same 32 bits; for example
                      // 4294967295 is -1 in Java and arrives as 4294967295 at an unsigned reader.
                      out.write_ulong( this.getNodeOutputEntity(direction));
                  }
                  catch (xNoSuchEquipment ex)
                  {
                      out = handler.createExceptionReply();
                      xNoSuchEquipmentHelper.write(out,ex);
                  }
                  break;
              }

              // tOscRingParamsList getOscRingParameters() raises(xCannotPerform, xFeatureUnsupported)
              case 13:
              {
                  // No arguments; the whole list is marshalled by its helper after the call
                  // returns, so a thrown exception leaves no partial list in the reply.
                  try
                  {

                      out = handler.createReply();

                      tOscRingParamsListHelper.write ( out,this.getOscRingParameters());
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // sNodeOpticalParam getNodeOpticalParam(in eRingDirection direction) raises(xCannotPerform, xFeatureUnsupported)
              case 14:
              {
                  // Getter paired with setNodeOpticalParam in case 9, keyed by the same
                  // ring-direction enum and declaring the same two exceptions.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );

                      out = handler.createReply();

                      sNodeOpticalParamHelper.write ( out,this.getNodeOpticalParam(direction));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // void setDefaultOpticalParam(in eRingDirection direction, in sDefaultNodeOpticalParam param) raises(xCannotPerform, xFeatureUnsupported)
              case 15:
              {
                  // Setter paired with getDefaultOpticalParam in case 10; the direction is read
                  // before the struct.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );
                      sDefaultNodeOpticalParam param = sDefaultNodeOpticalParamHelper.read ( in );

                      out = handler.createReply();

                      this.setDefaultOpticalParam(direction,param);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // sNodeSetupPortList getNodeSetupPorts() raises(xCannotPerform)
              case 16:
              {
                  // No arguments; xCannotPerform is the only declared exception, so it is the one
                  // failure that reaches the caller as a user exception.
                  try
                  {

                      out = handler.createReply();

                      sNodeSetupPortListHelper.write ( out,this.getNodeSetupPorts());
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // eBandOpticalType getBandOpticalType()
              case 17:
              {

                  // Returns an enum and declares no exceptions, so no try surrounds it.
                  out = handler.createReply();

                  eBandOpticalTypeHelper.write ( out,this.getBandOpticalType());
                  break;
              }

              // void setSystemType(in eNodeSide side, in eSystemType type) raises(xWrongNodeSide)
              case 18:
              {
                  // Setter paired with getSystemType in case 37; both declare only xWrongNodeSide.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );
                      eSystemType type = eSystemTypeHelper.read ( in );

                      out = handler.createReply();

                      this.setSystemType(side,type);
                  }
                  catch (xWrongNodeSide ex)
                  {
                      out = handler.createExceptionReply();
                      xWrongNodeSideHelper.write(out,ex);
                  }
                  break;
              }

              // tSpanLossInfoList getSpanLoss()
              case 19:
              {

                  // No arguments and no declared exceptions; the list helper writes the whole
                  // sequence, length included, in one call.
                  out = handler.createReply();

                  tSpanLossInfoListHelper.write ( out,this.getSpanLoss());
                  break;
              }

              // void setOSCLocThreshold(in eRingDirection direction, in long threshold) raises(xCannotPerform)
              case 20:
              {
                  // Same shape as case 2 but for the OSC threshold; the int is read with read_long
                  // right after the direction.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );
                      int threshold = in.read_long();

                      out = handler.createReply();

                      this.setOSCLocThreshold(direction,threshold);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // eDwdmRingType getDwdmRingType() raises(xFeatureUnsupported)
              case 21:
              {
                  // Only xFeatureUnsupported is declared; the enum result is written after the
                  // call returns.
                  try
                  {

                      out = handler.createReply();

                      eDwdmRingTypeHelper.write ( out,this.getDwdmRingType());
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // void setCOMLocThresholdBySide(in eNodeSide side, in long threshold) raises(xCannotPerform)
              case 22:
              {
                  // Side-keyed counterpart of case 2; getCOMLocThresholdBySide in case 25 reads
                  // the value back.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );
                      int threshold = in.read_long();

                      out = handler.createReply();

                      this.setCOMLocThresholdBySide(side,threshold);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // eApcProgressStatus getApcProgressState()
              case 23:
              {

                  // No arguments and no declared exceptions, so a failure here propagates to the
                  // ORB.
                  out = handler.createReply();

                  eApcProgressStatusHelper.write ( out,this.getApcProgressState());
                  break;
              }

              // sNodeOpticalParam getNodeOpticalParamBySide(in eNodeSide side) raises(xCannotPerform, xWrongNodeSide, xFeatureUnsupported)
              case 24:
              {
                  // Getter paired with setNodeOpticalParamBySide in case 4, declaring the same
                  // three exceptions.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );

                      out = handler.createReply();

                      sNodeOpticalParamHelper.write ( out,this.getNodeOpticalParamBySide(side));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xWrongNodeSide ex)
                  {
                      out = handler.createExceptionReply();
                      xWrongNodeSideHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // long getCOMLocThresholdBySide(in eNodeSide side) raises(xCannotPerform)
              case 25:
              {
                  // The int result is written with write_long, so it travels as a signed 32-bit
                  // value.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );

                      out = handler.createReply();

                      out.write_long( this.getCOMLocThresholdBySide(side));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // eSystemType getDefaultSystemType(in eNodeSide side) raises(xCannotPerform)
              case 26:
              {
                  // Getter paired with setDefaultSystemType in case 8; it declares xCannotPerform
                  // where getSystemType in case 37 declares xWrongNodeSide.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );

                      out = handler.createReply();

                      eSystemTypeHelper.write ( out,this.getDefaultSystemType(side));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // void importParameter(in sParameterInfo param) raises(xProvisioningError)
              case 27:
              {
                  // Reads one parameter struct; the only declared failure is xProvisioningError,
                  // whose helper comes from the Optics package import.
                  try
                  {
                      sParameterInfo param = sParameterInfoHelper.read ( in );

                      out = handler.createReply();

                      this.importParameter(param);
                  }
                  catch (xProvisioningError ex)
                  {
                      out = handler.createExceptionReply();
                      xProvisioningErrorHelper.write(out,ex);
                  }
                  break;
              }

              // long getCOMLocThreshold(in eRingDirection direction) raises(xCannotPerform)
              case 28:
              {
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );

                      out = handler.createReply();

                      out.write_long( this.getCOMLocThreshold(direction));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // sAPCLastModificationList getAllAPCLastModif()
              case 29:
              {

                  // No try; the returned list is marshalled whole by its helper.
                  out = handler.createReply();

                  sAPCLastModificationListHelper.write ( out,this.getAllAPCLastModif());
                  break;
              }

              // void setParamList(in tParameterInfoList param) raises(xNoSuchParameter, xProvisioningError)
              case 30:
              {
                  // tParameterInfoList is a sequence and arrives as a Java array of
                  // sParameterInfo; an empty sequence arrives as a zero-length array and is handed
                  // on as is. Two exceptions are declared, each with its own exception reply.
                  try
                  {
                      sParameterInfo[] param = tParameterInfoListHelper.read ( in );

                      out = handler.createReply();

                      this.setParamList(param);
                  }
                  catch (xNoSuchParameter ex)
                  {
                      out = handler.createExceptionReply();
                      xNoSuchParameterHelper.write(out,ex);
                  }
                  catch (xProvisioningError ex)
                  {
                      out = handler.createExceptionReply();
                      xProvisioningErrorHelper.write(out,ex);
                  }
                  break;
              }

              // void setOscRingParameters(in sOscRingParams oscRingParams) raises(xCannotPerform, xFeatureUnsupported)
              case 31:
              {
                  // Reads one OSC ring parameter struct; removeOscRingParameters in case 46 takes
                  // the same type and declares the same two exceptions.
                  try
                  {
                      sOscRingParams oscRingParams = sOscRingParamsHelper.read ( in );

                      out = handler.createReply();

                      this.setOscRingParameters(oscRingParams);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // eApcAdminStatus getApcAdminState()
              case 32:
              {

                  // Getter paired with setApcAdminState in case 5; neither declares user
                  // exceptions.
                  out = handler.createReply();

                  eApcAdminStatusHelper.write ( out,this.getApcAdminState());
                  break;
              }

              // tParameterInfoList getParamList()
              case 33:
              {

                  // Writes with the same helper that setParamList in case 30 uses to read, so both
                  // directions share one wire layout.
                  out = handler.createReply();

                  tParameterInfoListHelper.write ( out,this.getParamList());
                  break;
              }

              // void setOSCLocThresholdBySide(in eNodeSide side, in long threshold) raises(xCannotPerform)
              case 34:
              {
                  // Side-keyed OSC threshold setter; case 39 reads the value back.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );
                      int threshold = in.read_long();

                      out = handler.createReply();

                      this.setOSCLocThresholdBySide(side,threshold);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // unsigned long getNodeInputEntity(in eRingDirection direction) raises(xNoSuchEquipment)
              case 35:
              {
                  // Input-side counterpart of case 12; the same unsigned 32-bit handling applies
                  // to the value written by write_ulong.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );

                      out = handler.createReply();

                      out.write_ulong( this.getNodeInputEntity(direction));
                  }
                  catch (xNoSuchEquipment ex)
                  {
                      out = handler.createExceptionReply();
                      xNoSuchEquipmentHelper.write(out,ex);
                  }
                  break;
              }

              // void setDwdmRingType(in eDwdmRingType type) raises(xFeatureUnsupported)
              case 36:
              {
                  // Setter paired with getDwdmRingType in case 21; both declare only
                  // xFeatureUnsupported.
                  try
                  {
                      eDwdmRingType type = eDwdmRingTypeHelper.read ( in );

                      out = handler.createReply();

                      this.setDwdmRingType(type);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // eSystemType getSystemType(in eNodeSide side) raises(xWrongNodeSide)
              case 37:
              {
                  // Reads the side and writes the system type enum; a wrong side reaches the
                  // caller as xWrongNodeSide.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );

                      out = handler.createReply();

                      eSystemTypeHelper.write ( out,this.getSystemType(side));
                  }
                  catch (xWrongNodeSide ex)
                  {
                      out = handler.createExceptionReply();
                      xWrongNodeSideHelper.write(out,ex);
                  }
                  break;
              }

              // void runAPC() raises(xBusy, xCannotPerform)
              case 38:
              {
                  // No arguments; xBusy and xCannotPerform each get their own exception reply.
                  // Because out is returned only after runAPC returns, the reply waits for the
                  // whole call.
                  try
                  {

                      out = handler.createReply();

                      this.runAPC();
                  }
                  catch (xBusy ex)
                  {
                      out = handler.createExceptionReply();
                      xBusyHelper.write(out,ex);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // long getOSCLocThresholdBySide(in eNodeSide side) raises(xCannotPerform)
              case 39:
              {
                  // Reads back the value that case 34 sets, as a signed 32-bit long.
                  try
                  {
                      eNodeSide side = eNodeSideHelper.read ( in );

                      out = handler.createReply();

                      out.write_long( this.getOSCLocThresholdBySide(side));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // sOscPortList getOscPortList() raises(xCannotPerform, xFeatureUnsupported)
              case 40:
              {
                  // Same handling as case 13: the list is written after the call, and two
                  // exceptions are declared.
                  try
                  {

                      out = handler.createReply();

                      sOscPortListHelper.write ( out,this.getOscPortList());
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

              // eNodeOpticalType getNodeOpticalType()
              case 41:
              {

                  // No arguments and no declared exceptions; the enum is written after the call.
                  out = handler.createReply();

                  eNodeOpticalTypeHelper.write ( out,this.getNodeOpticalType());
                  break;
              }

              // eNodeType getNodeType()
              case 42:
              {

                  // Same pattern as case 41, for the node type enum.
                  out = handler.createReply();

                  eNodeTypeHelper.write ( out,this.getNodeType());
                  break;
              }

              // long getOSCLocThreshold(in eRingDirection direction) raises(xCannotPerform)
              case 43:
              {
                  // Direction-keyed OSC threshold getter, paired with case 20.
                  try
                  {
                      eRingDirection direction = eRingDirectionHelper.read ( in );

                      out = handler.createReply();

                      out.write_long( this.getOSCLocThreshold(direction));
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  break;
              }

              // void getParam(in sParameterKey key, out sParameterInfo param) raises(xNoSuchParameter)
              case 44:
              {
                  // getParam returns its result through an out parameter rather than a return
                  // value, so the reply is filled from a holder.
                  try
                  {
                      sParameterKey key = sParameterKeyHelper.read ( in );

                      // Created before the call for getParam to fill; its value is marshalled only
                      // after the call returns normally.
                      sParameterInfoHolder param = new sParameterInfoHolder();

                      out = handler.createReply();

                      this.getParam(key,param);

                      // If xNoSuchParameter is thrown, this line is skipped and nothing from the
                      // holder reaches the caller.
                      sParameterInfoHelper.write ( out, param.value );
                  }
                  catch (xNoSuchParameter ex)
                  {
                      out = handler.createExceptionReply();
                      xNoSuchParameterHelper.write(out,ex);
                  }
                  break;
              }

              // void setParam(in sParameterInfo param) raises(xNoSuchParameter, xProvisioningError)
              case 45:
              {
                  // Single-parameter counterpart of setParamList in case 30, with the same two
                  // exceptions; importParameter in case 27 takes the same struct but declares only
                  // xProvisioningError.
                  try
                  {
                      sParameterInfo param = sParameterInfoHelper.read ( in );

                      out = handler.createReply();

                      this.setParam(param);
                  }
                  catch (xNoSuchParameter ex)
                  {
                      out = handler.createExceptionReply();
                      xNoSuchParameterHelper.write(out,ex);
                  }
                  catch (xProvisioningError ex)
                  {
                      out = handler.createExceptionReply();
                      xProvisioningErrorHelper.write(out,ex);
                  }
                  break;
              }

              // void removeOscRingParameters(in sOscRingParams oscRingParams) raises(xCannotPerform, xFeatureUnsupported)
              case 46:
              {
                  // Same argument type and exceptions as setOscRingParameters in case 31.
                  try
                  {
                      sOscRingParams oscRingParams = sOscRingParamsHelper.read ( in );

                      out = handler.createReply();

                      this.removeOscRingParameters(oscRingParams);
                  }
                  catch (xCannotPerform ex)
                  {
                      out = handler.createExceptionReply();
                      xCannotPerformHelper.write(out,ex);
                  }
                  catch (xFeatureUnsupported ex)
                  {
                      out = handler.createExceptionReply();
                      xFeatureUnsupportedHelper.write(out,ex);
                  }
                  break;
              }

           // The table has a case for each of its 47 indices, so this branch is reached only if
           // the table and the switch stop agreeing; out is still null then and is returned as
           // such.
           default:
             break;
         }
         // Returns the reply for the ORB to send, whether it is a normal reply or an exception
         // reply.
         return out;
    }

    /**
     * Reports the repository ID of the one interface this servant implements; both arguments are
     * ignored, so the answer is the same for any POA and object ID.
     */
    public java.lang.String[] _all_interfaces ( org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return (java.lang.String[])ids;
    }

}
