package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.uAdminStateOpt;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.OpticsTopology.OchncCircuits;
import sellatix.cms.idl.OpticsTopology.eOchncPathType;
import sellatix.cms.idl.OpticsTopology.sOchncDef;
import sellatix.cms.idl.OpticsTopology.xWrongPathType;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.OchTrailAdit;
import sellatix.cms.idl.SonetTopology.OchTrailConnection;
import sellatix.cms.idl.SonetTopology.OchncConnection;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.StsCircuitPart;
import sellatix.cms.idl.SonetTopology.StsConnection;
import sellatix.cms.idl.SonetTopology.StsRoll;
import sellatix.cms.idl.SonetTopology.StsRollObjectListHolder;
import sellatix.cms.idl.SonetTopology.VtAdit;
import sellatix.cms.idl.SonetTopology.VtConnection;
import sellatix.cms.idl.SonetTopology.VtRoll;
import sellatix.cms.idl.SonetTopology.VtRollObjectListHolder;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.eRollOperation;
import sellatix.cms.idl.SonetTopology.sAditCreateAttrs;
import sellatix.cms.idl.SonetTopology.sConnCreateAttrs;
import sellatix.cms.idl.SonetTopology.sOchTrailPathDef;
import sellatix.cms.idl.SonetTopology.sOchncPathDef;
import sellatix.cms.idl.SonetTopology.sStsFailedPathRollListHolder;
import sellatix.cms.idl.SonetTopology.sStsPathRoll;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtFailedPathRollListHolder;
import sellatix.cms.idl.SonetTopology.sVtPathRoll;
import sellatix.cms.idl.SonetTopology.sXcResources;
import sellatix.cms.idl.SonetTopology.xBlsrSpanSwitched;
import sellatix.cms.idl.SonetTopology.xBlsrTimeslotMismatch;
import sellatix.cms.idl.SonetTopology.xBridgeAndRollNotSupported;
import sellatix.cms.idl.SonetTopology.xConnectionTypeError;
import sellatix.cms.idl.SonetTopology.xDiagnosticMaxConnections;
import sellatix.cms.idl.SonetTopology.xDriNotSupported;
import sellatix.cms.idl.SonetTopology.xGroomingModeDoesNotSupport;
import sellatix.cms.idl.SonetTopology.xInsufficientBandwidth;
import sellatix.cms.idl.SonetTopology.xInvalidDriNodeType;
import sellatix.cms.idl.SonetTopology.xInvalidDriTopology;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xNoMoreVtCapableSts;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.idl.SonetTopology.xNoVcatExistsOnThePort;
import sellatix.cms.idl.SonetTopology.xPathInUse;
import sellatix.cms.idl.SonetTopology.xPathNotSupported;
import sellatix.cms.idl.SonetTopology.xPathWidthNotsupported;
import sellatix.cms.idl.SonetTopology.xRollDestNoBandwidth;
import sellatix.cms.idl.SonetTopology.xRollDestNotAligned;
import sellatix.cms.idl.SonetTopology.xUpsrSelectorPayloadMismatch;
import sellatix.cms.idl.SonetTopology.xWrongNumberOfPaths;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.UserException;

/**
 * This is the Entry point to all STS and VT Connection, Circuit Part, and Roll
 * data for one NodeModelDelegate.
 */
public class ConnectionModelsDelegate extends AbstractConnectionModels {

    private int defaultAdminState;

    /**
     * Wrapper for the no-argument server query behind getBiggestEtherpathAvailable; it is bound to
     * this delegate's node through the NonCachedValue constructor, like every wrapper below.
     */
    private class BiggestEtherPathAvailable extends NonCachedValue {
        public BiggestEtherPathAvailable(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        /**
         * Boxes the short from the factory into a Short because getValue returns Object;
         * getBiggestEtherpathAvailable casts back to Short and unboxes it.
         */
        protected Object getValue() throws UserException {
            short val = getSonetFactoryRef().biggestEtherPathAvailable();
            return new Short(val);
        }
        /**
         * Gives NonCachedValue code access to the enclosing delegate; the wrappers that define
         * outer() all return ConnectionModelsDelegate.this and nothing else.
         */
        public Object outer(){return ConnectionModelsDelegate.this;};
    }  // class BiggestEtherPathAvailable

    /**
     * Wrapper for creating an ether stitch of a given path width on a circuit;
     * ftgCreateEtherStitch is its caller.
     */
    private class CreateEtherStitch extends NonCachedValue {
        public CreateEtherStitch(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }

        /**
         * params must be a two-slot Object[]: slot 0 an sCircuitId and slot 1 a Short holding the
         * path width, in the order ftgCreateEtherStitch builds them.
         */
        protected Object getValue(Object params) throws UserException {
            Object[] ai = (Object[]) params;
            // A wrong slot type makes a cast throw ClassCastException here, which is rethrown
            // below as an unchecked IllegalArgumentException carrying the cast error text; among
            // the wrappers in this class only this one converts a cast failure.
            try {
            return getSonetFactoryRef().createEtherStitch(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      ((Short)ai[1]).shortValue()          // short pathWidth
                                      );
            } catch (ClassCastException e)
            {                         
              throw new IllegalArgumentException("Error casting class in getValue for  ConnectionModels "+e);
            } 
        }
        public Object outer(){return ConnectionModelsDelegate.this;};
    }  // class CreateEtherStitch
    
    /**
     * Wrapper that creates an ether stitch ending on one STS path of the circuit;
     * createEtherStitchEnd feeds it.
     */
    private class CreateEtherStitchEnd extends NonCachedValue {
        public CreateEtherStitchEnd(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }

        /**
         * params layout is [sCircuitId, sStsPathDef]; a wrong type surfaces as ClassCastException
         * from the cast, since nothing here catches it.
         */
        protected Object getValue(Object params) throws UserException {
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().createEtherStitchEnd(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      (sStsPathDef)ai[1]          // sStsPathDef path
                                      );
        }
        public Object outer(){return ConnectionModelsDelegate.this;};
    }  // class CreateEtherStitchEnd
    
    /**
     * Wrapper that creates an ether stitch passing through two STS paths, in the order a then b.
     */
    private class CreateEtherStitchThrough extends NonCachedValue {
        public  CreateEtherStitchThrough(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }

        /**
         * params layout is [sCircuitId, sStsPathDef a, sStsPathDef b], as built in
         * createEtherStitchThrough; swapping slots 1 and 2 swaps the two ends sent to the server.
         */
        protected Object getValue(Object params) throws UserException {
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().createEtherStitchThrough(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      (sStsPathDef)ai[1],          // sStsPathDef a
                                      (sStsPathDef)ai[2]          // sStsPathDef b
                                      );
        }

        public Object outer(){return ConnectionModelsDelegate.this;};
    }  // class CreateEtherStitchThrough

    /**
     * Wrapper for creating an STS (high-order) connection; createHoConnection builds its
     * parameters and relies on the throws list below to catch each server exception by its own
     * type.
     */
    private class CreateHoConnection extends NonCachedValue {
        public CreateHoConnection(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }

        /**
         * The declared IDL exceptions are passed straight up from the factory call, so
         * createHoConnection can map each one to a model exception; anything else reaches its
         * final UserException catch.
         */
        protected Object getValue(Object params) 
            throws  xPathInUse,
		    xInvalidPath,
		    xConnectionTypeError,
		    xPathNotSupported,
		    xInvalidState,
            xBlsrTimeslotMismatch,
		    xNoVcatExistsOnThePort,
		    xUpsrSelectorPayloadMismatch,
		    xInsufficientBandwidth,
		    xInvalidCircuitName,
			xWrongNumberOfPaths,
        xInvalidDriNodeType,
        xInvalidDriTopology,
        xPathWidthNotsupported,
        xProvisionError
            {
            // params is Object[] of parameters passed to createStsConnection
            // for Connection type, StsPathDefs, and CreateAttributes
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().createStsConnection(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      (eConnectionType)ai[1],// eConnectionType type
                                      (sStsPathDef[])ai[2],       // sStsPathDef[] paths
                                      (sConnCreateAttrs)ai[3]     // sConnCreateAttrs attrs
                                      );
        }

    } // class CreateHoConnection

    /**
     * Wrapper for creating a VT (low-order) connection from an array of sVtDef; the layout matches
     * CreateHoConnection except that slot 2 holds sVtDef[] rather than sStsPathDef[].
     */
    private class CreateLoConnection extends NonCachedValue {
        public CreateLoConnection(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }

        /**
         * Declares the exceptions createLoConnection maps one by one, including the diagnostic,
         * DRI and grooming ones that the STS variant does not list.
         */
        protected Object getValue(Object params) 
            throws xPathInUse,
		    xInvalidPath,
		    xConnectionTypeError,
		    xPathNotSupported,
		    xNoVcatExistsOnThePort,
		    xBlsrTimeslotMismatch,
		    xUpsrSelectorPayloadMismatch,
		    xInvalidState,
		    xUpsrSelectorPayloadMismatch,
		    xDiagnosticMaxConnections,
		    xInvalidCircuitName,
			xWrongNumberOfPaths,
			xDriNotSupported,
			xInsufficientBandwidth,
            xGroomingModeDoesNotSupport,
            xProvisionError
            {
            // params is Object[] of parameters passed to createVtConnection
            // for Connection type, VtPathDefs, and CreateAttributes
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().createVtConnection(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      (eConnectionType)ai[1],// eConnectionType type
                                      (sVtDef[])ai[2],       // sVtDef[] paths
                                      (sConnCreateAttrs)ai[3]     // sConnCreateAttrs attrs
                                      );
        }

    } // class CreateLoConnection
    
    /**
     * Wrapper for creating an OCHNC connection through SonetFactory.createOchnc; built only on
     * is454/is455 platforms, so it stays null elsewhere.
     */
    private class CreateOchncConnection extends NonCachedValue {
        public CreateOchncConnection(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }

        /**
         * params layout is [sCircuitId, eConnectionType, sOchncPathDef[], sConnCreateAttrs],
         * matching the array built in createOchncConnection.
         */
        protected Object getValue(Object params) 
            throws             
                xPathInUse,
		        xInvalidPath,
                xInvalidState,
		        xInvalidCircuitName,
                xConnectionTypeError,
                xWrongNumberOfPaths
                
            {
            // params is Object[] of parameters passed to createOchnc
            // for Connection type, OchncPathDefs, and CreateAttributes
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().createOchnc(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      (eConnectionType)ai[1],// eConnectionType type
                                      (sOchncPathDef[])ai[2],       // sOchncPathDef[] paths
                                      (sConnCreateAttrs)ai[3]     // sConnCreateAttrs attrs
                                      );
        }
        
    } // class CreateOchncConnection

    /**
     * Wrapper used by createOchccConnection; it calls SonetFactory.createOchTrail with
     * sOchTrailPathDef[] in slot 2, so the OCHCC model calls are served by the OCH trail factory
     * operation.
     */
    private class CreateOchccConnection extends NonCachedValue {
        public CreateOchccConnection(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }

        /**
         * Declares the same six exceptions as the OCHNC wrapper; createOchccConnection maps each
         * to its model exception.
         */
        protected Object getValue(Object params) 
            throws             
                xPathInUse,
		        xInvalidPath,
                xInvalidState,
		        xInvalidCircuitName,
                xConnectionTypeError,
                xWrongNumberOfPaths
            {
            // params is Object[] of parameters passed to createOchTrail
            // for Connection type, OchTrailPathDefs, and CreateAttributes
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().createOchTrail(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      (eConnectionType)ai[1],// eConnectionType type
                                      (sOchTrailPathDef[])ai[2],       // sOchTrailPathDef[] paths
                                      (sConnCreateAttrs)ai[3]     // sConnCreateAttrs attrs
                                      );
        }
        
    } // class CreateOchccConnection
   
    /**
     * Wrapper that creates an OCH trail adit from OCHNC path defs; only created on is454/is455
     * platforms.
     */
    private class CreateOchTrailAdit extends NonCachedValue {
       public CreateOchTrailAdit(String name){
          super(ConnectionModelsDelegate.this.node,name);
       }
       /**
        * params layout is [sCircuitId, sOchncPathDef[], eAdminState]; createOchTrailAdit converts
        * the int admin state before packing it.
        */
       protected Object getValue(Object params)
          throws xPathInUse, xInvalidPath, xInvalidState
          {
          Object[] ai = (Object[]) params;
          return getSonetFactoryRef().createOchTrailAdit((sCircuitId)ai[0],
                                                         (sOchncPathDef[])ai[1],
                                                         (eAdminState) ai[2]
                                                        );
          }
   } // class CreateOchTrailAdit
    
    /**
     * Wrapper that creates a VT adit on one STS path; createLoAdit packs its parameters.
     */
    private class CreateVtAdit extends NonCachedValue {
        public CreateVtAdit(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        /**
         * params layout is [sCircuitId, sStsPathDef, sAditCreateAttrs]; the attrs carry the admin
         * state option built in createLoAdit.
         */
        protected Object getValue(Object params) throws UserException {
            // params is Object[] of parameters passed to createVtAdit
            // for CreateAttributes
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().createVtAdit(
                                      (sCircuitId)ai[0],   // sCircuitId cktId,
                                      (sStsPathDef)ai[1],  // sStsPathDef path
                                      (sAditCreateAttrs)ai[2]     // sAditCreateAttrs attrs
                                      );

        }
        public Object outer(){return ConnectionModelsDelegate.this;};

    } // class CreateVTadit

    /**
     * Wrapper for a bulk roll request covering STS and VT path rolls in one server call.
     */
    private class CreateBulkRoll extends NonCachedValue {
        public CreateBulkRoll(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }
        /**
         * params has seven slots: the STS and VT path-roll arrays, a Boolean
         * continue-if-a-roll-fails flag, then four holders that the factory fills as out
         * parameters; the boolean result is boxed so it can travel as Object.
         */
        protected Object getValue(Object params) throws UserException {
            Object[] ai = (Object[]) params;
            return new Boolean(getSonetFactoryRef().createBulkRoll(
                                        (sStsPathRoll[])ai[0],
                                        (sVtPathRoll[])ai[1],
                                        ((Boolean)ai[2]).booleanValue(),
                                        (StsRollObjectListHolder)ai[3],
                                        (VtRollObjectListHolder)ai[4],
                                        (sStsFailedPathRollListHolder)ai[5],
                                        (sVtFailedPathRollListHolder)ai[6]));
        }
                                      
    } //class CreateBulkRoll
    
    /**
     * Wrapper for changing a set of existing rolls in one call, identified by their integer roll
     * indexes.
     */
    private class EditBulkRoll extends NonCachedValue {
        public EditBulkRoll(String name) {
            super(ConnectionModelsDelegate.this.node,name);
        }
        /**
         * params has five slots: STS roll ids, VT roll ids, the eRollOperation, and two holders
         * the factory fills with the rolls that failed; the boolean result is boxed.
         */
        protected Object getValue(Object params) throws UserException {
            Object[] ai = (Object[]) params;
            return new Boolean(getSonetFactoryRef().editBulkRoll(
                                        (int[])ai[0],
                                        (int[])ai[1],
                                        (eRollOperation)ai[2],
                                        (sStsFailedPathRollListHolder)ai[3],
                                        (sVtFailedPathRollListHolder)ai[4]
                                                                 ));
            
        }
    } //class EditBulkRoll

