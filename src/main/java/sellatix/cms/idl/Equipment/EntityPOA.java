/*
 * Server-side base for Entity servants. _invoke maps each incoming operation name to a number
 * through a static table, reads any arguments from the request stream, calls the matching abstract
 * EntityOperations method and writes the result or exception into a reply from the
 * ResponseHandler. Subclasses supply only the five operations.
 */
package sellatix.cms.idl.Equipment;

public abstract class EntityPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.Equipment.EntityOperations
{

  /**
   * Maps each wire operation name to a case number in _invoke. Attribute accesses arrive as
   * "_get_" or "_set_" names, for example "_get_suppressAlarms" maps to 3. It is static and filled
   * once during class initialisation.
   */
  private static final java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("_get_entityInfo", new java.lang.Integer (0));
    _methods.put ("_set_suppressAlarms", new java.lang.Integer (1));
    _methods.put ("getAlarmProfileName", new java.lang.Integer (2));
    _methods.put ("_get_suppressAlarms", new java.lang.Integer (3));
    _methods.put ("setAlarmProfileName", new java.lang.Integer (4));
  }

  /**
   * The one repository id this servant reports, the same string as EntityHelper.id().
   */
  private String[] ids = {"IDL:Equipment/Entity:1.0"};

  public Entity _this() 
  {
    return EntityHelper.narrow(
    super._this_object());
  }

  public Entity _this(org.omg.CORBA.ORB orb) 
  {
    return EntityHelper.narrow(
    super._this_object(orb));
  }

  /**
   * Returns the reply stream. Each mapped case creates one, so out holds either a normal reply or,
   * for case 4, an exception reply.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // A name missing from the table raises BAD_OPERATION before any argument is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {
       case 0:  // Equipment/Entity/_get_entityInfo
       {
         out = $rh.createReply();
         sEntity $result = null;
         $result = this.entityInfo ();
         sEntityHelper.write (out, $result);
         break;
       }

       case 1:  // Equipment/Entity/_set_suppressAlarms
       {
         out = $rh.createReply();
         // The boolean argument is read from the request after the reply stream has been created;
         // the setter returns no value, so the reply stays empty.
         boolean newSuppressAlarms = in.read_boolean ();
         this.suppressAlarms (newSuppressAlarms);
         break;
       }

       case 2:  // Equipment/Entity/getAlarmProfileName
       {
         out = $rh.createReply();
         String $result = null;
         $result = this.getAlarmProfileName ();
         out.write_string ($result);
         break;
       }

       case 3:  // Equipment/Entity/_get_suppressAlarms
       {
         out = $rh.createReply();
         boolean $result = false;
         $result = this.suppressAlarms ();
         out.write_boolean ($result);
         break;
       }

       case 4:  // Equipment/Entity/setAlarmProfileName
       {
         try {
           // Here the string argument is read before createReply, and both steps sit inside the
           // try, so only an xInvalidUpperBound from the setter switches to an exception reply.
           String newAlarmProfileName = in.read_string ();
           out = $rh.createReply();
           this.setAlarmProfileName (newAlarmProfileName);
         } catch (sellatix.cms.idl.Common.xInvalidUpperBound $ex) {
           // The exception reply replaces the normal reply made earlier, and the exception is
           // marshalled into it by its helper.
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.Common.xInvalidUpperBoundHelper.write (out, $ex);
         }
         break;
       }

       default:
         break;
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns the field itself, so every caller shares the same array whatever POA or object id is
    // passed.
    return ids;
  }


} // class EntityPOA
