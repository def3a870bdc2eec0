/*
 * Client stub for the OSPFTopo interface, through which callers read a node's advertisements,
 * areas and link-state topologies. Each of its six query methods takes one of two paths. If the
 * object is remote, it writes a request under the operation name, sends it, and decodes the reply
 * with the matching Helper class. If the object lives in the same ORB, it fetches the servant and
 * calls its OSPFTopoOperations method directly. Remote paths always release the reply stream in
 * finally, and local paths always pair _servant_preinvoke with _servant_postinvoke.
 */
package sellatix.cms.idl.OspfTopology;

/**
 * This interface defines methods to retrieve OSPF advertisements from a
 * node, and to obtain other useful information about the node.
 *
 */
public class _OSPFTopoStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.OspfTopology.OSPFTopo {
   /**
    * Repository ids returned by _ids; the single entry names the IDL interface and version this
    * stub stands for.
    */
   private String[] ids = {"IDL:OspfTopology/OSPFTopo:1.0"};

   public String[] _ids() {
     return ids;
   }

   /**
    * Passed to _servant_preinvoke so the ORB hands back a servant of this operations type, which
    * the cast after each preinvoke relies on.
    */
   public final static Class _opsClass = OSPFTopoOperations.class;

   /**
    * Get local virtual links in this node 
    */
   public sellatix.cms.idl.OspfTopology.sOspfLSA localVlinks() {
     // A colocated object skips marshalling entirely and goes through the servant branch below.
     if (! this._is_local()) {
       org.omg.CORBA.portable.InputStream _is = null;
       try {
         // Attribute reads travel under the attribute name with a "_get_" prefix; true means the
         // caller waits for a reply.
         org.omg.CORBA.portable.OutputStream _os = _request("_get_localVlinks", true);
         // Sends the request and blocks until the reply stream arrives or an exception is raised.
         _is = _invoke(_os);
         return (sellatix.cms.idl.OspfTopology.sOspfLSA)(sellatix.cms.idl.OspfTopology.sOspfLSAHelper.read(_is));
       } catch( org.omg.CORBA.portable.RemarshalException remarhsalEx ) {
         // The ORB asked for the request to be sent again, so the whole method is re-entered,
         // including the local-or-remote check.
         return localVlinks();

       } catch( org.omg.CORBA.portable.ApplicationException appEx ) {
         // The localVlinks attribute declares no user exceptions, so any application exception is
         // reported only by its repository id inside a RuntimeException.
         String exId = appEx.getId();
         throw new java.lang.RuntimeException("Unexpected exception " + exId);

       } finally {
         // Runs on every exit, including exceptions, so the reply stream is handed back to the
         // ORB.
         this._releaseReply(_is);

       }
     } else {
       // Asks the ORB for the colocated servant; the operation name matches the one used on the
       // remote path.
       org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_localVlinks", _opsClass );
       // A null result means the ORB will not allow a direct call here, and the failure surfaces
       // as a CORBA UNKNOWN system exception.
       if( _so == null )   
         throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
       OSPFTopoOperations _localServant = (OSPFTopoOperations) _so.servant;

       try {
         return _localServant.localVlinks();
       } finally {
         // Must follow every successful preinvoke; the finally block ensures this even when the
         // servant throws.
         _servant_postinvoke(_so);
       }

     }

   }

   /**
    * Get the list of areas this node has ospf interfaces to 
    */
   public sellatix.cms.idl.OspfTopology.sOspfAreas areas() {
     if (! this._is_local()) {
       org.omg.CORBA.portable.InputStream _is = null;
       try {
         // Same remote pattern as localVlinks, decoding an sOspfAreas reply.
         org.omg.CORBA.portable.OutputStream _os = _request("_get_areas", true);
         _is = _invoke(_os);
         return (sellatix.cms.idl.OspfTopology.sOspfAreas)(sellatix.cms.idl.OspfTopology.sOspfAreasHelper.read(_is));
       } catch( org.omg.CORBA.portable.RemarshalException remarhsalEx ) {
         return areas();

       } catch( org.omg.CORBA.portable.ApplicationException appEx ) {
         String exId = appEx.getId();
         // No user exception is declared for areas, so every application exception becomes a
         // RuntimeException naming its id.
         throw new java.lang.RuntimeException("Unexpected exception " + exId);

       } finally {
         this._releaseReply(_is);

       }
     } else {
       org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_areas", _opsClass );
       if( _so == null )   
         throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
       OSPFTopoOperations _localServant = (OSPFTopoOperations) _so.servant;

       try {
         // Direct call on the colocated servant, with no marshalling or copying by this stub.
         return _localServant.areas();
       } finally {
         _servant_postinvoke(_so);
       }

     }

   }