    /**
     * Wrapper that lists the VT adits of one Pool reference; used by getAditsInPoolFromNode.
     */
    private class GetAditsInPool extends NonCachedValue {
        public GetAditsInPool(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        /**
         * params is a one-slot Object[] holding the Pool reference taken from
         * PoolModel.getPoolRef().
         */
        protected Object getValue(Object params) throws UserException {
            Object[] ai = (Object[]) params;
            return getSonetFactoryRef().getAditsInPool((Pool)ai[0]);
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class GetAditsInPool

    /**
     * Wrapper that maps an OCHNC channel definition to an entity index; it is the one wrapper that
     * calls OchncCircuits instead of SonetFactory, and it is created only on is454/is455
     * platforms.
     */
    private class GetEntityForOchncPath extends NonCachedValue {
        public GetEntityForOchncPath(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        /**
         * Unlike most wrappers, the parameter is the sOchncDef itself, not an Object[]; the int
         * index is boxed into an Integer for getEntityForOchncPath.
         */
        protected Object getValue(Object ochncDef) throws UserException {
            int entityIndex = getOchncCircuitsRef().getEntityForOchncPath((sOchncDef) ochncDef);
            return new Integer(entityIndex);
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class GetEntityForOchncPath

    /**
     * Wrapper that returns the entity indexes able to carry an STS path of a given width.
     */
    private class AvailEntitiesForStsPath extends NonCachedValue {
        public AvailEntitiesForStsPath(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        protected Object getValue(Object params) throws UserException {
            // params slot 0 is a Short path width, unboxed before the call.
            Object[] ai = (Object[]) params;
            int[] stuff = getSonetFactoryRef().getAvailEntitiesForStsPath(
                                                                          ((Short)ai[0]).shortValue());
            // Copies the int[] into an Integer[] so the result can be returned as one Object; an
            // empty server array gives an empty Integer[] of the same length, 0.
            Integer[] stuffList = new Integer[stuff.length];
            for (int i=0; i< stuff.length; i++)
                stuffList[i] = new Integer(stuff[i]);
            return stuffList;
        }
        
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class AvailEntitiesForStsPath
    
    /**
     * Wrapper that returns the entity indexes able to carry a VT path of a given eVtPathWidth.
     */
    private class AvailEntitiesForVtPath extends NonCachedValue {
        public AvailEntitiesForVtPath(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        protected Object getValue(Object params) throws UserException {
            Object[] ai = (Object[]) params;
            // params slot 0 holds the eVtPathWidth already converted by getAvailEntitiesForLoPath;
            // the int[] result is boxed element by element below, e.g. {4, 9} becomes Integer[]{4,
            // 9}.
            int[] stuff = getSonetFactoryRef().getAvailEntitiesForVtPath((eVtPathWidth)ai[0]);
            Integer[] stuffList = new Integer[stuff.length];
            for (int i=0; i< stuff.length; i++)
                stuffList[i] = new Integer(stuff[i]);
            return stuffList;
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class AvailEntitiesForVtPath
    
    // VTAdits:
    private class GetVtAdits extends NonCachedValue {
        /**
         * Wrapper for the server's full list of VT adits; takes no parameters.
         */
        public GetVtAdits(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        protected Object getValue() throws UserException {
            return getSonetFactoryRef().getVtAdits();
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class GetVTAdits
    
    // VTConnections
    private class GetVtConnections extends NonCachedValue {
        /**
         * Wrapper for the server's full list of VT connections; takes no parameters.
         */
        public GetVtConnections(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        protected Object getValue() throws UserException {
            return getSonetFactoryRef().getVtConnections();
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class GetVtConnections

    // STSConnections
    private class GetStsConnections extends NonCachedValue {
        /**
         * Wrapper for the server's full list of STS connections; takes no parameters.
         */
        public GetStsConnections(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        protected Object getValue() throws UserException {
            return getSonetFactoryRef().getStsConnections();
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class GetStsConnections

    public class GetVtCircuitPart extends NonCachedValue {

        /**
         * Public wrapper that fetches the VT circuit part of one circuit; the parameter is the
         * sCircuitId itself.
         */
        public GetVtCircuitPart(String name)
        {
          super(ConnectionModelsDelegate.this.node, name);
        }


        public Object getValue(Object cktId) throws UserException
        {return getSonetFactoryRef().getVtCircuitPart((sCircuitId)cktId);}
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

   // STSRolls
   private class GetHoRolls extends NonCachedValue {
       /**
        * Wrapper for the server's list of STS rolls, created together with hoRolls in the
        * constructor.
        */
       public GetHoRolls(String name){
           super(ConnectionModelsDelegate.this.node, name);
       }
       protected Object getValue() throws UserException{
           return getSonetFactoryRef().getStsRolls();
       }
   } // class GetHoRolls
   
   // VTRolls
   private class GetLoRolls extends NonCachedValue {
       /**
        * Wrapper for the server's list of VT rolls; it is created only when the platform does not
        * suppress the VT interface.
        */
       public GetLoRolls(String name){
           super(ConnectionModelsDelegate.this.node, name);
       }
       
       protected Object getValue() throws UserException {
           return getSonetFactoryRef().getVtRolls();
       }
   } // class GetLoRolls
   
   // This returns an objIndex.
   private class GetConnectionObjIndex extends NonCachedValue {
       /**
        * Local helper wrapper that reads an object index from an already fetched connection; no
        * factory call is made.
        */
       public GetConnectionObjIndex(String name) {
            super(ConnectionModelsDelegate.this.node, name);
       }

        public Object getValue(Object connection) throws UserException {
            // The -1 start value never reaches the caller: both matching branches overwrite it,
            // and any other object, null included since instanceof fails on null, returns null
            // instead.
            int objIndex = -1;
            if (connection instanceof StsCircuitPart)
              objIndex = ((StsCircuitPart) connection).objIndex();
            else if (connection instanceof VtConnection)
              objIndex = ((VtConnection) connection).objIndex();
            else
              return null;

            return new Integer(objIndex);

        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

    private class GetMainEntityIndex extends NonCachedValue {
        /**
         * Local wrapper that reads the main entity index straight out of an sStsPathDef; no
         * factory call is made.
         */
        public GetMainEntityIndex(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        protected Object getValue(Object iPathDef) throws UserException  {
            sStsPathDef pathDef = (sStsPathDef) iPathDef;
            // Reads the index field of the path's stsPool.bundle1() member and boxes it for
            // getMainEntityIndex.
            return new Integer(pathDef.stsPool.bundle1().index);
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

    public class GetStsPathDef extends NonCachedValue {

        /**
         * Public wrapper that maps an sVtDef to the STS path def of the adit it belongs to, by
         * asking that adit; no SonetFactory call is made.
         */
        public GetStsPathDef(String name)
        {
            super(ConnectionModelsDelegate.this.node, name);
        }


        public Object getValue(Object iVtDef) throws UserException 
        { return ((sVtDef) iVtDef).adit.getPathDef(); }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

    private class GetStsCircuitPart extends NonCachedValue {
        /**
         * Wrapper that fetches the STS circuit part of one circuit; the parameter is the
         * sCircuitId itself.
         */
        public GetStsCircuitPart(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }


        public Object getValue(Object cktId) throws UserException  {
            return getSonetFactoryRef().getStsCircuitPart((sCircuitId)cktId);
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    } // class GetStsCircuitPart
   
    private class GetStsConnectionsUsingPath extends NonCachedValue {
        /**
         * Wrapper returning every STS connection that uses a given path; getHoConnectionsUsingPath
         * turns each into a model.
         */
        public GetStsConnectionsUsingPath(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        public Object getValue (Object iPathDef) throws UserException {
                return getSonetFactoryRef().getStsConnectionsUsingPath( (sStsPathDef) iPathDef );
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

   private class GetStsConnection extends NonCachedValue {
        /**
         * Wrapper returning the single STS connection on a given path; getHoConnection is its
         * caller.
         */
        public GetStsConnection(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        public Object getValue(Object iPathDef) throws UserException {
                return getSonetFactoryRef().getStsConnection( (sStsPathDef) iPathDef );
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

    private class GetVtAdit extends NonCachedValue {
        /**
         * Wrapper returning the VT adit on a given STS path; getLoAdit is its caller.
         */
        public GetVtAdit(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        public Object getValue(Object iPathDef) throws UserException {
            sStsPathDef pathDef = (sStsPathDef) iPathDef;
            return getSonetFactoryRef().getVtAdit( pathDef );
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

   private class GetVtConnection extends NonCachedValue {
        /**
         * Wrapper returning the VT connection for a given sVtDef; getLoConnection is its caller.
         */
        public GetVtConnection(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        public Object getValue(Object iVtDef) throws UserException {
                return getSonetFactoryRef().getVtConnection( (sVtDef) iVtDef);
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

    class GetXcResource extends NonCachedValue {
        /**
         * Package-visible wrapper for the node's cross-connect resource figures, returned as
         * sXcResources by getXcResource.
         */
        public GetXcResource(String name) {
            super(ConnectionModelsDelegate.this.node, name);
        }

        protected Object getValue() throws UserException {
            return getSonetFactoryRef().getXcResources();
        }
        public Object outer(){return ConnectionModelsDelegate.this;}
    }

    /** the node Model Delegate that owns this list */
    protected NodeModelDelegate node = null;

    /** Map of circuitId stored in Long key, and circuit names as String values */
    private HashMap circuitNameMap = new HashMap();

    AvailEntitiesForStsPath availEntitiesForStsPath = null;

    AvailEntitiesForVtPath availEntitiesForVtPath = null;
    
    /**
     * Every wrapper field is assigned once in the constructor; getLoRolls stays null when
     * suppressVtIface() is true and getEntityForOchncPath stays null unless is454() or is455() is
     * true, so code that reaches them must respect the same platform checks.
     */
    BiggestEtherPathAvailable biggestEtherPathAvailable= null;
    CreateEtherStitch createEtherStitch= null;
    CreateEtherStitchEnd createEtherStitchEnd= null;
    CreateEtherStitchThrough createEtherStitchThrough= null;
    CreateHoConnection createHoConnection = null;
    CreateLoConnection createLoConnection = null;
    CreateOchncConnection createOchncConnection = null;
    CreateOchccConnection createOchccConnection = null;
    CreateOchTrailAdit createOchTrailAdit = null;
    CreateVtAdit createVtAdit= null;
    GetAditsInPool getAditsInPool = null;
    GetVtAdits getVtAdits= null;
    GetStsConnections getStsConnections= null;
    GetVtConnections getVtConnections= null;
    GetVtCircuitPart getVtCircuitPart= null;
    GetConnectionObjIndex getConnectionObjIndex= null;
    GetMainEntityIndex getMainEntityIndex= null;
    GetStsPathDef getStsPathDef= null;
    GetStsCircuitPart getStsCircuitPart= null;
    GetStsConnectionsUsingPath getStsConnectionsUsingPath = null;
    GetStsConnection getStsConnection = null;
    GetVtAdit getVtAdit = null;
    GetVtConnection getVtConnection = null;
    GetXcResource getXcResource=null;
    CreateBulkRoll createBulkRoll = null;
    EditBulkRoll editBulkRoll = null;
    GetHoRolls getHoRolls = null;
    GetLoRolls getLoRolls = null;
    GetEntityForOchncPath getEntityForOchncPath = null;
    
    /**
     * The sublists that own the models and fire the notifications update() forwards;
     * loConnections, loAdits and loRolls are null on platforms that suppress the VT interface, and
     * the three OCH lists are null except on is454/is455.
     */
    HoConnections hoConnections;
    LoConnections loConnections = null;
    LoAdits loAdits = null;
    HoRolls hoRolls;
    LoRolls loRolls;

    OchncConnections ochncConnections;
    OchTrailAdits ochtrailAdits;
    OchccConnections ochccConnections;
    

    boolean disposeCalled = false;
    /**
     * Shared across all nodes and fetched lazily by name inside getInstance, which also serializes
     * access to it by being static synchronized.
     */
    private static ModelSingletonCollection connectionModelsDelegateSingletons = null;
    private static final String CM_DEBUG_KEY = "ConnectionModels";
    
    /** You should never call these--Only ModelSingletons can get references to this through
     * the public static methods in the class.
     */
    private ConnectionModelsDelegate(NodeModelDelegate node) {
        // The superclass constructor receives null; the node is stored only after it returns, so
        // nothing in that constructor can reach the node through this field.
        super(null);

        this.node = node;
        
        index = 0;
        // db is created only when the superclass has not set it; the CmDebug is linked to the
        // node's own debug object under the ConnectionModels name.
        if (db == null) {
            db = new CmDebug(node.db);
        }
        
        // The string passed to each wrapper is its NonCachedValue name; the names are not looked
        // up anywhere in this class, so their spelling has no effect here.
        biggestEtherPathAvailable = new BiggestEtherPathAvailable("ConnectionModels.biggestEthePath");
        availEntitiesForStsPath = new AvailEntitiesForStsPath("ConnectionModels.availEntitiesForStsPath");
        availEntitiesForVtPath = new AvailEntitiesForVtPath("ConnectionModels.availEntitiesForVtsPath");
        createEtherStitch = new CreateEtherStitch("ConnectionModels.createEtherStitch");
        createEtherStitchEnd = new CreateEtherStitchEnd("ConnectionModels.createEtherStitchEnd");
        createEtherStitchThrough = new CreateEtherStitchThrough("ConnectionModels.createEtherStitchThrough");
        createHoConnection = new CreateHoConnection("ConnectionModels.createHoConnection");
        createLoConnection = new CreateLoConnection("ConnectionModel.createLoConnection");
        createOchncConnection = new CreateOchncConnection("ConnectionModels.createOchncConnection");
        createOchccConnection = new CreateOchccConnection("ConnectionModels.createOchccConnection");
        createOchTrailAdit = new CreateOchTrailAdit("ConnectionModels.createOchTrailAdit");
        createVtAdit = new CreateVtAdit("ConnectionModels.createVtAdit");
        getAditsInPool = new GetAditsInPool("ConnectionModels.getAditsInPool");
        getVtConnections = new GetVtConnections("ConnectionModels.getVtCOnnections");
        getStsConnections = new GetStsConnections("ConnectionModels.getStsConnections");
        getVtAdits = new GetVtAdits("ConnectionModel.getVtAdits");
        getVtCircuitPart = new GetVtCircuitPart("ConnectionModels.getVtCircuitPart");
        getConnectionObjIndex = new GetConnectionObjIndex("ConnectionModels.getConnectionObjIndex");
        getMainEntityIndex = new GetMainEntityIndex("ConnectionModels.getMainEntityIndex");
        getStsPathDef = new GetStsPathDef("ConnectionModels.getStsPathDef");
        getStsCircuitPart = new GetStsCircuitPart("ConnectionModels.getStsCircuitPart");
        getStsConnectionsUsingPath = new GetStsConnectionsUsingPath("ConnectionModels.getStsConnectionsUsingPath");
        getStsConnection = new GetStsConnection("ConnectionModels.getStsConnection");
        getVtAdit = new GetVtAdit("ConnectionModels.getVtAdit");
        getVtConnection = new GetVtConnection("ConnectionModels.getVtConnection");
        getXcResource = new GetXcResource( "ConnectionModels.getXcResource" );

        // The OCH sublists and the OCHNC entity wrapper exist only on these two platforms; every
        // later use of them is guarded by the same platform test or a null check.
        if( node.getPlatform().is454() ||
            node.getPlatform().is455()  ) {
            ochncConnections = new OchncConnections(this);
            ochtrailAdits = new OchTrailAdits(this);
            ochccConnections = new OchccConnections(this);
            getEntityForOchncPath =
                    new GetEntityForOchncPath("ConnectionModels.getEntityForOchncPath");
        }
        
            // With suppressVtIface() true, the VT adit, connection and roll lists and the VT roll
            // wrapper are never built, which is why the VT getters check the platform before
            // touching them.
            if ( !node.getPlatform().suppressVtIface() )
            {
              loAdits = new LoAdits(this);
              loConnections = new LoConnections(this);
              getLoRolls = new GetLoRolls("ConnectionModes.getLoRolls");
              loRolls = new LoRolls(this);
            }
        
        // The HO lists and the bulk roll wrappers are built on every platform; the sublists get
        // this delegate but are only constructed here, and their init() runs later from init().
        hoConnections = new HoConnections(this);
        getHoRolls = new GetHoRolls("ConnectionModels.getHoRolls");
        hoRolls = new HoRolls(this);
        createBulkRoll = new CreateBulkRoll("ConnectionModels.createBulkRoll");
        editBulkRoll = new EditBulkRoll("ConnectionModels.editBulkRoll");
    }
    
    /** There should be only one ConnectionModelsDelegate for any given NodeModelDelegate.
     */
    public static synchronized ConnectionModelsDelegate getInstance(NodeModelDelegate node) {
        // Returns the one delegate registered for the given node, creating and registering it on
        // the first request; because the method is static synchronized, two threads asking for the
        // same node at once get the same object.
        ConnectionModelsDelegate cmd = null;
        // The singleton collection is looked up by name on the first call and then reused for all
        // nodes.
        if ( connectionModelsDelegateSingletons == null)
            connectionModelsDelegateSingletons = ModelSingletonCollection.getMSCInstanceByName("ConnectionModelsDelegate");
        cmd = (ConnectionModelsDelegate) connectionModelsDelegateSingletons.get(node);
        // A newly made delegate is registered before it is returned, but init() is not called
        // here; the caller must call it once before relying on the sublists or notifications.
        if (cmd == null)
        {
            cmd = new ConnectionModelsDelegate(node);
            connectionModelsDelegateSingletons.add(node, cmd);
        }
        return cmd;

    }
    /** This is to be called once in the object's life time after the constructor.
     * It initializes the sub lists and registers this object as their observer.
     */
    public void init() {
        // Order matters: the superclass is initialized first, then each sublist present on this
        // platform, and only then is this object added as their observer, so notifications a
        // sublist fires during its own init() are not forwarded.
        if (db.on())
            db.println("ConnectionModels: init entry");
        super.init0();

        // VT lists are initialized only when the platform keeps the VT interface, matching the
        // constructor that built them.
        if (!node.getPlatform().suppressVtIface()) {
            loAdits.init();
            loConnections.init();
            loRolls.init();
        }

        // OCH lists are initialized only on is454/is455, the same test the constructor used to
        // create them.
        if( node.getPlatform().is454() ||
            node.getPlatform().is455()
          ) {
            ochncConnections.init();
            ochtrailAdits.init();
            ochccConnections.init();
        }

        hoConnections.init();
        hoRolls.init();

        // Observer registration repeats the same platform tests; once registered, every change in
        // a sublist reaches update(), which passes it on.
        if (!node.getPlatform().suppressVtIface()) {
            loAdits.addObserver(this);
            loConnections.addObserver(this);
            loRolls.addObserver(this);
        }
        hoConnections.addObserver(this);
        hoRolls.addObserver(this);
        if( node.getPlatform().is454() ||
            node.getPlatform().is455()  ) {
            ochncConnections.addObserver(this);
            ochtrailAdits.addObserver(this);
            ochccConnections.addObserver(this);
        }

        // setChanged() is required first because java.util.Observable only notifies when the
        // changed flag is set; observers then get ADDED once the whole model is ready.
        setChanged();notifyObservers(ModelUpdateType.ADDED);
        if (db.on())
            db.println(node.dbName()+"init() exit");
    }

    /** Call the super method, then set the node to null.  */
    public void destroy() {
        // Clears the node after the superclass has finished; afterwards any call that reaches
        // node, such as getSonetFactoryRef or a platform check, throws NullPointerException.
        super.destroy();
        node = null;
    }

    /**
     * Each add overload hands the IDL object to the sublist of its type and returns the model that
     * sublist gives back; the VT and OCH overloads need those sublists, which exist only on the
     * platforms set up in the constructor.
     */
    public HoConnectionModel add(StsConnection conn)
    { return hoConnections.add(conn); }

    public LoConnectionModel add(VtConnection conn)
    { return loConnections.add(conn); }

    public LoAditModel add(VtAdit adit)
    { return loAdits.add(adit); }

    public HoRollModel add(StsRoll roll)
    { return hoRolls.add(roll); }

    /**
     * Uses loRolls directly, so on a platform with suppressVtIface() true this throws
     * NullPointerException.
     */
    public LoRollModel add(VtRoll roll)
    { return loRolls.add(roll); }

    /**
     * The three OCH overloads route to lists that exist only on is454/is455 platforms.
     */
    public OchncConnectionModel add(OchncConnection ochncConn)
    { return ochncConnections.add(ochncConn); }

    public OchccConnectionModel add(OchTrailConnection ochtrailConn)
    { return ochccConnections.add(ochtrailConn); }

    public OchTrailAditModel add(OchTrailAdit ochTrailAdit)
    { return ochtrailAdits.add(ochTrailAdit); }

    /** Unreg the observer before disposing the sub lists */
    public void dispose()
    {
        // All observers are removed before any sublist is disposed, so notifications raised during
        // disposal are not re-fired to this object's observers; when node is already null the VT
        // and OCH lists are skipped because the platform can no longer be checked.
        if (node != null  && !node.getPlatform().suppressVtIface())
        {
            loAdits.deleteObserver(this);
            loConnections.deleteObserver(this);
            loRolls.deleteObserver(this);
        }
        hoConnections.deleteObserver(this);
        hoRolls.deleteObserver(this);
        if( node != null && ( node.getPlatform().is454() || node.getPlatform().is455() ) ) {
            ochncConnections.deleteObserver(this);
            ochtrailAdits.deleteObserver(this);
            ochccConnections.deleteObserver(this);
        }
        // Disposal follows the same platform tests as registration; the HO lists are handled on
        // every call.
        if (node != null  && !node.getPlatform().suppressVtIface())
        {
            loAdits.dispose();
            loConnections.dispose();
            loRolls.dispose();
        }
        hoConnections.dispose();
        hoRolls.dispose();
        if( node != null && ( node.getPlatform().is454() || node.getPlatform().is455() ) ) {
            ochncConnections.dispose();
            ochtrailAdits.dispose();
            ochccConnections.dispose();
        }
        // The superclass dispose runs last, after all sublists are released.
        super.dispose();
    }
    
    /** @return the array of STS/HO ConnectionModels that have been set up in this class
     */
    public IHoConnectionModel[] getHoConnectionModels() {
        // Returns an empty array when the HO list is missing; otherwise copies the models while
        // holding the list's lock, so the returned array is a fresh snapshot that later list
        // changes do not alter.
        if (hoConnections == null) return new IHoConnectionModel[0];
        synchronized(hoConnections) {
            return (IHoConnectionModel[]) (hoConnections.getConnectionModels().toArray(new IHoConnectionModel[0]));
        }
    }  // getHoConnectionModels
    
    /**
     * Same snapshot pattern for OCHNC models; on platforms without OCH lists the result is an
     * empty array.
     */
    public IOchncConnectionModel[] getOchncConnectionModels() {
        if (ochncConnections == null) return new IOchncConnectionModel[0];
        synchronized(ochncConnections) {
           return (IOchncConnectionModel[])(ochncConnections.getConnectionModels().toArray(new IOchncConnectionModel[0]));
        }
    }

    /** returns a list of connections(OCHNCs) using that board */
    public List getOchncConnectionModels( int boardId ) {
        // Starts with an empty ArrayList so callers get an empty list rather than null when the
        // OCH lists do not exist; otherwise the sublist's own list for that board is returned.
        List ochncConnModels = new ArrayList();
        if( ochncConnections != null )
            synchronized( ochncConnections ) {
                ochncConnModels = ochncConnections.getConnectionModels( boardId );
            }
        return ochncConnModels;
    }

    public IOchccConnectionModel[] getOchccConnectionModels() {
        // Same snapshot pattern for OCHCC models, with an empty array when the OCH lists were
        // never built.
        if (ochccConnections == null) return new OchccConnectionModel[0];
        synchronized(ochccConnections) {
            return (IOchccConnectionModel[])(ochccConnections.getConnectionModels().toArray(new OchccConnectionModel[0]));
        }
    }

    /**
     * returns a list of connections(OCHCCs) using that board
     * @throws NoSuchConnection
     * @throws NoSuchEquipment
     */
    public List getOchccConnectionModels( int boardId )
            throws NoSuchConnection, NoSuchEquipment {
        // Board-filtered OCHCC models; an empty ArrayList comes back when there is no OCHCC list,
        // and the declared exceptions come from the sublist call.
        List ochccConnModels = new ArrayList();
        if( ochccConnections != null )
            synchronized( ochccConnections ) {
                ochccConnModels = ochccConnections.getConnectionModels(  boardId );
            }
        return ochccConnModels;
    }

   /**
    * Get the list of connection models on this card. This includes OCHCC Connections, OCHNC connections and OCHCC Adits.
    * Returns empty list if nothing to return.
    * @param boardId Index of the Board
    * @return a list of OCHCC Connections, OCHNC connections and OCHCC Adits
    */
    public List getOchConnectionModels( int boardId ) {
       // Builds one list per board: OCHCC connections first, then each distinct adit reached from
       // them, then OCHNC connections; e.g. two OCHCC connections sharing one adit plus one OCHNC
       // yield four entries, since contains() keeps the shared adit from being added twice.
       List allOchConns = new ArrayList();
       List ochccConnsOnBoard;

       // A NoSuchConnection or NoSuchEquipment from the OCHCC lookup is only logged; the OCHNC
       // connections are still appended afterwards.
       try {
           ochccConnsOnBoard = getOchccConnectionModels( boardId );
           allOchConns.addAll( ochccConnsOnBoard );
           for ( int i=0;i<ochccConnsOnBoard.size(); i++) {
              IOchccConnectionModel ochccConn = ( IOchccConnectionModel )ochccConnsOnBoard.get( i );
              IOchTrailAditModel adit = ochccConn.getAdit();
              // Connections without an adit are skipped, so the adit part may be shorter than the
              // OCHCC part.
              if (( adit != null ) && (!allOchConns.contains( adit )))
                allOchConns.add( adit );
           }
       } catch (NoSuchConnection cne ) {
           SDebug.printStackTrace(cne);
       } catch (NoSuchEquipment nee) {
           SDebug.printStackTrace(nee);
       }

       allOchConns.addAll( getOchncConnectionModels( boardId ));
       return allOchConns;
    }

    /**
     * Snapshot of OCH trail adit models under the list's lock, or an empty array when the list was
     * never built.
     */
    public IOchTrailAditModel[] getOchTrailAditModels() {
       if (ochtrailAdits == null) return new OchTrailAditModel[0];
       synchronized(ochtrailAdits) {
          return (IOchTrailAditModel[])(ochtrailAdits.getConnectionModels().toArray(new OchTrailAditModel[0]));
       }
    }

    /**
     * DeprecatedMethodCalled is thrown here from a method that declares no exceptions, so it is an
     * unchecked exception; every overload in this class that only throws it behaves the same
     * whatever the arguments.
     */
    public IStsConnectionModel[] getStsConnectionModels() {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getStsConnectionModels()");
    }
    
    /**
     * Checks the platform rather than the field, so an empty array comes back when the VT
     * interface is suppressed and a locked snapshot otherwise.
     */
    public ILoConnectionModel[] getLoConnectionModels() {
        if ( node.getPlatform().suppressVtIface() )
          return new ILoConnectionModel[0];
        synchronized(loConnections) {
            return (ILoConnectionModel[])(loConnections.getConnectionModels().toArray(new ILoConnectionModel[0]));
        }
    }

    /** @deprecated
     */
    public IVtConnectionModel[] getVtConnectionModels() {
       throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getVtConnectionModels()");
    }


    /**
     * Same rule as getLoConnectionModels: empty when the VT interface is suppressed, a locked
     * snapshot of the VT adit models otherwise.
     */
    public ILoAditModel[] getLoAditModels() { 
      if ( node.getPlatform().suppressVtIface() )
        return new ILoAditModel[0];
      synchronized (loAdits){
        return (ILoAditModel[]) (loAdits.getConnectionModels().toArray(new ILoAditModel[0]));
      }
    }

    public IVtAditModel[] getVtAditModels() {
       throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getVtAditModels()");
    }
    public IStsRollModel getStsRollModels(int index) throws NoSuchConnection {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModels.getStsRollModels()");
    }
    
    /**
     * Looks up one HO roll by its location index in hoRolls; the NoSuchConnection comes from that
     * sublist.
     */
    public IHoRollModel getHoRollModels(int hoRollLoc) throws NoSuchConnection {
        return hoRolls.getRollModel(hoRollLoc);
    }
    
    /**
     * Looks up one VT roll in loRolls; on platforms that suppress the VT interface the list is
     * null and this call throws NullPointerException.
     */
    public ILoRollModel getLoRollModels(int vtRollLoc) throws NoSuchConnection {
        return loRolls.getRollModel(vtRollLoc);
    }
    
    public IStsRollModel[] getStsRollModels() {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModels.getStsRollModels(int connIndex)");
    }
    
    /**
     * Returns what hoRolls supplies, without the null or locking checks used by the connection
     * getters.
     */
    public IHoRollModel[] getHoRollModels() {
        return hoRolls.getRollModels();
    }       
    
    /**
     * Falls back to an empty array when the VT interface is suppressed, since loRolls was never
     * created there.
     */
    public ILoRollModel[] getLoRollModels() {
        if ( !node.getPlatform().suppressVtIface() )
          return loRolls.getRollModels();
        return new ILoRollModel[0];
    }
    
    
    /** @return the NodeModel that this ConnectionModels belongs to */
    public INodeModel getNodeModel() { return node; }
    
    /**
     * Same object as getNodeModel, typed as the delegate class for callers that need its extra
     * methods.
     */
    public NodeModelDelegate getNodeModelDelegate() { return node; }
    
    public IStsCircuitPartModel getStsCircuitPart(ICircuitId cktId)
        throws NoSuchCircuit, WrongCircuitType {
        throw new DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.getStsCircuitPart(ICircuitId circuitId)");
    }


    /** List of IHoConnectionModel objects representing the connections on the
     * server using the given path.
     */    
    public List getHoConnectionsUsingPath(IHoPathDefModel a) throws NoSuchConnection {        
        // Converts the path model to its IDL form, fetches all STS connections on it, and wraps
        // each through add(); a missing connection becomes NoSuchConnection, while any other
        // server error is logged and yields an empty list.
        sStsPathDef stsPathDef = HoPathDefModelFactory.getStsPathDef(a);
        StsConnection[] conn = null;
            try {
              conn = ( StsConnection[] ) getStsConnectionsUsingPath.get( stsPathDef );
            }  catch (xNoSuchConnection e) {
              throw new NoSuchConnection(e);
            }
             catch (UserException e) {
                this.db.println("Error in getStsConnection(stsPathDef)");
                SDebug.printStackTrace(e);
                conn = null;
            }
        List ret = new ArrayList();
        // The null check lets the failure case fall through to an empty list; e.g. three
        // connections on the path give a three-element list of HO models in server order.
        for (int i=0; conn != null && i < conn.length; i++)
        {
            ret.add( add( conn[i]) );
        }
        return ret;
    }  // getHoConnectionsUsingPath
    
    /** @deprecated You should use getHoConnectionsUsingPath(IHoPathDefModel pathDef)
     * @see #getHoConnectionsUsingPath
     */
    public List getStsConnectionsUsingPath(IStsPathDefModel a) throws NoSuchConnection {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getStsConnectionUsingPath(IStsPathDefModel iPathDef)");
    }  // getStsConnectionsUsingPath

    /**
     * Returns null for any circuit id; no server call is made.
     */
    public ILoConnectionModel getLoCircuitPart(ICircuitId cktId){
        return null;
    }

    /**
     * Returns null for any circuit id; no server call is made.
     */
    public IHoCircuitPartModel getHoCircuitPart(ICircuitId cktId) {
        return null;
    }
    
    /** This will get the STS connection for the path that you give it.
     * Returns null if the server call fails.
     */
    public IHoConnectionModel getHoConnection(IHoPathDefModel pathDef) throws NoSuchConnection {
        // Fetches the one STS connection on the path and returns its model from add();
        // xNoSuchConnection becomes NoSuchConnection, and any other server error is logged and
        // gives null, so callers must handle a null model.
        IHoConnectionModel conn = null;
        sStsPathDef stsPathDef = HoPathDefModelFactory.getStsPathDef(pathDef);
        StsConnection irepconn = null;
        try {
            irepconn = (StsConnection)
                getStsConnection.get( stsPathDef );
        } catch (xNoSuchConnection e) {
            throw new NoSuchConnection(e);
        } catch (UserException e) {
                this.db.println("Error in getStsConnection(stsPathDef)");
                SDebug.printStackTrace(e);
                return null;
        }
        conn = add( irepconn );
  
        return conn;
    }
    
    public IStsConnectionModel getStsConnection(IStsPathDefModel pathDef) throws NoSuchConnection {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getStsConnection(IStsPathDefModel pathDef)");
    }  // getStsConnection

    /** This will get the VT Adit for the path and give it to you
     * in the form of an ILoAditModel.
     */
    public ILoAditModel getLoAdit(IHoPathDefModel pathDef) throws NoSuchConnection {
        // Fetches the VT adit on an STS path; both xNoSuchConnection and the CORBA NO_IMPLEMENT
        // system exception become NoSuchConnection, while other server errors are logged and give
        // null.
        sStsPathDef stsPathDef = HoPathDefModelFactory.getStsPathDef(pathDef);
        VtAdit iconn = null;
        try
        {
            iconn   = (VtAdit) getVtAdit.get( stsPathDef );
        }
         catch (xNoSuchConnection e) {
            throw new NoSuchConnection(e);
        }
         catch (NO_IMPLEMENT e) {
            throw new NoSuchConnection(e.getMessage());
        }
         catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
        // An already known model for this adit is reused; add() is called only when loAdits has
        // none, so repeated lookups return the existing model.
        LoAditModel aditModel = loAdits.findLoAditModel(iconn);
        if (aditModel==null)
           aditModel = add( iconn );
        return aditModel;
    }  // getLoAdit

    /** @deprecated You should use getLoAdit(IHoPathDefModel pathDef)
     * @see #getLoAdit
     */
    public IVtAditModel getVtAdit(IStsPathDefModel pathDef) throws NoSuchConnection {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getVtAdit(IStsPathDefModel pathDef)");
    }  // getVtAdit

    public IVtConnectionModel getVtCircuitPart(ICircuitId cktId) throws
    NoSuchCircuit, WrongCircuitType {

      throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getVtCircuitPart(ICircuitId cktId)");
    }


    /** @see #getHoConnection */
    public ILoConnectionModel getLoConnection(ILoDefModel loDef) throws
      NoSuchConnection {
      
      // Converts the VT def model to its IDL form and fetches the matching VT connection;
      // xNoSuchConnection becomes NoSuchConnection and other server errors are logged and give
      // null.
      sVtDef vtDef = LoDefModelFactory.getVtDef(loDef);
      VtConnection iconn = null;
      
      try {
        iconn =  (VtConnection) getVtConnection.get( vtDef );
     } catch (xNoSuchConnection ex) {
        throw new NoSuchConnection(ex);
     } catch (UserException e) {
        SDebug.printStackTrace(e);
        return null;
     }

     // A null server reply also yields null rather than a model, so add() is never given null
     // here.
     if (iconn == null) return null;
      return add( iconn );

    }
    
    /** @deprecated You should use getLoConnection(ILoDefModel loDef)
    * @see #getLoConnection(ILoDefModel loDef)
    */
    public IVtConnectionModel getVtConnection(IVtDefModel def)
      throws NoSuchConnection {

      throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getVtConnection(IVtDefModel vtDef)");
    }
   
   /**
     * Gets the instance of xc resource to check the xc capacity.
     * @throws CTCUserException
     */
    public sXcResources getXcResource() throws CTCUserException {
        // Any server error is logged and rethrown wrapped in CTCUserException, so callers never
        // get null from this method.
        try {
            return (sXcResources)getXcResource.get();
        } catch (UserException e) {
           SDebug.printStackTrace(e);
           throw new CTCUserException(e);
        }
    }
   
    /**
     * The factory reference is asked from the node's IOR repository on every call rather than kept
     * here, so it needs a non-null node.
     */
    public SonetFactory getSonetFactoryRef()
    { return node.getIorRepository().getSonetFactoryRef(); }

    /**
     * Same per-call lookup for the OCHNC circuits reference used by the OCHNC entity wrapper.
     */
    public OchncCircuits getOchncCircuitsRef()
    { return node.getIorRepository().getOchncCircuitsRef(); }

    public void setNodeModel(INodeModel aNodeModel) {
        // Replaces the owning node; the argument must be a NodeModelDelegate or the cast throws
        // ClassCastException.
        node = (NodeModelDelegate) aNodeModel;
    }
    
    protected void updateLocal()
    { super.updateLocal(); }
    
    /*
     * This method is implemented from the Observer interface.
     * It is used to be able to "fire off" changes out of the
     * sublists so the proper windows can be updated.
     */
    public void update(Observable list, Object loc) {
        // Re-fires the sublist's notification argument unchanged to this object's observers;
        // setChanged() must come first or java.util.Observable drops the notification.
        setChanged();
        notifyObservers(loc);
    }

    public short getMaxMultiCastDrops() {
      // A fixed answer of Short.MAX_VALUE, 32767, with no server call.
      return Short.MAX_VALUE;
    }

   /**
    * @return biggest etherpath available in the node
    */
    public short getBiggestEtherpathAvailable() {
        // On is600 platforms -1 is returned without asking the server; -1 is also the result when
        // the server call fails, so callers cannot tell the two cases apart.
        if ( this.node.getPlatform().is600() ) {
          return (short)-1;
        }

      try {
        return ((Short)biggestEtherPathAvailable.get()).shortValue();
        } catch (UserException e) {
            SDebug.printStackTrace(e);
                return (short)-1;
          }
     }
    
    /**
     * Packs the circuit id and boxed width, creates the stitch and returns its HO model;
     * xInsufficientBandwidth becomes InsufficientBandwidth and any other server error is logged
     * and gives null.
     */
    public IHoConnectionModel ftgCreateEtherStitch
      (ICircuitId cktId, short pathWidth )
      throws NoMoreEtherBandwidth, InsufficientBandwidth {
        sCircuitId cId=CircuitIdFactory.getCircuitId(cktId);
        try {
            Object[] p = new Object[] {cId, new Short(pathWidth)};
            StsConnection irepconn = (StsConnection)createEtherStitch.get(p);
            return add(irepconn);
        } catch (xInsufficientBandwidth e) {
            throw new InsufficientBandwidth (e);
        } catch (UserException e) {
            SDebug.printStackTrace(e);
            return null;
        }
    }
    
    public IStsConnectionModel createEtherStitch
        (ICircuitId cktId, short pathWidth )
        throws NoMoreEtherBandwidth, InsufficientBandwidth {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createEtherStitch(ICircuitId cktId, short pathWidth)");
    }  // createEtherStitch
    
    /**
     * Creates a stitch ending on one path; the three listed IDL exceptions map to PathInUse,
     * InvalidPath and InsufficientBandwidth, and any other server error is logged and gives null
     * instead of an exception.
     */
    public IHoConnectionModel createEtherStitchEnd
        (ICircuitId cktId, IHoPathDefModel a)
        throws PathInUse, InvalidPath, NoMoreEtherBandwidth, InsufficientBandwidth {
        sCircuitId cId=CircuitIdFactory.getCircuitId(cktId);
        sStsPathDef stsPathDef = HoPathDefModelFactory.getStsPathDef(a);
        try {
            Object[] p=new Object[] {cId, stsPathDef};
            StsConnection irepconn = (StsConnection)createEtherStitchEnd.get(p);
            return add(irepconn);
        } catch (xPathInUse e) {
            throw new PathInUse (e);
        } catch (xInvalidPath e1) {
            throw new InvalidPath (e1);
        } catch (xInsufficientBandwidth e2) {
            throw new InsufficientBandwidth (e2);
        } catch (UserException e3) {
            SDebug.printStackTrace(e3);
            return null;
        }

    }  // createEtherStitchEnd

    public IStsConnectionModel createEtherStitchEnd
        (ICircuitId cktId, IStsPathDefModel a)
        throws PathInUse, InvalidPath, NoMoreEtherBandwidth, InsufficientBandwidth {
       throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createEtherStitchEnd(ICircuitId cktId, IStsPathDefModel a)");
    }

    /**
     * Both path models are converted before the call; the result and exception mapping match
     * createEtherStitchEnd, including null on an unlisted server error.
     */
    public IHoConnectionModel createEtherStitchThrough
        (ICircuitId cktId, IHoPathDefModel a, IHoPathDefModel b)
        throws PathInUse, InvalidPath, NoMoreEtherBandwidth,   InsufficientBandwidth {
        sCircuitId cId=CircuitIdFactory.getCircuitId(cktId);
        sStsPathDef p1 = HoPathDefModelFactory.getStsPathDef(a);
        sStsPathDef p2 = HoPathDefModelFactory.getStsPathDef(b);
        try {
            Object[] p = new Object[] {cId, p1, p2};
            StsConnection irepconn = (StsConnection) createEtherStitchThrough.get(p);
            return add(irepconn);
        } catch (xPathInUse e) {
            throw new PathInUse(e);
        } catch (xInvalidPath e1) {
            throw new InvalidPath(e1);
        } catch (xInsufficientBandwidth e2) {
            throw new InsufficientBandwidth (e2);
        } catch (UserException e3) {
            SDebug.printStackTrace(e3);
            return null;
        }

    }  // createEtherStitchThrough

    public IStsConnectionModel createEtherStitchThrough
        (ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b)
        {
       throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createEtherStitchThrough(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b)");
    }

    public IHoConnectionModel createMonitor
        (ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel[] ib,int connType)
        throws PathInUse, InvalidPath {
		  throw new
			  DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createMonitor(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel[] ib,int adminState)");
	  }


    public IStsConnectionModel createMonitor(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel[] b, int connType)
        throws PathInUse, InvalidPath{
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createMonitor(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b, int adminState)");
    }

    /**
     * Conversions happen before the try, so a failure in the factories or in from_int for connType
     * is not caught by the mapping below; the server's StsConnection is wrapped by add().
     */
    public  IHoConnectionModel createHoConnection
        (ICircuitId cktId, int connType, IHoPathDefModel[] ia, IConnCreateAttrs attr)
        throws PathInUse, InvalidPath, ConnectionTypeError, PathNotSupported,
               InvalidState, BlsrTimeslotMismatch, NoVcatExistsOnThePort,
               UpsrSelectorPayloadMismatch, InsufficientBandwidth, InvalidCircuitName,
               WrongNumberOfPaths, InvalidDriNodeType, InvalidDriTopology, ProvisionError {

      sCircuitId cId = CircuitIdFactory.getCircuitId( cktId );
      sStsPathDef[] a = HoPathDefModelFactory.getStsPathDefArray( ia );
      eConnectionType t= eConnectionType.from_int(connType); 
      sConnCreateAttrs b = ConnCreateAttrsFactory.getConnCreateAttrs( attr );
      try {
        // Slot order must match CreateHoConnection.getValue: circuit id, connection type, path
        // array, create attributes.
        Object[] p=new Object[]{cId, t, a, b};
        StsConnection irepconn = (StsConnection)createHoConnection.get(p);
        return add(irepconn);
      } catch (xPathInUse e) {
        throw new PathInUse(e);
      } catch (xInvalidPath e1) {
        throw new InvalidPath(e1);
      } catch (xConnectionTypeError e2) {
        throw new ConnectionTypeError(e2);
      } catch (xPathNotSupported e3) {
        throw new PathNotSupported(e3);
      } catch (xInvalidState e4) {
        throw new InvalidState(e4);
      } catch (xBlsrTimeslotMismatch e5) {
        throw new BlsrTimeslotMismatch(e5);
      } catch (xNoVcatExistsOnThePort e6) {
        throw new NoVcatExistsOnThePort(e6);
      } catch (xUpsrSelectorPayloadMismatch e7) {
        throw new UpsrSelectorPayloadMismatch(e7);
      } catch (xInsufficientBandwidth  e8) {
        throw new InsufficientBandwidth (e8);
      } catch (xInvalidCircuitName e9) {
        throw new InvalidCircuitName(e9);
      } catch (xWrongNumberOfPaths e10) {
          throw new WrongNumberOfPaths(e10);
      } catch (xInvalidDriNodeType e11) {
          throw new InvalidDriNodeType(e11);
      } catch (xInvalidDriTopology e12) {
          throw new InvalidDriTopology(e12);
      } catch (xProvisionError e13) {
          throw new EMCProvisionError(e13, node.getPlatform());
      } catch (UserException  e14) {
        SDebug.printStackTrace(e14);
        throw NodeModelDelegate.doUnknown(db,"createHoConnection",e14);
      }
    }  // createHoConnection


    public  ILoConnectionModel createLoConnection(ICircuitId cktId, int connType, ILoDefModel[] loDefArray, IConnCreateAttrs attrs)
        throws PathInUse,
               InvalidPath,
               ConnectionTypeError,
               PathNotSupported,
               NoVcatExistsOnThePort,
               BlsrTimeslotMismatch,
               UpsrSelectorPayloadMismatch,
               InvalidState,
               DiagnosticMaxConnections,
               InvalidCircuitName,
               WrongNumberOfPaths,
			   DriNotSupported, 
               InsufficientBandwidth,  
               ProvisionError {
        // Same flow as createHoConnection but with VT defs; the VtConnection from the server is
        // wrapped by add(), which needs the VT lists of this platform.
        sCircuitId cId = CircuitIdFactory.getCircuitId( cktId );

        sVtDef[] a = LoDefModelFactory.getVtDefArray(loDefArray);
        eConnectionType t= eConnectionType.from_int(connType);
        sConnCreateAttrs b = ConnCreateAttrsFactory.getConnCreateAttrs( attrs );
        try {
            // Slot order must match CreateLoConnection.getValue: circuit id, connection type,
            // sVtDef array, create attributes.
            Object[] p=new Object[] { cId, t, a, b };
            VtConnection irepVtConn = (VtConnection) createLoConnection.get(p);
            return add( irepVtConn );
        } catch (xPathInUse e) {
            throw new PathInUse(e);
        } catch (xInvalidPath e1) {
            throw new InvalidPath(e1);
        } catch (xConnectionTypeError e2) {
            throw new ConnectionTypeError(e2);
        } catch (xPathNotSupported e3) {
            throw new PathNotSupported(e3);
        } catch (xNoVcatExistsOnThePort e4) {
            throw new NoVcatExistsOnThePort(e4);
        } catch (xBlsrTimeslotMismatch e5) {
            throw new BlsrTimeslotMismatch(e5);
        } catch (xUpsrSelectorPayloadMismatch e6) {
            throw new UpsrSelectorPayloadMismatch(e6);
        } catch (xInvalidState e7) {
            throw new InvalidState(e7);
        } catch (xDiagnosticMaxConnections e8) {
            throw new DiagnosticMaxConnections(e8);
        } catch (xInvalidCircuitName e9) {
            throw new InvalidCircuitName(e9);
        } catch (xWrongNumberOfPaths e10) {
            throw new WrongNumberOfPaths(e10);
         } catch (xDriNotSupported  e11 ){
             throw new DriNotSupported(e11);
         } catch (xInsufficientBandwidth  e12) {
             throw new InsufficientBandwidth (e12);
		 } catch (xProvisionError e13) {
           throw new EMCProvisionError(e13, node.getPlatform());
		 } catch (UserException  e14) {
            SDebug.printStackTrace(e14);
            throw NodeModelDelegate.doUnknown(db,"createLoConnection",e14);
        }
    }  // createLoConnection

    /**
     * The overloads in this stretch without a trailing String obsolete parameter throw
     * DeprecatedMethodCalled before reading any argument, so their declared checked exceptions are
     * never raised.
     */
    public IHoConnectionModel createOneWay(ICircuitId cktId,IHoPathDefModel ia,IHoPathDefModel[] ib,int adminState)
        throws PathInUse, InvalidPath, CTCUserException {
		throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createOneWay(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel[] ib,int adminState)");
	}


    public IStsConnectionModel createOneWay(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel[] b, int adminState)
        throws PathInUse, InvalidPath {
	    throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createOneWay(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b, int adminState)");
    }

    public IHoConnectionModel createTwoWay(ICircuitId cktId,IHoPathDefModel ia,IHoPathDefModel ib, int adminState)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
		throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createTwoWay(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,int adminState)");
	}


    public IStsConnectionModel createTwoWay(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b, int adminState)
        throws PathInUse, InvalidPath {
	    throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createTwoWay(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b, int adminState)");
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,int adminState)
        throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException {
		throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId icktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,int adminState)");
	}


    public IStsConnectionModel createUpsr(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, int adminState)
        throws PathInUse, InvalidPath, ConnectionTypeError {
	    throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, int adminState)");
    }


    public IHoConnectionModel createUpsr(ICircuitId cktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoUpsrAttributes id,int adminState)
    throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId icktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoUpsrAttributes id,int adminState)");
    }

    public IStsConnectionModel createUpsr(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, IStsUpsrAttributes id, int adminState)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, IStsUpsrAttributes id, int adminState) ");
    }


    public IHoConnectionModel createUpsrDrop(ICircuitId cktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel[] ic,int adminState)
        throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException {
		throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId icktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel[] ic,int adminState)");
	}


    public IStsConnectionModel createUpsrDrop(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel[] c, int adminState)
        throws PathInUse, InvalidPath, ConnectionTypeError {
	    throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel[] c, int adminStatus)");
    }


    public IHoConnectionModel createUpsrDrop(ICircuitId cktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel[] ic,IHoUpsrAttributes id,int adminState)
    throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId icktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel[] ic,IHoUpsrAttributes id,int adminStatus)");
    }

    public IStsConnectionModel createUpsrDrop(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel[] c, IStsUpsrAttributes id, int adminState)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel[] c, IStsUpsrAttributes id, int adminStatus)");
    }


    public IHoConnectionModel createUpsrUpsr(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        int adminState)
        throws PathInUse, InvalidPath
        {
            throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,int adminStatus)");
        }

    public IStsConnectionModel createUpsrUpsr(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, IStsPathDefModel d, int adminStatus)
        throws PathInUse, InvalidPath {
	    throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, IStsPathDefModel d, int adminStatus)");
    }

    /**
     * The overloads taking a trailing String obsolete parameter return null without any server
     * call; callers get neither a model nor an exception.
     */
    public IHoConnectionModel createMonitor(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel[] ib,int connType,String obsolete)
        throws PathInUse, InvalidPath {
        return null;
    }

    public IHoConnectionModel createOneWay(ICircuitId cktId, IHoPathDefModel a, IHoPathDefModel[] b, int connType, String obsolete)
        throws PathInUse, InvalidPath, CTCUserException {
        return null;
    }

    /**
     * Returns null for any input, which also makes the four-argument createOchncOneWay further
     * down return null.
     */
    public IOchncConnectionModel createOchncOneWay( ICircuitId icktId,
                                                    IOchncPathDefModel ia,
                                                    IOchncPathDefModel ib,
                                                    int adminState,
                                                    String connName )
        throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {
       return null;
    }

    /**
     * Returns null for any input, which also makes the four-argument createOchncTwoWay return
     * null.
     */
    public IOchncConnectionModel createOchncTwoWay( ICircuitId icktId,
                                                    IOchncPathDefModel[] ia,
                                                    IOchncPathDefModel[] ib,
                                                    int adminState,
                                                    String connName )
        throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {
       return null;
    }

    public IOchncConnectionModel createOchncConnection( ICircuitId cktId,
                                                       int ConnType,
                                                       IOchncPathDefModel[] ia,
                                                       IConnCreateAttrs attr
                                                       )
       throws PathInUse, InvalidPath, 
              InvalidState, InvalidCircuitName,
              ConnectionTypeError, WrongNumberOfPaths  {

      // Converts the id, OCHNC path models, type and attributes outside the try, then creates the
      // connection; the OCHNC model comes from add(), which needs the OCH lists of is454/is455
      // platforms.
      sCircuitId cId = CircuitIdFactory.getCircuitId( cktId );
      sOchncPathDef[] p = OchncPathDefModelFactory.getOchncPathDefArray( ia );
      eConnectionType t= eConnectionType.from_int(ConnType);
      sConnCreateAttrs a = ConnCreateAttrsFactory.getConnCreateAttrs( attr );

      try {
        // Slot order must match CreateOchncConnection.getValue; on other platforms
        // createOchncConnection is null and this line throws NullPointerException.
        Object[] ai= new Object[] { cId, t, p, a };
        OchncConnection irepOchncConn =(OchncConnection) createOchncConnection.get( ai );

        return add( irepOchncConn );
      } catch (xPathInUse e) {
        throw new PathInUse(e);
      } catch (xInvalidPath e1) {
        throw new InvalidPath(e1);
      } catch (xInvalidState e2) {
        throw new InvalidState(e2);
      } catch (xInvalidCircuitName e3) {
        throw new InvalidCircuitName(e3);
      } catch (xConnectionTypeError e4) {
        throw new ConnectionTypeError(e4);
      } catch (xWrongNumberOfPaths e5) {
        throw new WrongNumberOfPaths(e5);
      } catch (UserException  e6) {
        SDebug.printStackTrace(e6);
        throw NodeModelDelegate.doUnknown(db,"createOchncConnection",e6);
      }

    } // createOchncConnection

    public IOchccConnectionModel createOchccConnection( ICircuitId cktId,
                                                       int ConnType,
                                                       IOchccPathDefModel[] ia, 
                                                       IConnCreateAttrs attr
                                                       )
        throws PathInUse, InvalidPath, 
              InvalidState, InvalidCircuitName,
              ConnectionTypeError, WrongNumberOfPaths {

      // Same flow as createOchncConnection, but the path models are converted into
      // sOchTrailPathDef[] and the server object is an OchTrailConnection.
      sCircuitId cId = CircuitIdFactory.getCircuitId( cktId );
      sOchTrailPathDef[] p = OchccPathDefModelFactory.getOchccPathDefArray( ia );
      eConnectionType t=eConnectionType.from_int(ConnType);
      sConnCreateAttrs a = ConnCreateAttrsFactory.getConnCreateAttrs( attr );

      try {
        Object[] ai = new Object[] { cId, t, p, a };
        OchTrailConnection irepOchTrailConn =(OchTrailConnection) createOchccConnection.get( ai );

        return add( irepOchTrailConn );
      } catch (xPathInUse e) {
        throw new PathInUse(e);
      } catch (xInvalidPath e1) {
        throw new InvalidPath(e1);
      } catch (xInvalidState e2) {
        throw new InvalidState(e2);
      } catch (xInvalidCircuitName e3) {
        throw new InvalidCircuitName(e3);
      } catch (xConnectionTypeError e4) {
        throw new ConnectionTypeError(e4);
      } catch (xWrongNumberOfPaths e5) {
        throw new WrongNumberOfPaths(e5);
      } catch (UserException  e6) {
        SDebug.printStackTrace(e6);
        throw NodeModelDelegate.doUnknown(db,"createOchccConnection",e6);
      }
    }  // createOchccConnection

    public IOchTrailAditModel createOchTrailAdit(ICircuitId cktId, 
                                                 IOchncPathDefModel[] ia, int adminState)
       throws PathInUse, InvalidPath, InvalidState {

       // Converts the circuit id and path models; unlike the other creators, the admin state
       // conversion with from_int happens inside the try.
       sCircuitId id = CircuitIdFactory.getCircuitId( cktId );
       sOchncPathDef[] pathDef = OchncPathDefModelFactory.getOchncPathDefArray( ia );

        try { 
           // Slot order must match CreateOchTrailAdit.getValue: circuit id, OCHNC path defs, admin
           // state.
           Object[] p = new Object[] { id, pathDef, eAdminState.from_int(adminState)};
           OchTrailAdit irepTrailAdit = (OchTrailAdit)createOchTrailAdit.get(p);
           return add(irepTrailAdit);
        } catch (xPathInUse e) {
            throw new PathInUse (e);
        } catch (xInvalidPath e1) {
            throw new InvalidPath (e1);
        } catch (xInvalidState e2) {
            throw new InvalidState (e2);
        } catch (UserException e3) {
            SDebug.printStackTrace(e3);
            throw NodeModelDelegate.doUnknown(db,"createOchTrailAdit", e3);
        }        
    }
 
    /**
     * Returns null for any input; this variant is not forwarded to the server.
     */
    public IHoConnectionModel createUpsrUpsr(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminState,
        String obsolete )
        throws PathInUse, InvalidPath {
        return null;
    }

    public IHoConnectionModel createUpsrUpsr(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminState)
        throws PathInUse, InvalidPath
        {
            throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId cktId, int connType, IHoPathDefModel a, IHoPathDefModel b, IHoPathDefModel c, IHoPathDefModel d, IHoUpsrAttributes id, int adminStatus)");
        }

    /**
     * Throws DeprecatedMethodCalled before using its arguments, like the other DRI and IDRI
     * variants without an obsolete String.
     */
    public IHoConnectionModel createUpsrIdri(ICircuitId cktId, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, IHoPathDefModel id, int adminState)
        throws PathInUse, InvalidPath {
        throw new
            DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrIdri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,int adminStatus)");
     
    }

    public IHoConnectionModel createTwoWay(ICircuitId cktId, IHoPathDefModel a, IHoPathDefModel b, int connType, String obsolete)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        return null;
   }

    public IHoConnectionModel createBlsrIdri(ICircuitId cktId, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, IHoPathDefModel id, int adminState)
        throws PathInUse, InvalidPath {
        throw new
            DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createBlsrIdri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,int adminStatus)");
    }

    /**
     * Returns null for any input without contacting the node.
     */
    public IHoConnectionModel createUpsr(ICircuitId cktId, int connType, IHoPathDefModel a, IHoPathDefModel b, IHoPathDefModel c, int adminState, String obsolete)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        return null;
    }

    public IHoConnectionModel createUpsrBlsrIdri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        int adminState )
        throws PathInUse, InvalidPath {
        throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrBlsrIdri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,int adminStatus)");
    }

    public IHoConnectionModel createUpsr(ICircuitId cktId, int connType, IHoPathDefModel a, IHoPathDefModel b, IHoPathDefModel c, IHoUpsrAttributes attributes, int adminState, String obsolete)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        return null;
    }

    public IHoConnectionModel createUpsrBlsrDc(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        int adminState )
        throws PathInUse, InvalidPath {
          throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrBlsrDc(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,int adminStatus)");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int connType, IHoPathDefModel a, IHoPathDefModel b, IHoPathDefModel[] c, int adminState, String obsolete)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        return null;
    }

    public IHoConnectionModel createUpsrHead3(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        int adminStatus )
        throws PathInUse, InvalidPath {
          throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrHead3(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,int adminStatus)");
    }

    public IHoConnectionModel createBlsrDc(ICircuitId cktId, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, IHoPathDefModel id, int adminState)
        throws PathInUse, InvalidPath {
        throw new
            DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createBlsrDc(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,int adminStatus)");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId cktId, int connType, IHoPathDefModel a, IHoPathDefModel b, IHoPathDefModel[] c, IHoUpsrAttributes attributes, int adminState, String obsolete)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        return null;
    }

    /**
     * Throws DeprecatedMethodCalled whatever the arguments; the declared PathInUse and InvalidPath
     * are never raised.
     */
    public IHoConnectionModel createUpsrDri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        int adminState)
        throws PathInUse, InvalidPath {
        throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrDri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,int adminStatus)");
   }

    public IHoConnectionModel createUpsrUpsr(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        int adminState,
        String obsolete )
        throws PathInUse, InvalidPath {
        return null;
    }

    public IHoConnectionModel createUpsrIdri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminState)
        throws PathInUse, InvalidPath 
       {
        throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrIdri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,IHoUpsrAttributes ie,int adminStatus)");
   }

    public IHoConnectionModel createBlsrIdri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminState )
        throws PathInUse, InvalidPath {

        throw new
        DeprecatedMethodCalled
        ("FTG deprecated ConnectionModelsDelegate.createBlsrIdri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,IHoUpsrAttributes ie,int adminStatus)");

    }

    public IHoConnectionModel createUpsrBlsrIdri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminState)
        throws PathInUse, InvalidPath 
      {
            throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrBlsrIdri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,IHoUpsrAttributes ie,int adminStatus)");
      }

    public IHoConnectionModel createUpsrBlsrDc(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminState)
        throws PathInUse, InvalidPath {
            throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrBlsrDc(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,IHoUpsrAttributes ie,int adminStatus)");
    }

    public IHoConnectionModel createUpsrHead3(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminStatus )
        throws PathInUse, InvalidPath {
          throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrHead3(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,IHoUpsrAttributes ie,int adminStatus)");


    } 

    /**
     * Returns null for any input without contacting the node.
     */
    public IHoConnectionModel createUpsrDri(ICircuitId cktId, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, int adminState, String obsolete)
        throws PathInUse, InvalidPath {
        return null;
    }

    public IHoConnectionModel createBlsrDc(ICircuitId cktId, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, IHoPathDefModel id, IHoUpsrAttributes ie, int adminState)
        throws PathInUse, InvalidPath {
      
       throw new
           DeprecatedMethodCalled
           ("FTG deprecated ConnectionModelsDelegate.createBlsrDc(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,IHoUpsrAttributes ie,int adminStatus)");     
    }

    public IHoConnectionModel createUpsrIdri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        int adminState,
        String obsolete )
        throws PathInUse, InvalidPath {
        return null;
    }

    public IHoConnectionModel createUpsrIdri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoPathDefModel id,
        IHoUpsrAttributes ie,
        int adminState,
        String obsolete )
        throws PathInUse, InvalidPath {
        return null;
    }

    public IHoConnectionModel createUpsrDri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoUpsrAttributes ie,
        int adminState)
        throws PathInUse, InvalidPath 
        {
         throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createUpsrDri(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoUpsrAttributes ie,int adminStatus)");
        }

    public IHoConnectionModel createUpsrDri(
        ICircuitId cktId,
        IHoPathDefModel ia,
        IHoPathDefModel ib,
        IHoPathDefModel ic,
        IHoUpsrAttributes ie,
        int adminState,
        String obsolete)
        throws PathInUse, InvalidPath {
        return null;
    }

    public ILoAditModel createLoAdit(ICircuitId cktId,IHoPathDefModel ia,int adminState)
        throws PathInUse, InvalidPath, NoMoreLoCapableHo {
       // Debug output and stack traces here appear only when db is on, except for the final catch,
       // which always prints the stack trace.
       if (db.on()) db.println("createVtAdit for "+cktId);

       sCircuitId cId = CircuitIdFactory.getCircuitId(cktId);
       sStsPathDef intfa = HoPathDefModelFactory.getStsPathDef(ia);
        
       try {
           // The admin state travels in a uAdminStateOpt union inside sAditCreateAttrs; the int is
           // converted with eAdminState.from_int and set as the union's value before the call.
           uAdminStateOpt adminStateOpt = new uAdminStateOpt();
           adminStateOpt.value(eAdminState.from_int(adminState));
           // Slot order must match CreateVtAdit.getValue: circuit id, STS path, create attributes.
           Object[] p= new Object[] { cId, intfa, new sAditCreateAttrs(adminStateOpt)};
           VtAdit conn  =(VtAdit)createVtAdit.get( p );
           return add(conn);
       } catch (xPathInUse e){
            if (db.on()){
                db.println("Exception received: "+e);
                SDebug.printStackTrace(e);
            }
            throw new PathInUse(e);
        } catch (xInvalidPath e1){
            if (db.on()) {
                db.println("Exception received: "+e1);
                SDebug.printStackTrace(e1);
            }
            throw new InvalidPath(e1);
        } catch (xNoMoreVtCapableSts e2){
            if (db.on()) {
                db.println("Exception received: "+e2);
                SDebug.printStackTrace(e2);
            }
            throw new NoMoreLoCapableHo(e2);
        } catch (UserException  e3){
            if (db.on())
                db.println("Exception received: "+e3);
            SDebug.printStackTrace(e3);
            return null;
        }
	
    } // createLoAdit

     public IVtAditModel createVtAdit(ICircuitId icktId, IStsPathDefModel ia, int adminState)
        throws PathInUse, InvalidPath, NoMoreVtCapableSts {
		throw new
            DeprecatedMethodCalled
            ("FTG deprecated ConnectionModelsDelegate.createVtAdit(ICircuitId cktId, int connType, IStsPathDefModel a, int adminStatus)");

	}
	

    /**
     * VT-level overloads without a trailing obsolete String throw DeprecatedMethodCalled; those
     * with it, in this stretch, return null.
     */
    public ILoConnectionModel createLoMonitor(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib,int connType)
        throws PathInUse, InvalidPath {
		throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoMonitor(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib,int adminStatus)");
	}


    public IVtConnectionModel createVtMonitor(ICircuitId icktId,IVtDefModel ia,IVtDefModel[] ib,int connType)
        throws PathInUse, InvalidPath {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtMonitor(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel[] b)");

	}

    public ILoConnectionModel createLoOneWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib,int connType)
        throws PathInUse, InvalidPath, CTCUserException {
		throw new
		DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoOneWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib,int adminStatus)");
	}

    public ILoConnectionModel createLoMonitor(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib,int connType,String obsolete)
        throws PathInUse, InvalidPath {
        return null;
    }

    public IVtConnectionModel createVtOneWay(ICircuitId icktId,IVtDefModel ia,IVtDefModel[] ib,int connType)
        throws PathInUse, InvalidPath {
		throw new
		DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtOneWay(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel[] b, int adminStatus)");
	}

    public ILoConnectionModel createLoOneWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib,int connType,String obsolete)
        throws PathInUse, InvalidPath, CTCUserException {
        return null;
    }


    public ILoConnectionModel createLoTwoWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib, int connType)
        throws PathInUse, InvalidPath {
		throw new
		DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoTwoWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,int adminStatus)");
	}


    public IVtConnectionModel createVtTwoWay(ICircuitId icktId,IVtDefModel ia,IVtDefModel ib, int connType)
        throws PathInUse, InvalidPath {
		throw new
		DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtTwoWay(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel b, int adminState)");
	}

    public ILoConnectionModel createLoTwoWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib, int connType,String obsolete)
        throws PathInUse, InvalidPath {
        return null;
    }
	

