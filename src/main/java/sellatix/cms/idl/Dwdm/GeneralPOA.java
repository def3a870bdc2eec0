/*
 * Turns each incoming remote request for the Dwdm General interface into a call on the abstract
 * operations that a subclass implements, then encodes the outcome as the reply. The static table
 * maps every operation name to a case number. _invoke looks the name up, reads the arguments from
 * the request stream in their declared order, and asks the response handler for a normal reply. It
 * then calls the operation and writes any result or out-parameter after the call returns. When the
 * operation throws one of its declared exceptions, the matching catch asks for an exception reply
 * instead and writes that exception into it, while _this and _all_interfaces supply the typed
 * reference and repository identity for this servant.
 */
package sellatix.cms.idl.Dwdm;

/**
 * Kept abstract because it supplies only the InvokeHandler dispatch; the bodies of the operations
 * that _invoke calls on this come from a subclass that implements GeneralOperations.
 */
public abstract class GeneralPOA extends org.omg.PortableServer.Servant
 implements sellatix.cms.idl.Dwdm.GeneralOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * One table is shared by every instance. It is written only in the static block below, so after
   * class initialisation it is only read. Keys are operation names exactly as they arrive in the
   * request, matched case-sensitively, and values are the case labels used in _invoke. Hashtable
   * rejects null keys, so a null name makes the lookup throw NullPointerException instead of
   * reaching BAD_OPERATION.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  /**
   * Numbers run from 0 to 54 with no gaps or repeats, one per name, giving 55 entries. Each number
   * must equal the case label that handles that name, because _invoke switches on the number and
   * never checks the name again. Adding an operation takes a new unique number here and a matching
   * case below; a number with no case falls into default.
   */
  static
  {
    // The order of insertion has no effect on lookup; only the pairing of each name with its
    // number matters, so entries can be rearranged freely as long as every pairing is kept.
    m_opsHash.put ( "setDefaultOpticsTCAThresholds", new java.lang.Integer (0));
    m_opsHash.put ( "setOpticsAlmThresholds", new java.lang.Integer (1));
    m_opsHash.put ( "getPayloadType", new java.lang.Integer (2));
    m_opsHash.put ( "setDefaultSectionPmThresholdsByLineType", new java.lang.Integer (3));
    m_opsHash.put ( "getDefaultOpticsTCAThresholds", new java.lang.Integer (4));
    m_opsHash.put ( "getTermMode", new java.lang.Integer (5));
    m_opsHash.put ( "getLineCurrentlyActive", new java.lang.Integer (6));
    m_opsHash.put ( "getBulkOpticsStats", new java.lang.Integer (7));
    m_opsHash.put ( "getLoopback", new java.lang.Integer (8));
    m_opsHash.put ( "getLineStats", new java.lang.Integer (9));
    m_opsHash.put ( "setDefaultLinePmThresholdsByLineType", new java.lang.Integer (10));
    m_opsHash.put ( "getMacAddress", new java.lang.Integer (11));
    m_opsHash.put ( "getDataRate", new java.lang.Integer (12));
    m_opsHash.put ( "getOpticsAlmThresholds", new java.lang.Integer (13));
    m_opsHash.put ( "setMacAddress", new java.lang.Integer (14));
    m_opsHash.put ( "getDefaultLinePmThresholdsByPayloadDataType", new java.lang.Integer (15));
    m_opsHash.put ( "clear8B10BStatsByRegister", new java.lang.Integer (16));
    m_opsHash.put ( "setDefault8B10BPmThresholds", new java.lang.Integer (17));
    m_opsHash.put ( "getDefaultTermMode", new java.lang.Integer (18));
    m_opsHash.put ( "setDefaultDwdmConfigData", new java.lang.Integer (19));
    m_opsHash.put ( "clearOpticsStats", new java.lang.Integer (20));
    m_opsHash.put ( "getDefault8B10BPmThresholds", new java.lang.Integer (21));
    m_opsHash.put ( "clear8B10BStats", new java.lang.Integer (22));
    m_opsHash.put ( "setDefaultLinePmThresholdsByPayloadDataType", new java.lang.Integer (23));
    m_opsHash.put ( "setOpticsTCAThresholds", new java.lang.Integer (24));
    m_opsHash.put ( "setLoopback", new java.lang.Integer (25));
    m_opsHash.put ( "getDwdmCardConfig", new java.lang.Integer (26));
    m_opsHash.put ( "setLineThresholds", new java.lang.Integer (27));
    m_opsHash.put ( "getAisSquelchMode", new java.lang.Integer (28));
    m_opsHash.put ( "getDefaultSectionPmThresholdsByPayloadDataType", new java.lang.Integer (29));
    m_opsHash.put ( "setDwdmCardConfig", new java.lang.Integer (30));
    m_opsHash.put ( "getOpticsPmValidIntervals", new java.lang.Integer (31));
    m_opsHash.put ( "setAisSquelchMode", new java.lang.Integer (32));
    m_opsHash.put ( "get8B10BStats", new java.lang.Integer (33));
    m_opsHash.put ( "clearOpticsStatsByRegister", new java.lang.Integer (34));
    m_opsHash.put ( "getOpticsCurrentValues", new java.lang.Integer (35));
    m_opsHash.put ( "getDefaultAisSquelchMode", new java.lang.Integer (36));
    m_opsHash.put ( "get8B10BThresholds", new java.lang.Integer (37));
    m_opsHash.put ( "setDefaultOpticsAlmThresholds", new java.lang.Integer (38));
    m_opsHash.put ( "getDefaultOpticsAlmThresholds", new java.lang.Integer (39));
    m_opsHash.put ( "getPassThruInterfacesOnSlot", new java.lang.Integer (40));
    m_opsHash.put ( "set8B10BThresholds", new java.lang.Integer (41));
    m_opsHash.put ( "clearLineStats", new java.lang.Integer (42));
    m_opsHash.put ( "getDefaultLinePmThresholdsByLineType", new java.lang.Integer (43));
    m_opsHash.put ( "getLineThresholds", new java.lang.Integer (44));
    m_opsHash.put ( "setDefaultSectionPmThresholdsByPayloadDataType", new java.lang.Integer (45));
    m_opsHash.put ( "getBulk8B10BStats", new java.lang.Integer (46));
    m_opsHash.put ( "getOpticsTCAThresholds", new java.lang.Integer (47));
    m_opsHash.put ( "getOpticsStats", new java.lang.Integer (48));
    m_opsHash.put ( "setDwdmCardConfigWithPeerIndex", new java.lang.Integer (49));
    m_opsHash.put ( "getCardThresholds", new java.lang.Integer (50));
    m_opsHash.put ( "setTermMode", new java.lang.Integer (51));
    m_opsHash.put ( "getGFPInterfacesOnSlot", new java.lang.Integer (52));
    m_opsHash.put ( "getDefaultSectionPmThresholdsByLineType", new java.lang.Integer (53));
    m_opsHash.put ( "getLineType", new java.lang.Integer (54));
  }
  /**
   * Repository ID handed back by _all_interfaces. It lists one interface and no base interfaces,
   * so this servant reports itself as supporting General alone.
   */
  private String[] ids = {"IDL:Dwdm/General:1.0"};
  /**
   * Obtains the object reference for this servant from the runtime and narrows it to the typed
   * General interface through the helper. This form takes no ORB, so it depends on the servant
   * already being associated with one.
   */
  public General _this()
  {
    return GeneralHelper.narrow(super._this_object());
  }

  /**
   * Does the same narrowing as the form above, but passes the ORB explicitly, so the reference is
   * resolved through that ORB.
   */
  public General _this(org.omg.CORBA.ORB orb)
  {
    return GeneralHelper.narrow(super._this_object(orb));
  }

  /**
   * The ORB calls this for each request routed to this servant. method is the operation name,
   * _input holds the encoded arguments, and handler creates the reply stream. The method returns
   * that stream with either the results or a declared exception written into it. System exceptions
   * and unchecked exceptions thrown by an operation are not caught here and pass back out to the
   * ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException
  {
    // Every case assigns this before it finishes. It is returned as null only through the default
    // branch.
    org.omg.CORBA.portable.OutputStream _out = null;
    // Every value the static block stores is an Integer, so the cast holds for any name found in
    // the table.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( method );
    // An unknown name is reported as the standard BAD_OPERATION system exception, with the name in
    // its message, before any argument is read from _input. For example, a request for
    // getLineTypes misses the table and never reaches the switch.
    if ( null == __method )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    // Each case reads its arguments in exactly the order the interface declares them. The stream
    // carries no field names, so reading two arguments in swapped order would misinterpret the
    // bytes of both and hand wrong values to the operation.
    switch ( __method.intValue () )
    {
       case 0:  // Dwdm/General/setDefaultOpticsTCAThresholds
       {
         // The normal reply is created after all five arguments are read but before the operation
         // runs. If the operation throws a declared exception, a catch below replaces _out with an
         // exception reply, so the caller receives only the exception.
         try {
           // nodeType and swVersion are both decoded with the same eEqType helper. The stream
           // therefore carries two values of that one enumeration, and only their position tells
           // them apart.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.sLaserThresholds newPmThresholds = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read (_input);
           _out = handler.createReply();
           // This is a void operation, so the normal reply carries no body. A reply that arrives
           // without an exception is the only signal of success.
           this.setDefaultOpticsTCAThresholds (nodeType, swVersion, lineType, collectionInterval, newPmThresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           // Each user exception is written with its own helper, which encodes the exception's
           // identity along with its fields so the caller can rebuild the right type.
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 1:  // Dwdm/General/setOpticsAlmThresholds
       {
         try {
           // read_ulong returns an unsigned 32-bit value in a Java int. Indexes above 2147483647
           // therefore arrive negative; for example, 4294967295 becomes -1. The operation receives
           // that signed value unchanged.
           int interfaceIndex = _input.read_ulong ();
           // The thresholds struct follows the index and is decoded whole by its helper before the
           // reply is created.
           sellatix.cms.idl.Dwdm.sLaserThresholds thresholds = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read (_input);
           _out = handler.createReply();
           this.setOpticsAlmThresholds (interfaceIndex, thresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 2:  // Dwdm/General/getPayloadType
       {
         try {
           // This getter needs only the index. The result is written after the call returns,
           // because the call is evaluated as the argument to the helper's write.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // If getPayloadType throws, write never runs, so the empty normal reply is discarded
           // when the catch creates the exception reply.
           sellatix.cms.idl.Dwdm.ePayloadTypeHelper.write (_out, this.getPayloadType (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 3:  // Dwdm/General/setDefaultSectionPmThresholdsByLineType
       {
         try {
           // All set-default operations begin with the nodeType and swVersion pair. The lineType
           // that follows selects the ByLineType variant, in contrast with the eDataRate used by
           // the ByPayloadDataType variants.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           // The boolean sits between lineType and collectionInterval in the stream, and the
           // caller's encoding must put it in that same position.
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           // The section thresholds use the SonetMedia sSectionThresholds type, which is different
           // from the line threshold structs used elsewhere in this class.
           sellatix.cms.idl.SonetMedia.sSectionThresholds newPmThresholds = sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.read (_input);
           _out = handler.createReply();
           this.setDefaultSectionPmThresholdsByLineType (nodeType, swVersion, lineType, payloadReceivePath, collectionInterval, newPmThresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 4:  // Dwdm/General/getDefaultOpticsTCAThresholds
       {
         try {
           // This getter reads the same four leading arguments as the setter in case 0 but no
           // thresholds struct, because here the thresholds are the result rather than an input.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The result is the same sLaserThresholds type that case 0 accepts, so a value read
           // here can be sent back through setDefaultOpticsTCAThresholds.
           sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write (_out, this.getDefaultOpticsTCAThresholds (nodeType, swVersion, lineType, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           // This query of defaults declares no xConfigError, unlike its setter in case 0, so only
           // these two user exceptions can come back from it.
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 5:  // Dwdm/General/getTermMode
       {
         try {
           // The single unsigned index is the whole argument list for this per-interface getter.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The enumeration result goes through its helper, which writes it in the encoding that
           // eTermModeHelper.read in case 51 decodes.
           sellatix.cms.idl.Dwdm.eTermModeHelper.write (_out, this.getTermMode (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 6:  // Dwdm/General/getLineCurrentlyActive
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // A primitive boolean result is written with write_boolean rather than a helper. The
           // call runs first, so a thrown exception leaves nothing written before the catch
           // replaces the reply.
           _out.write_boolean (this.getLineCurrentlyActive (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 7:  // Dwdm/General/getBulkOpticsStats
       {
         try {
           // This operation is keyed by board number rather than interface index, and the number
           // is read the same unsigned way, so values above 2147483647 arrive negative.
           int boardNumber = _input.read_ulong ();
           // pmStatsList is an out parameter. The holder is created fresh for each request, the
           // operation fills holder.value, and no list carries over between calls.
           sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder pmStatsList = new sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHolder ();
           _out = handler.createReply();
           this.getBulkOpticsStats (boardNumber, pmStatsList);
           // This line is reached only after the call returns normally. If the operation throws,
           // it is skipped and nothing from the holder reaches the caller.
           sellatix.cms.idl.Dwdm.sBulkOpticsPmStatsListHelper.write (_out, pmStatsList.value);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           // Bulk reads declare xInternalCommError and xNoSuchInterface but not
           // xWrongInterfaceType, so those two are the only user exceptions that can reach the
           // caller.
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 8:  // Dwdm/General/getLoopback
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The loopback enumeration is written through eLoopbackHelper, the same helper that
           // decodes setLoopback's argument in case 25, so both directions use one encoding.
           sellatix.cms.idl.If.eLoopbackHelper.write (_out, this.getLoopback (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 9:  // Dwdm/General/getLineStats
       {
         try {
           // The arguments come in this order: the unsigned index, the boolean, the interval
           // enumeration, and then intervalOffset.
           int interfaceIndex = _input.read_ulong ();
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           // read_short gives a signed 16-bit value from -32768 to 32767, so intervalOffset cannot
           // carry anything outside that range.
           short intervalOffset = _input.read_short ();
           _out = handler.createReply();
           // The four arguments are passed in the order they were read, and the returned
           // sLinePmStats struct is written whole by its helper.
           sellatix.cms.idl.Dwdm.sLinePmStatsHelper.write (_out, this.getLineStats (interfaceIndex, payloadReceivePath, collectionInterval, intervalOffset));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           // Besides the interface errors, this read also declares xInternalCommError, which is
           // caught here and sent back like the others.
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 10:  // Dwdm/General/setDefaultLinePmThresholdsByLineType
       {
         try {
           // This reads the same leading arguments as case 3 in the same order; only the type of
           // the trailing thresholds struct differs.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           // These thresholds are the SonetMedia sLineThresholds type, not the Dwdm
           // sLineThresholds used by setLineThresholds in case 27. The two helpers encode
           // different types and cannot be swapped.
           sellatix.cms.idl.SonetMedia.sLineThresholds newPmThresholds = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read (_input);
           _out = handler.createReply();
           // All six values are passed in read order, and since the operation is void, the normal
           // reply stays empty on success.
           this.setDefaultLinePmThresholdsByLineType (nodeType, swVersion, lineType, payloadReceivePath, collectionInterval, newPmThresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 11:  // Dwdm/General/getMacAddress
       {
         try {
           // The unsigned index is the only input for getMacAddress.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The MAC address is written as a whole struct through sEtherMacAddrHelper, which
           // matches the helper that decodes setMacAddress's argument in case 14.
           sellatix.cms.idl.Common.sEtherMacAddrHelper.write (_out, this.getMacAddress (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 12:  // Dwdm/General/getDataRate
       {
         try {
           // The unsigned index is the only input for getDataRate.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The eDataRate written here is the same enumeration that the ByPayloadDataType default
           // operations read as their third argument.
           sellatix.cms.idl.Dwdm.eDataRateHelper.write (_out, this.getDataRate (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 13:  // Dwdm/General/getOpticsAlmThresholds
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The returned sLaserThresholds is the type that setOpticsAlmThresholds accepts in case
           // 1, so a value read here can be written back unchanged.
           sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write (_out, this.getOpticsAlmThresholds (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 14:  // Dwdm/General/setMacAddress
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           // The MAC address struct is decoded whole before the reply is created, so the operation
           // receives a complete value.
           sellatix.cms.idl.Common.sEtherMacAddr value = sellatix.cms.idl.Common.sEtherMacAddrHelper.read (_input);
           _out = handler.createReply();
           // This setter declares three exceptions; xConfigError is listed second, between the two
           // interface errors.
           this.setMacAddress (interfaceIndex, value);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 15:  // Dwdm/General/getDefaultLinePmThresholdsByPayloadDataType
       {
         try {
           // This getter reads the same leading pair as the other default getters.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           // The key here is eDataRate rather than eDwdmLineType. That choice is what separates
           // the ByPayloadDataType operations from the ByLineType operations in cases 10 and 43.
           sellatix.cms.idl.Dwdm.eDataRate dataRate = sellatix.cms.idl.Dwdm.eDataRateHelper.read (_input);
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The result type is SonetMedia sLineThresholds, the same type that
           // setDefaultLinePmThresholdsByPayloadDataType takes in case 23.
           sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write (_out, this.getDefaultLinePmThresholdsByPayloadDataType (nodeType, swVersion, dataRate, payloadReceivePath, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 16:  // Dwdm/General/clear8B10BStatsByRegister
       {
         try {
           // The index is read as unsigned and the interval as an enumeration, before the register
           // value.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           // statValue is read with read_long, a signed 32-bit value, unlike the unsigned index
           // before it. Both end up as a Java int, and negative statValue values keep their sign.
           int statValue = _input.read_long ();
           _out = handler.createReply();
           // This is a void clear operation, so an empty normal reply is the only confirmation the
           // caller gets.
           this.clear8B10BStatsByRegister (interfaceIndex, collectionInterval, statValue);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 17:  // Dwdm/General/setDefault8B10BPmThresholds
       {
         try {
           // The 8B10B default setter keys its thresholds on eDataRate, not line type, after the
           // usual nodeType and swVersion pair.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDataRate dataRate = sellatix.cms.idl.Dwdm.eDataRateHelper.read (_input);
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           // The new thresholds come last in the stream, after collectionInterval, and are decoded
           // by the s8B10BPmThresholds helper.
           sellatix.cms.idl.Dwdm.s8B10BPmThresholds newPmThresholds = sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.read (_input);
           _out = handler.createReply();
           this.setDefault8B10BPmThresholds (nodeType, swVersion, dataRate, collectionInterval, newPmThresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 18:  // Dwdm/General/getDefaultTermMode
       {
         try {
           // Only nodeType is read. Unlike most default operations, there is no swVersion
           // argument.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           _out = handler.createReply();
           // The result goes through eTermModeHelper, the same enumeration that
           // setDefaultDwdmConfigData reads second in case 19.
           sellatix.cms.idl.Dwdm.eTermModeHelper.write (_out, this.getDefaultTermMode (nodeType));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 19:  // Dwdm/General/setDefaultDwdmConfigData
       {
         try {
           // One call sets both default modes. The termMode and aisSquelchMode read here are the
           // enumerations that getDefaultTermMode in case 18 and getDefaultAisSquelchMode in case
           // 36 return.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eTermMode termMode = sellatix.cms.idl.Dwdm.eTermModeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eAisSquelchMode aisSquelchMode = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.read (_input);
           _out = handler.createReply();
           // The three values are passed in read order. A declared exception leaves no normal
           // reply, because the catch creates the exception reply in its place.
           this.setDefaultDwdmConfigData (nodeType, termMode, aisSquelchMode);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 20:  // Dwdm/General/clearOpticsStats
       {
         try {
           // The clear takes an index and an interval but no register value; case 34 is the
           // variant that takes one.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // This is a void operation, so after a normal return the reply holds no data.
           this.clearOpticsStats (interfaceIndex, collectionInterval);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 21:  // Dwdm/General/getDefault8B10BPmThresholds
       {
         try {
           // This getter reads the same four arguments, in the same order, as the setter in case
           // 17, leaving out its trailing thresholds.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDataRate dataRate = sellatix.cms.idl.Dwdm.eDataRateHelper.read (_input);
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The s8B10BPmThresholds result is written by the same helper that decodes case 17's
           // input.
           sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.write (_out, this.getDefault8B10BPmThresholds (nodeType, swVersion, dataRate, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 22:  // Dwdm/General/clear8B10BStats
       {
         try {
           // The argument order is index, then interval. This is the form of
           // clear8B10BStatsByRegister without its trailing statValue.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // This is a void operation, so a normal return leaves the reply empty.
           this.clear8B10BStats (interfaceIndex, collectionInterval);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 23:  // Dwdm/General/setDefaultLinePmThresholdsByPayloadDataType
       {
         try {
           // The same six-argument layout as case 10 is used, except that the third value is an
           // eDataRate rather than an eDwdmLineType.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDataRate dataRate = sellatix.cms.idl.Dwdm.eDataRateHelper.read (_input);
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           sellatix.cms.idl.SonetMedia.sLineThresholds newPmThresholds = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read (_input);
           _out = handler.createReply();
           // All six values are passed in read order. Because the operation is void, a normal
           // return sends an empty reply.
           this.setDefaultLinePmThresholdsByPayloadDataType (nodeType, swVersion, dataRate, payloadReceivePath, collectionInterval, newPmThresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 24:  // Dwdm/General/setOpticsTCAThresholds
       {
         try {
           // These are per-interface TCA thresholds, keyed by an unsigned index rather than by
           // equipment type.
           int interfaceIndex = _input.read_ulong ();
           // Here the thresholds come before collectionInterval in the stream. That is the reverse
           // of the default setter in case 0, where the interval precedes the thresholds.
           sellatix.cms.idl.Dwdm.sLaserThresholds thresholds = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read (_input);
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The arguments are passed in read order: index, thresholds, interval.
           this.setOpticsTCAThresholds (interfaceIndex, thresholds, collectionInterval);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 25:  // Dwdm/General/setLoopback
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           // The new value is decoded through eLoopbackHelper and must be a valid member of that
           // enumeration.
           sellatix.cms.idl.If.eLoopback newValue = sellatix.cms.idl.If.eLoopbackHelper.read (_input);
           _out = handler.createReply();
           this.setLoopback (interfaceIndex, newValue);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Dwdm.xDetailedConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 26:  // Dwdm/General/getDwdmCardConfig
       {
         try {
           // This is keyed by board number, read the same unsigned way as an interface index.
           int boardNumber = _input.read_ulong ();
           _out = handler.createReply();
           // The whole sDwdmCardConfig struct is written through its helper, which also decodes
           // the input to setDwdmCardConfig in case 30 and setDwdmCardConfigWithPeerIndex in case
           // 49.
           sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.write (_out, this.getDwdmCardConfig (boardNumber));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 27:  // Dwdm/General/setLineThresholds
       {
         try {
           // The argument name differs, but this is the same unsigned 32-bit read that the other
           // setters use for their interface index.
           int intfNum = _input.read_ulong ();
           // This type is the Dwdm sLineThresholds, distinct from the SonetMedia sLineThresholds
           // of the default line operations, and it matches what getLineThresholds in case 44
           // returns.
           sellatix.cms.idl.Dwdm.sLineThresholds newThresholds = sellatix.cms.idl.Dwdm.sLineThresholdsHelper.read (_input);
           _out = handler.createReply();
           this.setLineThresholds (intfNum, newThresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 28:  // Dwdm/General/getAisSquelchMode
       {
         try {
           // The unsigned index is the only input for getAisSquelchMode.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The result is written with eAisSquelchModeHelper, the same helper that decodes
           // setAisSquelchMode's argument in case 32.
           sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.write (_out, this.getAisSquelchMode (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 29:  // Dwdm/General/getDefaultSectionPmThresholdsByPayloadDataType
       {
         try {
           // This reads the same five arguments as case 15 and returns the section type instead of
           // the line type.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDataRate dataRate = sellatix.cms.idl.Dwdm.eDataRateHelper.read (_input);
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The result is SonetMedia sSectionThresholds, the type that
           // setDefaultSectionPmThresholdsByPayloadDataType accepts in case 45.
           sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.write (_out, this.getDefaultSectionPmThresholdsByPayloadDataType (nodeType, swVersion, dataRate, payloadReceivePath, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 30:  // Dwdm/General/setDwdmCardConfig
       {
         try {
           int boardNumber = _input.read_ulong ();
           // The whole card configuration is decoded before the reply is created, so the operation
           // always receives a complete struct.
           sellatix.cms.idl.Dwdm.sDwdmCardConfig newCardCfg = sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.read (_input);
           _out = handler.createReply();
           // Like setLoopback, this setter declares xDetailedConfigError rather than xConfigError
           // among its exceptions.
           this.setDwdmCardConfig (boardNumber, newCardCfg);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Dwdm.xDetailedConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 31:  // Dwdm/General/getOpticsPmValidIntervals
       {
         try {
           // The unsigned index is the only input for getOpticsPmValidIntervals.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The count is written with write_long as a signed 32-bit value, and the Java int
           // returned by the operation goes out unchanged.
           _out.write_long (this.getOpticsPmValidIntervals (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 32:  // Dwdm/General/setAisSquelchMode
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           // The new mode is decoded through eAisSquelchModeHelper before the reply is created.
           sellatix.cms.idl.Dwdm.eAisSquelchMode newValue = sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.read (_input);
           _out = handler.createReply();
           // This setter declares xConfigError, not xDetailedConfigError, so it reports
           // configuration failures differently from cases 25 and 30.
           this.setAisSquelchMode (interfaceIndex, newValue);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 33:  // Dwdm/General/get8B10BStats
       {
         try {
           // The arguments follow the same index, interval and signed 16-bit offset pattern as
           // getOpticsStats in case 48.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           short intervalOffset = _input.read_short ();
           _out = handler.createReply();
           // The s8B10BPmStats result is written only after get8B10BStats returns normally.
           sellatix.cms.idl.Dwdm.s8B10BPmStatsHelper.write (_out, this.get8B10BStats (interfaceIndex, collectionInterval, intervalOffset));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 34:  // Dwdm/General/clearOpticsStatsByRegister
       {
         try {
           // The layout matches clear8B10BStatsByRegister in case 16: an unsigned index, an
           // interval, then a signed statValue.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           int statValue = _input.read_long ();
           _out = handler.createReply();
           // This is a void operation, so an empty normal reply confirms the clear.
           this.clearOpticsStatsByRegister (interfaceIndex, collectionInterval, statValue);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 35:  // Dwdm/General/getOpticsCurrentValues
       {
         try {
           // The unsigned index is the only input for getOpticsCurrentValues.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // This is the only case in the switch that catches four declared exceptions. It adds
           // xUnsupportedOperation to the interface errors and the internal communication error.
           sellatix.cms.idl.Dwdm.sOpticsCurrentValuesHelper.write (_out, this.getOpticsCurrentValues (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 36:  // Dwdm/General/getDefaultAisSquelchMode
       {
         try {
           // Only nodeType is read, matching getDefaultTermMode in case 18.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           _out = handler.createReply();
           // The result uses the same eAisSquelchMode enumeration that setDefaultDwdmConfigData
           // reads third in case 19.
           sellatix.cms.idl.Dwdm.eAisSquelchModeHelper.write (_out, this.getDefaultAisSquelchMode (nodeType));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 37:  // Dwdm/General/get8B10BThresholds
       {
         try {
           // Per-interface 8B10B thresholds are looked up by index and collection interval.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The result is the s8B10BPmThresholds type that set8B10BThresholds accepts in case 41.
           sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.write (_out, this.get8B10BThresholds (interfaceIndex, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 38:  // Dwdm/General/setDefaultOpticsAlmThresholds
       {
         try {
           // The same nodeType, swVersion and lineType prefix as case 0 is read here.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           // Unlike the TCA default setter in case 0, no collectionInterval is read; the stream
           // carries only nodeType, swVersion, lineType and the thresholds.
           sellatix.cms.idl.Dwdm.sLaserThresholds thresholds = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read (_input);
           _out = handler.createReply();
           this.setDefaultOpticsAlmThresholds (nodeType, swVersion, lineType, thresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 39:  // Dwdm/General/getDefaultOpticsAlmThresholds
       {
         try {
           // This getter reads the three arguments of case 38 and leaves out its thresholds,
           // because they are the result here.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           _out = handler.createReply();
           // The returned sLaserThresholds is the same type that case 38 takes as input.
           sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write (_out, this.getDefaultOpticsAlmThresholds (nodeType, swVersion, lineType));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 40:  // Dwdm/General/getPassThruInterfacesOnSlot
       {
         // There is no try block because the operation declares no checked user exceptions. Every
         // outcome is either a normal reply or an exception that passes out of _invoke to the ORB.
         int slotNumber = _input.read_ulong ();
         _out = handler.createReply();
         // The list is written whole by its helper once the call returns.
         sellatix.cms.idl.Dwdm.sPassThruAttributesListHelper.write (_out, this.getPassThruInterfacesOnSlot (slotNumber));
       }
       break;

       case 41:  // Dwdm/General/set8B10BThresholds
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           // The thresholds come before the interval, the same order setOpticsTCAThresholds uses
           // in case 24.
           sellatix.cms.idl.Dwdm.s8B10BPmThresholds thresholds = sellatix.cms.idl.Dwdm.s8B10BPmThresholdsHelper.read (_input);
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // This is a void operation, and its arguments are passed in read order.
           this.set8B10BThresholds (interfaceIndex, thresholds, collectionInterval);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 42:  // Dwdm/General/clearLineStats
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           // The boolean comes after the index and before the interval, the same order
           // getLineStats uses in case 9, which has no offset here.
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // This is a void clear operation, so the reply holds nothing on success.
           this.clearLineStats (interfaceIndex, payloadReceivePath, collectionInterval);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 43:  // Dwdm/General/getDefaultLinePmThresholdsByLineType
       {
         try {
           // This reads the same five arguments as setDefaultLinePmThresholdsByLineType in case 10
           // and leaves out the trailing thresholds.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The SonetMedia sLineThresholds result is written with the helper that decodes case
           // 10's input.
           sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write (_out, this.getDefaultLinePmThresholdsByLineType (nodeType, swVersion, lineType, payloadReceivePath, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 44:  // Dwdm/General/getLineThresholds
       {
         try {
           // The unsigned index is the only input for getLineThresholds.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // This returns the Dwdm sLineThresholds that setLineThresholds in case 27 accepts, not
           // the SonetMedia type of the default line operations.
           sellatix.cms.idl.Dwdm.sLineThresholdsHelper.write (_out, this.getLineThresholds (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 45:  // Dwdm/General/setDefaultSectionPmThresholdsByPayloadDataType
       {
         try {
           // The same layout as case 23 is used, with a section thresholds struct in last place
           // instead of a line one.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDataRate dataRate = sellatix.cms.idl.Dwdm.eDataRateHelper.read (_input);
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           // This decodes the sSectionThresholds struct that
           // getDefaultSectionPmThresholdsByPayloadDataType in case 29 returns.
           sellatix.cms.idl.SonetMedia.sSectionThresholds newPmThresholds = sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.read (_input);
           _out = handler.createReply();
           this.setDefaultSectionPmThresholdsByPayloadDataType (nodeType, swVersion, dataRate, payloadReceivePath, collectionInterval, newPmThresholds);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 46:  // Dwdm/General/getBulk8B10BStats
       {
         try {
           // The card number is read as unsigned, so values above 2147483647 arrive negative, the
           // same as board numbers elsewhere.
           int cardNumber = _input.read_ulong ();
           // This follows the out-parameter pattern of getBulkOpticsStats in case 7. The holder is
           // created empty for each request and filled by the operation.
           sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHolder pmStatsList = new sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHolder ();
           _out = handler.createReply();
           this.getBulk8B10BStats (cardNumber, pmStatsList);
           // The list in the holder is written only after the call succeeds; if the call throws,
           // it never reaches the caller.
           sellatix.cms.idl.Dwdm.sBulk8B10BPmStatsListHelper.write (_out, pmStatsList.value);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 47:  // Dwdm/General/getOpticsTCAThresholds
       {
         try {
           // Per-interface TCA thresholds are looked up by index and collection interval.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The result is the sLaserThresholds type that setOpticsTCAThresholds accepts in case
           // 24.
           sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write (_out, this.getOpticsTCAThresholds (interfaceIndex, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 48:  // Dwdm/General/getOpticsStats
       {
         try {
           // The arguments are the index, the interval and a signed 16-bit offset, the same layout
           // as get8B10BStats in case 33.
           int interfaceIndex = _input.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           short intervalOffset = _input.read_short ();
           _out = handler.createReply();
           // The sOpticsPmStats result is written only after getOpticsStats returns normally.
           sellatix.cms.idl.Dwdm.sOpticsPmStatsHelper.write (_out, this.getOpticsStats (interfaceIndex, collectionInterval, intervalOffset));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 49:  // Dwdm/General/setDwdmCardConfigWithPeerIndex
       {
         try {
           int boardNumber = _input.read_ulong ();
           // This decodes the same sDwdmCardConfig as setDwdmCardConfig in case 30 and declares
           // the same three exceptions; only the operation called differs.
           sellatix.cms.idl.Dwdm.sDwdmCardConfig newCardCfg = sellatix.cms.idl.Dwdm.sDwdmCardConfigHelper.read (_input);
           _out = handler.createReply();
           // This is a void operation, so a normal return leaves the reply empty.
           this.setDwdmCardConfigWithPeerIndex (boardNumber, newCardCfg);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Dwdm.xDetailedConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Dwdm.xDetailedConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 50:  // Dwdm/General/getCardThresholds
       {
         try {
           int boardNumber = _input.read_ulong ();
           // cardThresholds is an out parameter. The holder starts empty, the operation fills its
           // value, and the list is written only after a normal return.
           sellatix.cms.idl.Dwdm.sLineThresholdsListHolder cardThresholds = new sellatix.cms.idl.Dwdm.sLineThresholdsListHolder ();
           _out = handler.createReply();
           this.getCardThresholds (boardNumber, cardThresholds);
           sellatix.cms.idl.Dwdm.sLineThresholdsListHelper.write (_out, cardThresholds.value);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           // xNoSuchInterface is the only declared exception, which makes this the one case with a
           // single catch.
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 51:  // Dwdm/General/setTermMode
       {
         try {
           int interfaceIndex = _input.read_ulong ();
           // The new mode is decoded with eTermModeHelper, whose values getTermMode in case 5 also
           // returns.
           sellatix.cms.idl.Dwdm.eTermMode newValue = sellatix.cms.idl.Dwdm.eTermModeHelper.read (_input);
           _out = handler.createReply();
           // This setter declares xConfigError, as setAisSquelchMode in case 32 does, rather than
           // xDetailedConfigError.
           this.setTermMode (interfaceIndex, newValue);
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xConfigError $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       case 52:  // Dwdm/General/getGFPInterfacesOnSlot
       {
         // As in case 40, the operation declares no user exceptions, so there is no try block and
         // any failure passes out of _invoke.
         int slotNumber = _input.read_ulong ();
         _out = handler.createReply();
         // The GFP attributes list is written whole after the call returns.
         sellatix.cms.idl.Dwdm.sGFPAttributesListHelper.write (_out, this.getGFPInterfacesOnSlot (slotNumber));
       }
       break;

       case 53:  // Dwdm/General/getDefaultSectionPmThresholdsByLineType
       {
         try {
           // This reads the same five arguments as setDefaultSectionPmThresholdsByLineType in case
           // 3 and leaves out its thresholds.
           sellatix.cms.idl.Equipment.eEqType nodeType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Equipment.eEqType swVersion = sellatix.cms.idl.Equipment.eEqTypeHelper.read (_input);
           sellatix.cms.idl.Dwdm.eDwdmLineType lineType = sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.read (_input);
           boolean payloadReceivePath = _input.read_boolean ();
           sellatix.cms.idl.Common.eIntervalType collectionInterval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (_input);
           _out = handler.createReply();
           // The result is SonetMedia sSectionThresholds, the type that case 3 accepts.
           sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper.write (_out, this.getDefaultSectionPmThresholdsByLineType (nodeType, swVersion, lineType, payloadReceivePath, collectionInterval));
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.Equipment.xNoSuchEquipment $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write (_out, $ex);
         }
       }
       break;

       case 54:  // Dwdm/General/getLineType
       {
         try {
           // The unsigned index is the only input for getLineType.
           int interfaceIndex = _input.read_ulong ();
           _out = handler.createReply();
           // The result is the eDwdmLineType enumeration that the ByLineType default operations
           // read as their third argument.
           sellatix.cms.idl.Dwdm.eDwdmLineTypeHelper.write (_out, this.getLineType (interfaceIndex));
         }
         catch (sellatix.cms.idl.If.xWrongInterfaceType $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (_out, $ex);
         }
         catch (sellatix.cms.idl.If.xNoSuchInterface $ex) {
           _out = handler.createExceptionReply();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (_out, $ex);
         }
       }
       break;

       // Every number in the static table has a case above, so no name from the table lands here.
       // A number added without a case would fall through with _out still null, and that null
       // would be returned.
       default:
         break;
    }

    // This is either the normal reply, with any result written after the call, or the exception
    // reply created in a catch.
    return _out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The same array is returned for every poa and objectId, and neither argument is consulted.
    // The field itself is returned rather than a copy, so a caller that changes the array changes
    // what later calls see.
    return ids;
  }

} // class GeneralPOA
