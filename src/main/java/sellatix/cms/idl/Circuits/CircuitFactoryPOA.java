/*
 * Serves as the server-side base for CircuitFactory. The ORB hands each incoming request to
 * _invoke. _invoke maps the operation name to a case number through the static _methods table,
 * unmarshals the arguments and calls the matching abstract operation, which a subclass implements.
 * It then marshals the result, or a declared user exception, into a reply. The _methods keys must
 * match the operation names on the wire exactly, and _all_interfaces reports the single repository
 * id this servant supports.
 */
package sellatix.cms.idl.Circuits;

public abstract class CircuitFactoryPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.Circuits.CircuitFactoryOperations
{

  /**
   * Maps operation names to the case numbers in the _invoke switch; it is filled once at class
   * load and only read afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getCircuitInfoItem", new java.lang.Integer (0));
    _methods.put ("getCircuitDefinition", new java.lang.Integer (1));
    _methods.put ("getAllCircuitDefinitions", new java.lang.Integer (2));
    _methods.put ("getCircuitIdList", new java.lang.Integer (3));
    _methods.put ("CreateCircuit", new java.lang.Integer (4));
    _methods.put ("getCircuitList", new java.lang.Integer (5));
  }

  /**
   * Single repository id returned by _all_interfaces; it matches the id that
   * CircuitFactoryHelper.narrow checks with _is_a.
   */
  private String[] ids = {"IDL:Circuits/CircuitFactory:1.0"};
  /**
   * Obtains the object reference for this servant and narrows it to CircuitFactory through the
   * helper.
   */
  public sellatix.cms.idl.Circuits.CircuitFactory _this()
  {
    return sellatix.cms.idl.Circuits.CircuitFactoryHelper.narrow(_this_object());
  }

  public sellatix.cms.idl.Circuits.CircuitFactory _this(org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.Circuits.CircuitFactoryHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (java.lang.String opName, 
                                                               org.omg.CORBA.portable.InputStream in, 
                                                               org.omg.CORBA.portable.ResponseHandler rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown name finds no entry and is answered with BAD_OPERATION; for example,
    // "createCircuit" with a lowercase c does not match the key "CreateCircuit".
    java.lang.Integer __method = (java.lang.Integer)_methods.get (opName);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (opName + " not found");

    switch (__method.intValue ())
    {

       case 0:  // Circuits/CircuitFactory/getCircuitInfoItem
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId id = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.Circuits.sCircuitInfoItem __result = null;
           // The normal reply stream is created before the operation runs; if a declared exception
           // is thrown, out is simply replaced by an exception reply.
           out = rh.createReply();
           __result = this.getCircuitInfoItem (id);
           sellatix.cms.idl.Circuits.sCircuitInfoItemHelper.write (out,__result);
         }
         catch (sellatix.cms.idl.Circuits.xNoSuchCircuit __ex)
         {
           out = rh.createExceptionReply ();
           sellatix.cms.idl.Circuits.xNoSuchCircuitHelper.write (out,__ex);
         }
         break;
       }

       case 1:  // Circuits/CircuitFactory/getCircuitDefinition
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId id = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.Circuits.CircuitInfo __result = null;
           out = rh.createReply();
           __result = this.getCircuitDefinition (id);
           sellatix.cms.idl.Circuits.CircuitInfoHelper.write (out,__result);
         }
         catch (sellatix.cms.idl.Circuits.xNoSuchCircuit __ex)
         {
           out = rh.createExceptionReply ();
           sellatix.cms.idl.Circuits.xNoSuchCircuitHelper.write (out,__ex);
         }
         break;
       }

       case 2:  // Circuits/CircuitFactory/getAllCircuitDefinitions
       {
         // Operations without declared exceptions need no try block; the implementation must
         // return a non-null array because the list helper writes value.length first.
         sellatix.cms.idl.Circuits.CircuitInfo[] __result = null;
         out = rh.createReply();
         __result = this.getAllCircuitDefinitions ();
         sellatix.cms.idl.Circuits.CircuitInfoListHelper.write (out,__result);
         break;
       }

       case 3:  // Circuits/CircuitFactory/getCircuitIdList
       {
         sellatix.cms.idl.Circuits.sCircuitId[] __result = null;
         out = rh.createReply();
         __result = this.getCircuitIdList ();
         sellatix.cms.idl.Circuits.circuitIdListHelper.write (out,__result);
         break;
       }

       case 4:  // Circuits/CircuitFactory/CreateCircuit
       {
         try {
           // The local variable is named in_ because in already names the request stream.
           sellatix.cms.idl.Circuits.sCircuitInfo in_ = sellatix.cms.idl.Circuits.sCircuitInfoHelper.read (in);
           sellatix.cms.idl.Circuits.CircuitInfo __result = null;
           out = rh.createReply();
           __result = this.CreateCircuit (in_);
           sellatix.cms.idl.Circuits.CircuitInfoHelper.write (out,__result);
         }
         catch (sellatix.cms.idl.Circuits.xInvalidCircuitInfoParameters __ex)
         {
           out = rh.createExceptionReply ();
           sellatix.cms.idl.Circuits.xInvalidCircuitInfoParametersHelper.write (out,__ex);
         }
         catch (sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueId __ex)
         {
           out = rh.createExceptionReply ();
           sellatix.cms.idl.Circuits.xCouldNotGenerateUniqueIdHelper.write (out,__ex);
         }
         catch (sellatix.cms.idl.Circuits.xInvalidCircuitName __ex)
         {
           out = rh.createExceptionReply ();
           sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper.write (out,__ex);
         }
         break;
       }

       case 5:  // Circuits/CircuitFactory/getCircuitList
       {
         sellatix.cms.idl.Circuits.sCircuitInfoItem[] __result = null;
         out = rh.createReply();
         __result = this.getCircuitList ();
         sellatix.cms.idl.Circuits.sCircuitListHelper.write (out,__result);
         break;
       }

    }

    // Every case assigns out before breaking, so a normal return never hands the ORB a null
    // stream; unmarshalling failures escape as exceptions instead.
    return out;
  } // _invoke

  /**
   * Ignores the POA and object id, so every object this servant incarnates reports the same single
   * interface.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

} // class CircuitFactoryPOA