    public ILoConnectionModel createLoUpsr(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,int adminState)
        throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException {
	throw new
	DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsr(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,int adminState)");
	}


    public IVtConnectionModel createVtUpsr(ICircuitId icktId,int econnType,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic,int adminState)
        throws PathInUse, InvalidPath, ConnectionTypeError {
		throw new
		DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsr(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel b, IVtDefModel c, int adminState)");
	}

    /**
     * Returns null for any input without contacting the node.
     */
    public ILoConnectionModel createLoUpsr(ICircuitId icktId,int connType,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,int adminState,String obsolete)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        return null;
    }

    public ILoConnectionModel createLoUpsr(
    ICircuitId icktId,
    int econnType,
    ILoDefModel ia,
    ILoDefModel ib,
    ILoDefModel ic,
    IRevertiveBehavior id,
    int adminState)
    throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException
    {
	throw new
	DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsr(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,IRevertiveBehavior id,int adminState)");
}   


    public IVtConnectionModel createVtUpsr(ICircuitId icktId,int econnType,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic,IRevertiveBehavior id,int adminState)
        throws PathInUse, InvalidPath, ConnectionTypeError
        {
        throw new
	DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsr(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel b, IVtDefModel c, IRvertiveBehavior id, int adminState))");
	}