   /**
    * Given an advertisement id and an advertisement type, return the advertisement 
    */
   public sellatix.cms.idl.OspfTopology.sOspfAdv getAdv(sellatix.cms.idl.Common.sIpAddr advId, int adv_type) throws sellatix.cms.idl.OspfTopology.xNoSuchAdv {
     if (! this._is_local()) {
       org.omg.CORBA.portable.InputStream _is = null;
       try {
         // getAdv is a true operation, so its wire name has no "_get_" prefix.
         org.omg.CORBA.portable.OutputStream _os = _request("getAdv", true);
         // Arguments are written in IDL parameter order: the address struct first, then the type.
         sellatix.cms.idl.Common.sIpAddrHelper.write(_os,advId);
         // Sent as an unsigned long, so a negative Java int goes out with the same bits, for
         // example -1 as 4294967295.
         _os.write_ulong(adv_type);
         _is = _invoke(_os);
         return (sellatix.cms.idl.OspfTopology.sOspfAdv)(sellatix.cms.idl.OspfTopology.sOspfAdvHelper.read(_is));
       } catch( org.omg.CORBA.portable.RemarshalException remarhsalEx ) {
         // The retry passes the original arguments, which are marshalled again from scratch.
         return getAdv(advId,adv_type);

       } catch( org.omg.CORBA.portable.ApplicationException appEx ) {
         String exId = appEx.getId();
         // Only the declared xNoSuchAdv id is rebuilt as a typed exception, read from the
         // exception's own stream; any other id becomes a RuntimeException.
         if( exId.equals("IDL:OspfTopology/xNoSuchAdv:1.0")) {
           throw (sellatix.cms.idl.OspfTopology.xNoSuchAdv)(sellatix.cms.idl.OspfTopology.xNoSuchAdvHelper.read(appEx.getInputStream()));
         } else {
           throw new java.lang.RuntimeException("Unexpected exception " + exId);
         }

       } finally {
         this._releaseReply(_is);

       }
     } else {
       org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAdv", _opsClass );
       if( _so == null )   
         throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
       OSPFTopoOperations _localServant = (OSPFTopoOperations) _so.servant;

       try {
         // On the local path the servant's xNoSuchAdv reaches the caller directly, without the id
         // check above.
         return _localServant.getAdv(advId,adv_type);
       } finally {
         _servant_postinvoke(_so);
       }

     }

   }

   /**
    * Returns the full topology that this node knows about 
    */
   public sellatix.cms.idl.OspfTopology.sOspfLSTopology topology() {
     if (! this._is_local()) {
       org.omg.CORBA.portable.InputStream _is = null;
       try {
         // Reads the topology attribute and decodes an sOspfLSTopology from the reply.
         org.omg.CORBA.portable.OutputStream _os = _request("_get_topology", true);
         _is = _invoke(_os);
         return (sellatix.cms.idl.OspfTopology.sOspfLSTopology)(sellatix.cms.idl.OspfTopology.sOspfLSTopologyHelper.read(_is));
       } catch( org.omg.CORBA.portable.RemarshalException remarhsalEx ) {
         return topology();

       } catch( org.omg.CORBA.portable.ApplicationException appEx ) {
         String exId = appEx.getId();
         throw new java.lang.RuntimeException("Unexpected exception " + exId);

       } finally {
         this._releaseReply(_is);

       }
     } else {
       org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_topology", _opsClass );
       if( _so == null )   
         throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
       OSPFTopoOperations _localServant = (OSPFTopoOperations) _so.servant;

       try {
         return _localServant.topology();
       } finally {
         _servant_postinvoke(_so);
       }

     }

   }

   /**
    * Returns a topology of all the areas' backbone areas and the backbone area 
    * if it is present. 
    */
   public sellatix.cms.idl.OspfTopology.sOspfLSTopology topology_2_3() {
     if (! this._is_local()) {
       org.omg.CORBA.portable.InputStream _is = null;
       try {
         // Uses the same reply type and helper as topology; only the attribute name differs.
         org.omg.CORBA.portable.OutputStream _os = _request("_get_topology_2_3", true);
         _is = _invoke(_os);
         return (sellatix.cms.idl.OspfTopology.sOspfLSTopology)(sellatix.cms.idl.OspfTopology.sOspfLSTopologyHelper.read(_is));
       } catch( org.omg.CORBA.portable.RemarshalException remarhsalEx ) {
         return topology_2_3();

       } catch( org.omg.CORBA.portable.ApplicationException appEx ) {
         String exId = appEx.getId();
         throw new java.lang.RuntimeException("Unexpected exception " + exId);

       } finally {
         this._releaseReply(_is);

       }
     } else {
       org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_topology_2_3", _opsClass );
       if( _so == null )   
         throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
       OSPFTopoOperations _localServant = (OSPFTopoOperations) _so.servant;

       try {
         return _localServant.topology_2_3();
       } finally {
         _servant_postinvoke(_so);
       }

     }

   }

   /**
    * Returns a topology of the area id requested 
    */
   public sellatix.cms.idl.OspfTopology.sOspfLSTopology areaTopology(int area_id) {
     if (! this._is_local()) {
       org.omg.CORBA.portable.InputStream _is = null;
       try {
         org.omg.CORBA.portable.OutputStream _os = _request("areaTopology", true);
         // The area id is the only argument and is written as an unsigned long, just like adv_type
         // in getAdv.
         _os.write_ulong(area_id);
         _is = _invoke(_os);
         return (sellatix.cms.idl.OspfTopology.sOspfLSTopology)(sellatix.cms.idl.OspfTopology.sOspfLSTopologyHelper.read(_is));
       } catch( org.omg.CORBA.portable.RemarshalException remarhsalEx ) {
         return areaTopology(area_id);

       } catch( org.omg.CORBA.portable.ApplicationException appEx ) {
         String exId = appEx.getId();
         throw new java.lang.RuntimeException("Unexpected exception " + exId);

       } finally {
         this._releaseReply(_is);

       }
     } else {
       org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("areaTopology", _opsClass );
       if( _so == null )   
         throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
       OSPFTopoOperations _localServant = (OSPFTopoOperations) _so.servant;

       try {
         // Local path hands area_id to the servant unchanged.
         return _localServant.areaTopology(area_id);
       } finally {
         _servant_postinvoke(_so);
       }

     }

   }

}