    public ILoConnectionModel createLoUpsr(ICircuitId icktId,int connType,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,IRevertiveBehavior id,int adminState,String obsolete)
        {
        return null;
        }   

    public ILoConnectionModel createLoUpsrDrop(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel[] ic,int adminState)
        throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException {
		throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrDrop(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel[] ic,int adminState)");

	}


    public IVtConnectionModel createVtUpsrDrop(ICircuitId icktId,int econnType,IVtDefModel ia,IVtDefModel ib,IVtDefModel[] ic,int adminState)
        throws PathInUse, InvalidPath, ConnectionTypeError {
		throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrDrop(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel b, IVtDefModel[] c, int adminState)");
	}


    /**
     * Returns null for any input; the declared exceptions are never raised.
     */
    public ILoConnectionModel createLoUpsrDrop(ICircuitId icktId,int connType,ILoDefModel ia,ILoDefModel ib,ILoDefModel[] ic,int adminState,String obsolete)
        throws PathInUse,
    InvalidPath,
    InvalidState,
    ConnectionTypeError,
    CTCUserException {
    return null;
	}


    public ILoConnectionModel createLoUpsrDrop(
    ICircuitId icktId,
    int econnType,
    ILoDefModel ia,
    ILoDefModel ib,
    ILoDefModel[] ic,
    IRevertiveBehavior id,
    int adminState)
    throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException
    {
	throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrDrop(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel[] ic,IRevertiveBehavior id,int adminState)");
}


    public IVtConnectionModel createVtUpsrDrop(
    ICircuitId icktId,
    int econnType,
    IVtDefModel ia,
    IVtDefModel ib,
    IVtDefModel[] ic,
    IRevertiveBehavior id,
    int adminState)
    throws PathInUse, InvalidPath, ConnectionTypeError
    {
	throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrDrop(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel b, IVtDefModel[] c, IRevertiveBehavior id, int adminState)");
}


    public ILoConnectionModel createLoUpsrDrop
    (   ICircuitId icktId,
        int econnType,
        ILoDefModel ia,
        ILoDefModel ib,
        ILoDefModel[] ic,
        IRevertiveBehavior id,
        int adminState,
        String obsolete
    )
    throws PathInUse,
    InvalidPath,
    ConnectionTypeError,
    CTCUserException
    {
        return null;
	}


    /**
     * Throws DeprecatedMethodCalled for any arguments.
     */
    public ILoConnectionModel createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,int adminState)
        throws PathInUse, InvalidPath {
		throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,int adminState)");
	}


    public IVtConnectionModel createVtUpsrUpsr(ICircuitId icktId,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic,IVtDefModel id,int adminState)
        throws PathInUse, InvalidPath
        {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrUpsr(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel b, IVtDefModel c, IVtDefModel d, int adminState)");
	}


    public ILoConnectionModel createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,int adminState,String obsolete)
        throws PathInUse, InvalidPath {
        return null;
	}


    public ILoConnectionModel createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,IRevertiveBehavior ie,int adminState)
        throws PathInUse, InvalidPath
        {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,IRevertiveBehavior ie,int adminState)");
	}


    public ILoConnectionModel createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,IRevertiveBehavior ie,int adminState,String obsolete)
        throws PathInUse, InvalidPath {
        return null;
	}


    public IVtConnectionModel createVtUpsrUpsr(ICircuitId icktId,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic,IVtDefModel id,IRevertiveBehavior ie,int adminState)
        throws PathInUse, InvalidPath
        {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrUpsr(ICircuitId cktId, int connType, IVtDefModel a, IVtDefModel b, IVtDefModel c, IVtDefModel d. IRevertiveBehavior ie, int adminState)");
	}


    public ILoConnectionModel createLoUpsrIdri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,int adminState)
        throws PathInUse, InvalidPath
        {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrIdri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,int adminState)");
	}


    /**
     * Returns null for any input without contacting the node.
     */
    public ILoConnectionModel createLoUpsrIdri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,int adminState,String obsolete)
        throws PathInUse, InvalidPath {
        return null;  
	}


    public ILoConnectionModel createLoUpsrDri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,int adminState,String obsolete)
        throws PathInUse, InvalidPath {
        return null;
	}


    public ILoConnectionModel createLoUpsrDri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,int adminState)
        throws PathInUse, InvalidPath
        {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrDri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,int adminState)");
	}


    public ILoConnectionModel createLoUpsrIdri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,IRevertiveBehavior ie,int adminState)
        throws PathInUse, InvalidPath
        {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrIdri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,IRevertiveBehavior ie,int adminState)");
	}


    public ILoConnectionModel createLoUpsrIdri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,IRevertiveBehavior ir,int adminState,String obsolete)
        throws PathInUse, InvalidPath, InvalidState, InvalidCircuitName {
        return null;
	}


    public ILoConnectionModel createLoUpsrDri(
        ICircuitId icktId,
        ILoDefModel ia,
        ILoDefModel ib,
        ILoDefModel ic,
        IRevertiveBehavior ie,
        int adminState)
        throws PathInUse, InvalidPath
        {
        throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrDri(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,IRevertiveBehavior ie,int adminState)");
	}

    /**
     * Returns null for any input without contacting the node.
     */
    public ILoConnectionModel createLoUpsrDri(ICircuitId icktId, ILoDefModel ia, ILoDefModel ib,ILoDefModel ie, IRevertiveBehavior ir,int adminState, String obsolete) 
    throws PathInUse, InvalidPath, InvalidState, InvalidCircuitName {
        return null;
	}


    /**
     * Single-roll creation is not served here; rolls go through createBulkRoll instead.
     */
    public IStsRollModel createStsRoll
        (  IStsPathDefModel a,
           IStsPathDefModel b,
           int rollMode,
           ICircuitId cktId,
           short rollC,
           short cktRollM
           ) throws Busy, DropsExceedMax, ConnectionInRoll,
                ConnectionTypeError, PathInUse, InvalidPath,
                InvalidRollMode, BlsrSpanSwitched  {
        throw new
            DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createStsRoll()");
    }

    /**
     * Throws DeprecatedMethodCalled for any arguments; createBulkRoll is the roll entry point that
     * reaches the server.
     */
    public IHoRollModel createHoRoll( IHoPathDefModel a,
                                      IHoPathDefModel b,
                                      int rollMode,
                                      ICircuitId cktId,
                                      short rollC,
                                      short cktRollM ) 
        throws Busy, DropsExceedMax, 
               ConnectionInRoll, ConnectionInTestAccess, ConnectionInLoopback,
               ConnectionTypeError, PathInUse, InvalidPath,
               InvalidRollMode, BlsrSpanSwitched  {
        throw new DeprecatedMethodCalled("Bulk Roll deprecated ConnectionModelsDelegate.createHoRoll(IHoPathDefModel irollFromPath,IHoPathDefModel irollToPath,int rollMode,ICircuitId inewCktId,short rollCircuitNumber,short circuitRollMode)");
    }    

    /**
     * Sends STS and VT path rolls in one request and reports results through the caller's lists:
     * created roll models are appended to iHoRollModels and iLoRollModels, and failed rolls to the
     * two failed lists only when the call returns false. All four lists must be non-null and
     * modifiable.
     */
    public boolean createBulkRoll(
                                  IHoPathRollModel[] iHoPathRolls, 
                                  ILoPathRollModel[] iLoPathRolls,
                                  boolean continueIfRollFails,
                                  List iHoRollModels,
                                  List iLoRollModels, 
                                  List failedRollsIHoPathFailedRolls,
                                  List failedRollsILoPathFailedRolls)
                    throws RollDestNoBandwidth,
                    RollDestNotAligned,
                    BlsrSpanSwitched,
                    NoSuchConnection, 
                    LoopbackActive, 
                    ProvisionError,
		            BridgeAndRollNotSupported,
                    CTCUserException  {
        
        // The four holders start empty and are filled by the server call as out parameters; their
        // value arrays are read only after a successful call.
        sStsPathRoll[] irepHoPathRolls = RollFactory.getStsPathRollArray( iHoPathRolls );
        sVtPathRoll[] irepLoPathRolls = RollFactory.getVtPathRollArray( iLoPathRolls );
        StsRollObjectListHolder stsRollListHolder = new StsRollObjectListHolder();
        VtRollObjectListHolder vtRollListHolder = new VtRollObjectListHolder();
        sStsFailedPathRollListHolder stsFailedRollListHolder = new sStsFailedPathRollListHolder();
        sVtFailedPathRollListHolder vtFailedRollListHolder = new sVtFailedPathRollListHolder();
        boolean returnVal = false;
	try {
            // Slot order must match CreateBulkRoll.getValue: STS rolls, VT rolls, continue flag,
            // the two result holders, then the two failure holders.
            Object[] p=new Object[] {irepHoPathRolls,irepLoPathRolls,new Boolean(continueIfRollFails),stsRollListHolder,vtRollListHolder,stsFailedRollListHolder,vtFailedRollListHolder};
            returnVal = ((Boolean)createBulkRoll.get(p)).booleanValue();
            // Each returned roll is wrapped by add() and appended in server order; e.g. two STS
            // rolls and one VT roll add two HO models and one LO model, and the VT part needs
            // loRolls to exist.
            for(int i=0;i<stsRollListHolder.value.length; i++)
                iHoRollModels.add(add (stsRollListHolder.value[i]));
            for(int j=0;j<vtRollListHolder.value.length; j++)
                iLoRollModels.add(add (vtRollListHolder.value[j]));
            // Failed rolls are converted only when the server reports failure; on true the failure
            // lists are left untouched.
            if(!returnVal)
                {
                    failedRollsIHoPathFailedRolls.addAll(FailedRollsFactory.getIHoPathFailedRolls(
                                                             node,stsFailedRollListHolder.value));
                    failedRollsILoPathFailedRolls.addAll(FailedRollsFactory.getILoPathFailedRolls(
                                                             node,vtFailedRollListHolder.value));
                }
            } catch(xRollDestNoBandwidth e){
                e.printStackTrace();
                throw new RollDestNoBandwidth(e);
            } catch(xRollDestNotAligned e2){
                e2.printStackTrace();
                throw new RollDestNotAligned(e2);
            } catch(xBlsrSpanSwitched e3){
                e3.printStackTrace();
                throw new BlsrSpanSwitched(e3);
            } catch(xNoSuchConnection e5){
                e5.printStackTrace();                   
                throw new NoSuchConnection(e5);
            } catch(xLoopbackActive e6){
                e6.printStackTrace();
                throw new LoopbackActive(e6);
            } catch(xProvisionError e7){
                e7.printStackTrace();
                throw new EMCProvisionError(e7, node.getPlatform());
            } catch(xBridgeAndRollNotSupported e8){
                e8.printStackTrace();
                throw new BridgeAndRollNotSupported(e8);
            } catch(UserException  e4){
                // catches unknown
                e4.printStackTrace();
                throw new CTCUserException(e4);
            }

        return returnVal;
    }

    /**
     * Changes existing rolls identified by the given models; failures are appended to the caller's
     * two failure lists only when the server returns false, and those lists must be modifiable.
     */
    public boolean editBulkRoll(List iHoRollModels,
                                List iLoRollModels,
                                int modifyOperation,
                                List failedRollsIHoPathFailedRolls,
                                List failedRollsILoPathFailedRolls)
        throws NoSuchConnection, CTCUserException  {
        // The models are reduced to integer roll indexes by RollFactory before sending; the
        // operation int is converted with eRollOperation.from_int outside the try.
        int[] stsRollId = RollFactory.getRollIndexList(iHoRollModels);
        int[] vtRollId = RollFactory.getRollIndexList(iLoRollModels);
        sStsFailedPathRollListHolder stsFailedRolls = new sStsFailedPathRollListHolder();
        sVtFailedPathRollListHolder vtFailedRolls = new sVtFailedPathRollListHolder();
        eRollOperation repModifyOperation = eRollOperation.from_int(modifyOperation);
        boolean returnVal = false;
        try{
            // Slot order must match EditBulkRoll.getValue: STS ids, VT ids, operation, then the
            // two failure holders.
            Object[] p=new Object[] {stsRollId,vtRollId,repModifyOperation,stsFailedRolls,vtFailedRolls};
            returnVal = ((Boolean)editBulkRoll.get(p)).booleanValue();
            if(!returnVal)
                {
                    failedRollsIHoPathFailedRolls.addAll(FailedRollsFactory.getIHoPathFailedRolls(
                                                             node,stsFailedRolls.value));
                    failedRollsILoPathFailedRolls.addAll(FailedRollsFactory.getILoPathFailedRolls(
                                                             node,vtFailedRolls.value));
                }
        } catch(xNoSuchConnection e5){
            e5.printStackTrace();
            throw new NoSuchConnection(e5);
        } catch(UserException  e4){
            // catches unknown
            e4.printStackTrace();
            throw new CTCUserException(e4);
        }
        return returnVal;
    }

    /**
     * Throws DeprecatedMethodCalled for any arguments, like the other short overloads down to
     * createVtUpsrUpsr.
     */
    public IHoConnectionModel createMonitor(ICircuitId icktId, IHoPathDefModel ia, IHoPathDefModel[] ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createMonitor(ICircuitId icktId, IHoPathDefModel ia, IHoPathDefModel[] ib)");
    }

    public IStsConnectionModel createMonitor(ICircuitId icktId, IStsPathDefModel ia, IStsPathDefModel[] ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createMonitor(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel[] ib)");
    }

    public IHoConnectionModel createOneWay(ICircuitId icktId, IHoPathDefModel ia, IHoPathDefModel[] ib)
        throws PathInUse, InvalidPath, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createOneWay(ICircuitId icktId, IHoPathDefModel ia, IHoPathDefModel[] ib)");
    }

    public IStsConnectionModel createOneWay(ICircuitId icktId, IStsPathDefModel ia, IStsPathDefModel[] ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createOneWay(ICircuitId icktId,IStsPathDefModel ia,IStsPathDefModel[] ib)");
    }

    public IHoConnectionModel createTwoWay(ICircuitId icktId, IHoPathDefModel ia, IHoPathDefModel ib)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createTwoWay(ICircuitId icktId, IHoPathDefModel ia,IHoPathDefModel ib)");
    }

    public IStsConnectionModel createTwoWay(ICircuitId icktId, IStsPathDefModel ia, IStsPathDefModel ib)
        throws PathInUse, InvalidPath, InsufficientBandwidth {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createTwoWay(ICircuitId icktId,IStsPathDefModel ia,IStsPathDefModel");
    }

    public IHoConnectionModel createUpsr(ICircuitId icktId, int econnType, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId icktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic)");
    }

    public IStsConnectionModel createUpsr(ICircuitId icktId, int econnType, IStsPathDefModel ia, IStsPathDefModel ib, IStsPathDefModel ic)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId icktId,int econnType,IStsPathDefModel iaIStsPathDefModel ib,IStsPathDefModel ic)");
    }

    public IHoConnectionModel createUpsr(ICircuitId icktId, int econnType, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, IHoUpsrAttributes id)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId icktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoUpsrAttributes id)");
    }

    public IStsConnectionModel createUpsr(ICircuitId icktId, int econnType, IStsPathDefModel ia, IStsPathDefModel ib, IStsPathDefModel ic, IStsUpsrAttributes id)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsr(ICircuitId icktId,int econnType,IStsPathDefModel ia,IStsPathDefModel ib,IStsPathDefModel ic,IStsUpsrAttributes id)");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId icktId, int econnType, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel[] ic)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId icktId,int econnType,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel[] ic)");
    }

    public IStsConnectionModel createUpsrDrop(ICircuitId icktId, int econnType, IStsPathDefModel ia, IStsPathDefModel ib, IStsPathDefModel[] ic)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId icktId,int econnType,IStsPathDefModel ia,IStsPathDefModel ib,IStsPathDefModel[] ic)");
    }

    public IHoConnectionModel createUpsrDrop(ICircuitId icktId, int econnType, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel[] ic, IHoUpsrAttributes id)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId icktId,int econnType,IStsPathDefModel ia,IStsPathDefModel ib,IStsPathDefModel[] ic,IStsUpsrAttributes id)");
    }

    public IStsConnectionModel createUpsrDrop(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel[] c, IStsUpsrAttributes id)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrDrop(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel[] c, IStsUpsrAttributes id)");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId icktId, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, IHoPathDefModel id)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("ENHANCED_STATE_MODEL deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id)");
    }

    public IStsConnectionModel createUpsrUpsr(ICircuitId icktId, IStsPathDefModel ia, IStsPathDefModel ib, IStsPathDefModel ic, IStsPathDefModel id)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId icktId,IStsPathDefModel ia,IStsPathDefModel ib,IStsPathDefModel ic,IStsPathDefModel id)");
    }

    public IHoConnectionModel createUpsrUpsr(ICircuitId icktId, IHoPathDefModel ia, IHoPathDefModel ib, IHoPathDefModel ic, IHoPathDefModel id, IHoUpsrAttributes ie)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId icktId,IHoPathDefModel ia,IHoPathDefModel ib,IHoPathDefModel ic,IHoPathDefModel id,IHoUpsrAttributes ie)");
    }

    public IStsConnectionModel createUpsrUpsr(ICircuitId icktId, IStsPathDefModel ia, IStsPathDefModel ib, IStsPathDefModel ic, IStsPathDefModel id, IStsUpsrAttributes ie)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId icktId,IStsPathDefModel ia,IStsPathDefModel ib,IStsPathDefModel ic,IStsPathDefModel id,IStsUpsrAttributes ie");
    }

    public IStsConnectionModel createUpsrUpsr(ICircuitId cktId, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, IStsPathDefModel d, IStsUpsrAttributes id, int adminStatus)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createUpsrUpsr(ICircuitId cktId, int connType, IStsPathDefModel a, IStsPathDefModel b, IStsPathDefModel c, IStsPathDefModel d, IStsUpsrAttributes id, int adminStatus)");
    }

    /**
     * Forwards to the three-argument createLoAdit with the fixed admin state value 3, which that
     * method turns into an eAdminState through from_int.
     */
    public ILoAditModel createLoAdit(ICircuitId icktId, IHoPathDefModel ia)
        throws PathInUse, InvalidPath, NoMoreLoCapableHo {
        return createLoAdit(icktId, ia, 3);
    }

    public IVtAditModel createVtAdit(ICircuitId icktId, IStsPathDefModel ia)
        throws PathInUse, InvalidPath, NoMoreVtCapableSts {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtAdit(ICircuitId icktId, IStsPathDefModel ia)");
    }

    public ILoConnectionModel createLoMonitor(ICircuitId icktId, ILoDefModel ia, ILoDefModel[] ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoMonitor(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib)");
    }

    public IVtConnectionModel createVtMonitor(ICircuitId icktId, IVtDefModel ia, IVtDefModel[] ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtMonitor(ICircuitId icktId,IVtDefModel ia,IVtDefModel[] ib)");
    }

    public ILoConnectionModel createLoOneWay(ICircuitId icktId, ILoDefModel ia, ILoDefModel[] ib)
        throws PathInUse, InvalidPath, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoOneWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel[] ib)");
    }

    public IVtConnectionModel createVtOneWay(ICircuitId icktId, IVtDefModel ia, IVtDefModel[] ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtOneWay(ICircuitId icktId,IVtDefModel ia,IVtDefModel[] ib)");
    }

    public ILoConnectionModel createLoTwoWay(ICircuitId icktId, ILoDefModel ia, ILoDefModel ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoTwoWay(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib)");
    }

    public IVtConnectionModel createVtTwoWay(ICircuitId icktId, IVtDefModel ia, IVtDefModel ib)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtTwoWay(ICircuitId icktId,IVtDefModel ia,IVtDefModel ib)");
    }

    public ILoConnectionModel createLoUpsr(ICircuitId icktId, int econnType, ILoDefModel ia, ILoDefModel ib, ILoDefModel ic)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsr(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic)");
    }

    public IVtConnectionModel createVtUpsr(ICircuitId icktId, int econnType, IVtDefModel ia, IVtDefModel ib, IVtDefModel ic)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsr(ICircuitId icktId,int econnType,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic)");
    }

    public ILoConnectionModel createLoUpsr(ICircuitId icktId, int econnType, ILoDefModel ia, ILoDefModel ib, ILoDefModel ic, IRevertiveBehavior id)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsr(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,IRevertiveBehavior id)");
    }

    public IVtConnectionModel createVtUpsr(ICircuitId icktId, int econnType, IVtDefModel ia, IVtDefModel ib, IVtDefModel ic, IRevertiveBehavior id)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsr(ICircuitId icktId,int econnType,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic,IRevertiveBehavior id)");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId icktId, int econnType, ILoDefModel ia, ILoDefModel ib, ILoDefModel[] ic)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrDrop(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel[] ic)");
    }

    public IVtConnectionModel createVtUpsrDrop(ICircuitId icktId, int econnType, IVtDefModel ia, IVtDefModel ib, IVtDefModel[] ic)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrDrop(ICircuitId icktId,int econnType,IVtDefModel ia,IVtDefModel ib,IVtDefModel[] ic)");
    }

    public ILoConnectionModel createLoUpsrDrop(ICircuitId icktId, int econnType, ILoDefModel ia, ILoDefModel ib, ILoDefModel[] ic, IRevertiveBehavior id)
        throws PathInUse, InvalidPath, ConnectionTypeError, CTCUserException {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrDrop(ICircuitId icktId,int econnType,ILoDefModel ia,ILoDefModel ib,ILoDefModel[] ic,IRevertiveBehavior id)");
    }

    public IVtConnectionModel createVtUpsrDrop(ICircuitId icktId, int econnType, IVtDefModel ia, IVtDefModel ib, IVtDefModel[] ic, IRevertiveBehavior id)
        throws PathInUse, InvalidPath, ConnectionTypeError {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrDrop(ICircuitId icktId,int econnType,IVtDefModel ia,IVtDefModel ib,IVtDefModel[] ic,IRevertiveBehavior id)");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId icktId, ILoDefModel ia, ILoDefModel ib, ILoDefModel ic, ILoDefModel id)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id)");
    }

    public IVtConnectionModel createVtUpsrUpsr(ICircuitId icktId, IVtDefModel ia, IVtDefModel ib, IVtDefModel ic, IVtDefModel id)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrUpsr(ICircuitId icktId,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic,IVtDefModel id)");
    }

    public ILoConnectionModel createLoUpsrUpsr(ICircuitId icktId, ILoDefModel ia, ILoDefModel ib, ILoDefModel ic, ILoDefModel id, IRevertiveBehavior ie)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createLoUpsrUpsr(ICircuitId icktId,ILoDefModel ia,ILoDefModel ib,ILoDefModel ic,ILoDefModel id,IRevertiveBehavior ie)");
    }

    public IVtConnectionModel createVtUpsrUpsr(ICircuitId icktId, IVtDefModel ia, IVtDefModel ib, IVtDefModel ic, IVtDefModel id, IRevertiveBehavior ie)
        throws PathInUse, InvalidPath {
        throw new DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.createVtUpsrUpsr(ICircuitId icktId,IVtDefModel ia,IVtDefModel ib,IVtDefModel ic,IVtDefModel id,IRevertiveBehavior ie)");
    }

    /**
     * Forwards with defaultConnName; because the five-argument overload returns null, so does this
     * one.
     */
    public IOchncConnectionModel createOchncOneWay( ICircuitId icktId,
                                                    IOchncPathDefModel ia,
                                                    IOchncPathDefModel ib,
                                                    int adminState )
        throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {

       return createOchncOneWay( icktId, ia, ib, adminState, defaultConnName );
    }

    /**
     * Forwards with defaultConnName to the five-argument overload, which returns null.
     */
    public IOchncConnectionModel createOchncTwoWay( ICircuitId icktId,
                                                    IOchncPathDefModel[] ia,
                                                    IOchncPathDefModel[] ib,
                                                    int adminState )
        throws PathInUse, InvalidPath, InvalidPortState, CTCUserException {

       return createOchncTwoWay( icktId, ia, ib, adminState, defaultConnName );
    }
    
    /**
     * Throws DeprecatedMethodCalled; getLoAditsInPool is the variant that does work.
     */
    public IVtAditModel[] getAditsInPool(IPoolModel aPool)
    {
      throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getAditsInPool(IPoolModel p)");
    }

    /**
     * Chooses where the adits come from by the equipment type of the pool entity's parent: for the
     * three ML2 card types listed they are fetched from the node, and for any other type the pool
     * model's own list is used.
     */
    public  ILoAditModel[] getLoAditsInPool(IPoolModel aPool) {
       if (db.on()) db.println("in getLoAditsInPool");
       ILoAditModel[] aArray = null;
       try
       {
         if (( aPool.getEntityModel().getParent().getEqType() == eEqType._ML2_MAPPER_LINE_CARD ||
               aPool.getEntityModel().getParent().getEqType() == eEqType._ML2_L2L3_LINE_CARD ||
                 aPool.getEntityModel().getParent().getEqType() == eEqType._ML2_EXIGE_MAPPER_CARD
              )
           )
         {      
          aArray = getAditsInPoolFromNode(aPool);
         }

        else    
        {
           aArray = ((PoolModel)aPool).getLoAdits();
        }
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
          db.println("getLoAditsInPool cannot find entity");
          if (db.on())
          SDebug.printStackTrace(e);
        }
        if (aArray != null) {
           if (db.on()) db.println("getLoAditsInPool(): Returning "+aArray.length+" LoAdits for Pool:"+aPool);
       }
       else {
           if (db.on()) db.println("getLoAditsInPool(): Returning "+" NULL "+" LoAdits for Pool:"+aPool);
       }
       return aArray;
    }

    // Fetches the adits of the pool from the node and wraps them as ILoAditModels.
    private ILoAditModel[] getAditsInPoolFromNode(IPoolModel aPool)
    {
        // Fetches the pool's adits from the server and returns their models, reusing models
        // loAdits already knows and adding the rest; a failed server call is logged and gives
        // null.
        if (db.on()) db.println("in getAditsInPoolFromNode");

        VtAdit[] Adits = null;
        LoAditModel aModel = null;
        try {
            // The single slot holds the pool's IDL reference from PoolModel.getPoolRef(), so aPool
            // must be a PoolModel or the cast fails.
            Object[] p=new Object[] {((PoolModel)aPool).getPoolRef()};
            Adits = (VtAdit[])getAditsInPool.get(p);
        } catch (UserException e) {
            SDebug.printStackTrace(e);
        }
        if (Adits==null)
           return null;
        List retVal = new ArrayList();
        aModel = null;
        // Adits for which add() yields null are left out, so the result can be shorter than the
        // server list; e.g. three adits with one unresolved give a two-element array.
        for(int i=0; i<Adits.length; i++) {
            aModel = loAdits.findLoAditModel(Adits[i]);
            if (aModel!=null)
              retVal.add(aModel);
            else {
                aModel = add( Adits[i]);
                if (aModel != null)
                   retVal.add(aModel);
            }
        }

        return (ILoAditModel[]) retVal.toArray( new ILoAditModel[0]);
    }

    /**
     * Asks the server which entities can carry an STS path of this width and maps each index to
     * its cached entity model; indexes missing from the entity table are logged and skipped.
     */
    public IEntityModel[] getAvailEntitiesForHoPath(short pathWidth){
        Object[] p=new Object[] {new Short(pathWidth)};
        Integer[] vals;
	    try {
            vals = (Integer[]) availEntitiesForStsPath.get(p);
            if (vals != null)
            {
                List a = new ArrayList();
                // E.g. indexes [3, 7, 9] with 7 absent from the entity table give a two-element
                // array for 3 and 9.
                for (int i=0; i<vals.length; i++)
				{
                    IEntityModel aModel = null;
                    try {
                    aModel = node.getEntityTableModel().getEntityModelByIndex(vals[i]);
                    } catch (AbstractCmsNoSuchEntityException e)
                    {
                        db.println("ConnectionModels::getAvailEntitiesForStsPath Cannot find index in cache "+vals[i]);
                        SDebug.printStackTrace(e);
                        continue;
                    }
                    a.add(aModel);
				} // for
			    return (IEntityModel[]) a.toArray(new IEntityModel[0]);
            }// if

			if ( db.on() )
				db.println("No Entites for the path Width");

			// An empty array, not null, is returned both when the server returns null and when the
			// call fails.
			return new IEntityModel[0];

		} catch  ( UserException e )  {
			SDebug.printStackTrace( e );
		}// catch

	 	return new IEntityModel[0];


    }      
    /**
     * Maps wavelength, ring direction and path type to the entity carrying that OCHNC channel; it
     * needs the getEntityForOchncPath wrapper, which exists only on is454/is455 platforms.
     */
    public IEntityModel getEntityForOchncPath(int wavelength,int ringDirection,int pathType)
        throws NoSuchEquipment, WrongPathType {
        try {
            // The three ints are converted to IDL enums with from_int inside the try; an invalid
            // value raises whatever from_int throws, which the catches below do not cover.
            sOchncDef ochncDef = new sOchncDef( eWavelength.from_int(wavelength),
                                                eRingDirection.from_int(ringDirection),
                                                eOchncPathType.from_int(pathType));
            Integer aInt = (Integer) getEntityForOchncPath.get( ochncDef );

            IEntityModel aModel = null;
            // A null reply gives a new empty EntityModel instead of null, as do a missing cache
            // entry and an unlisted server error at the end.
            if ( aInt == null ) {
                if ( db.on() ) db.println( "No Entity for the Ochnc channel" );
                return new EntityModel();
            }// if

            try {
                aModel = node.getEntityTableModel().getEntityModelByIndex( aInt.intValue() );
                return aModel;
            } catch ( AbstractCmsNoSuchEntityException e ){
                db.println("ConnectionModels::getEntityForOchncPath Cannot find index in cache "+aInt );
                if (db.on())
                  SDebug.printStackTrace(e);
            }// catch

        } catch ( xNoSuchEquipment e ) {
                throw new NoSuchEquipment ( e );  
        } catch ( xWrongPathType e ) {
                throw new WrongPathType ( e );  
        } catch ( UserException e )  {
            db.println("Died at ConnectionModelsDelegate.java: ");
            SDebug.printStackTrace( e );
        }// catch

        return new EntityModel();
    }// getEntityForOchncPath

    public IEntityModel[] getAvailEntitiesForStsPath(short pathWidth){
      throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getAvailEntitiesForHoPath(short pathWidth)");
    } // getAvailEntitiesForStsPath

    /**
     * VT counterpart of getAvailEntitiesForHoPath: the int width becomes an eVtPathWidth, and each
     * returned index is resolved in the entity table, skipping any not found.
     */
    public IEntityModel[] getAvailEntitiesForLoPath(int pathWidthi) {
        eVtPathWidth pathWidth = eVtPathWidth.from_int(pathWidthi);
        Integer[] vals=null;
	    Object[] p = new Object[] {pathWidth};
        try{
            vals = (Integer[])availEntitiesForVtPath.get(p);

		    if (vals != null)
            {
                List a = new ArrayList();

                // Unlike the HO version, the stack trace of a missing entity is printed only when
                // db is on.
                for (int i=0; i<vals.length; i++) {
                   try{
                     a.add( node.getEntityTableModel().getEntityModelByIndex(vals[i].intValue()));
                    } catch (AbstractCmsNoSuchEntityException e) {
					    db.println("ConnectionModels::getAvailEntitiesForVtPath Cannot find index in cache "+vals[i]);
					    if (db.on())
						  SDebug.printStackTrace(e);
					    continue;
                    }// catch

                } // for
			    return (IEntityModel[]) a.toArray(new IEntityModel[0]);
            }//if

            if (db.on())
                db.println("No Entites for the path Width");

            // Callers receive an empty array, never null, for a null server reply or a failed
            // call.
            return new IEntityModel[0];

        } catch  (UserException e)  {
            db.println("Died at ConnectionModelsDelegate.java: ");
            SDebug.printStackTrace(e);
			return new IEntityModel[0];
        }// catch

    } // getAvailEntitiesForLoPath


    public IEntityModel[] getAvailEntitiesForVtPath(int pathWidth)
    {
      throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getAvailEntitiesForVtPath(int pathWidth)");
    }

    /**
     * Prints the circuit name of each ConnectionModel in the collection; every element must be a
     * ConnectionModel or the cast throws ClassCastException, and a circuit without a name prints
     * as null.
     */
    private void printConnectionList(String tag, Collection iConnections) {
        Iterator it = iConnections.iterator();
        ConnectionModel aModel = null;
        if (this.db.on())
            db.println("Connections of "+tag);

        while (it.hasNext()) {
            aModel = (ConnectionModel)it.next();
            db.println ( getCircuitName(aModel.getCircuitId())+"," );
        }

        if (db.on())
            db.println("");
    }

    public class CmDebug extends SDebug {
        /**
         * Debug object whose dump methods print one sublist each; dumpVts and dumpVtAdits need the
         * VT lists and the three OCH dumps need the is454/is455 lists, or they throw
         * NullPointerException.
         */
        public CmDebug(SDebug linkTo) { super(linkTo, "ConnectionModels"); }
        public final void dumpSts() {
            hoConnections.printConnectionString(this);
        }           
        public final void dumpVts() {
            loConnections.printConnectionString(this);
        }
        public final void dumpVtAdits() {
            loAdits.printConnectionString(this);
        }
        public final void dumpOchnc() {
            ochncConnections.printConnectionString(this);
        }
        public final void dumpOchTrailConns() {
            ochccConnections.printConnectionString(this);
        }
        public final void dumpOchTrailAdits() {
            ochtrailAdits.printConnectionString(this);
        }
    }
    

    public int getMainEntityIndex(IHoPathDefModel ia)
    {
      // Returns 0 when the path model does not convert and also when the lookup fails, so 0
      // doubles as a failure value for callers.
      sStsPathDef pathDef = HoPathDefModelFactory.getStsPathDef(ia);
      if (pathDef == null) return 0;
      try {
          // The wrapper reads the index from the path def locally, so the UserException branch is
          // reached only if that wrapper raises one.
          return ((Integer)getMainEntityIndex.get( pathDef )).intValue(); 
      }  catch ( UserException e )  {
          SDebug.printStackTrace(e);
          return 0;
      }
    }

    public int getMainEntityIndex(IStsPathDefModel ia)
    {
      throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getMainEntityIndex(IStsPathDefModel def)");
    }
    public IHoPathDefModel getHoPathDef(ILoDefModel loDef) {
        // A null VT def gives null; otherwise the sVtDef's adit supplies its STS path, which is
        // wrapped as an HO path model for this node, and a failure is logged and gives null.
        if(loDef==null)
            return null;
		try {
            sVtDef vtDef = LoDefModelFactory.getVtDef(loDef);
            sStsPathDef pathDef = (sStsPathDef) getStsPathDef.get( vtDef );
            return HoPathDefModelFactory.getIHoPathDef(node, pathDef);
		}  catch (UserException e)  {
            SDebug.printStackTrace(e);
		}
		return null;
    }
    public IStsPathDefModel getStsPathDef(IVtDefModel loDef)
    {
      throw new
        DeprecatedMethodCalled("FTG deprecated ConnectionModelsDelegate.getStsPathDef(IVtDefModel def)");
    }

    /** 
     * Sets up a circuitNameMap for this ConnectionModels object containing each
     * circuitId and its circuitName (if not null).
     */
     public void setCircuitNameMap(HashMap circuitNameMap)
     {
         // Replaces the map object itself with the caller's map, under the lock of the old map;
         // readers that lock afterwards lock the new map, and the caller's later changes to that
         // map are seen here.
         synchronized(this.circuitNameMap)
         { this.circuitNameMap = circuitNameMap; }
         // Observers get CHANGED after every replacement, even when the new map holds the same
         // names.
         setChanged(); notifyObservers(ModelUpdateType.CHANGED);
     }

    /** 
     * @return String name of circuit (null if not found)
     * Takes a circuitId, and returns the name of the circuit associated with it
     * (if any).  Name can be null if not set, or its a bad circuitId
     */
     public String getCircuitName(ICircuitId cktId)
     {
         // Looks the name up by a Long built from cktId.longValue(), so the map's keys must be
         // Long for a hit; e.g. a key stored as Integer 42 would not match Long 42 and null would
         // come back.
         String cktName = null;
         Long circuitId = new Long(cktId.longValue());
         synchronized( circuitNameMap ) {
             cktName = (String) (circuitNameMap.get(circuitId));
         }
         return cktName;
    } // getCircuitName()

    /** 
     * @return String name of circuit (null if not found)
     * Takes a circuitId, and returns the name of the circuit associated with it
     * (if any).  Name can be null if not set, or its a bad circuitId
     */
     public String getCircuitName(sCircuitId cktId)
     { return getCircuitName(CircuitIdFactory.getICircuitId(cktId)); }

     /**
      * Delegates to hoConnections; the HO list exists on every platform.
      */
     public List getEtherStitchedConnections()
     { return hoConnections.getEtherStitchedConnections(); }


     public String toString() { return ("ConnectionModels for "+getNodeModel()); }

    public boolean hasXcLoopback( IHoPathDefModel iPathDef)
      throws AbstractCmsNoSuchEntityException, InvalidPath, NoSuchConnection {
      // A null path gives InvalidPath; otherwise the answer comes from the HO connection model on
      // that path, so errors from getHoConnection such as NoSuchConnection reach the caller.
      if (iPathDef != null )  {
        return getHoConnection(iPathDef).hasXcLoopback();
      }

      throw new InvalidPath("iPathDef is null in hasXcLoopback.");
    }

    public void createXcLoopback( IHoPathDefModel iPathDef)
      throws ConnectionInLoopback,
             ConnectionInTestAccess,
             InvalidPath,
             InvalidState,
             LoopbackActive,
             ConnectionInRoll,
             NoSuchConnection, AbstractCmsNoSuchEntityException, NoSuchLoopback {
      // Turns on the cross-connect loopback through the HO connection model on the path; the
      // returned model must be a HoConnectionModel for the cast to succeed, and a null path raises
      // InvalidPath.
      if (iPathDef != null)  {
        ((HoConnectionModel)getHoConnection(iPathDef)).setXcLoopback(iPathDef, true);
        return;
      }
      else
      {
        throw new InvalidPath("iPathDef is null in createXcLoopback.");
      }
    }

    public void destroyXcLoopback(IHoPathDefModel iPathDef)
      throws ConnectionInLoopback,
             ConnectionInTestAccess,
             InvalidPath,
             InvalidState,
             LoopbackActive,
             ConnectionInRoll,
             NoSuchConnection, AbstractCmsNoSuchEntityException, NoSuchLoopback {
      // Same as createXcLoopback but passes false to setXcLoopback, clearing the loopback on the
      // path.
      if (iPathDef != null)  {
        ((HoConnectionModel)getHoConnection(iPathDef)).setXcLoopback(iPathDef, false);
      }
      else
      {
        throw new InvalidPath("iPathDef is null in destroyXcLoopback");
      }
    }
    
    /**
     * Looks the model up by connection index in hoConnections and casts it; the cast assumes the
     * stored entry is an IHoConnectionModel.
     */
    public IHoConnectionModel findHoConnectionModel(int connIndex) {
        return (IHoConnectionModel)hoConnections.get(connIndex);
    } // findHoConnectionModel

    /**
     * Looks the model up in loConnections, which is null on platforms that suppress the VT
     * interface.
     */
    public ILoConnectionModel findLoConnectionModel(int connIndex) {
        return (ILoConnectionModel)loConnections.get(connIndex);
    } // findLoConnectionModel

    /** @return true if no diagnostic generators were found.  False otherwise */
    public boolean diagGeneratorAvailable()
    {
      // Scans the VT connection models and returns false at the first DIAGNOSTIC one; true comes
      // back when none is found, including on platforms where the VT interface is suppressed and
      // the list is empty.
      ILoConnectionModel[] loConnections = getLoConnectionModels();
      for (int i=0; i<loConnections.length; i++)
      {
        if (loConnections[i].getConnectionType() == eConnectionType.DIAGNOSTIC.value())
          return false;
      }
      return true;
    }

    /** This is the default name to be associated with a OCHnc connection */
    private static String defaultConnName = "";

}  // ConnectionModels
