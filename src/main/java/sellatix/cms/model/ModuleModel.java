package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.eProtectionState;
import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.cms.idl.Equipment.xAlreadyLocked;
import sellatix.cms.idl.Equipment.xBusy;
import sellatix.cms.idl.Equipment.xDuplexLocked;
import sellatix.cms.idl.Equipment.xDuplexUnlocked;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xInvalidState;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Equipment.xProtectActive;
import sellatix.cms.idl.Equipment.xProtectFailedOrMissing;
import sellatix.cms.idl.Equipment.xProtectLocked;
import sellatix.cms.idl.Equipment.xUnsupportedOperMode;
import sellatix.cms.idl.Equipment.xWorkingFailedOrMissing;
import sellatix.cms.idl.Equipment.xWorkingLocked;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.sInfo;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.PathTraceUtil;
import sellatix.util.SDebug;
import sellatix.util.TimeLRUMap;
import sellatix.util.id.INetwideModelTypeIdentity;
import sellatix.util.id.ModelIdentityFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <p>Title: ModuleModel</p>
 * <p>Description: CMS Model of Module.</p>
 *
 */
public class ModuleModel extends PluggableModel implements IModuleModel
{

    private static final String PROP_CTC = "ctc";

    /* The ProtectionGroup for this module.  It can be null. */
    private ProtectionGroupModel protectionGroupModel = null;

    private ProtectionState         protectionState;
    private UnprovisionOnExtract    unprovisionOnExtract;
    private ChangeCardEqType changeCardEqType;
    private SlotsOccupied           slotsOccupied;
    private CardOperMode            cardOperMode;
    private CardOperModeList        cardOperModeList;

    private SetPortGroupState setPortGroupState;
    private IsPortGroupStateClosed isPortGroupStateClosed;
    private GetOcnPortGroupNumber   getOcnPortGroupNumber;

    protected LastInterfaceChange lastInterfaceChange = null;

    /**
     * Indicates whether the interface model instances on this card have been
     * initialized.
     */
    private boolean interfacesInited = false;

    /**
     * Constructs a new object associating this with its parent and setting up
     * its handlers.
     *
     * @param  nodeDelegate  The NodeModelDelegate object containing information
     *      specific to interacting with a given node.
     * @param  entity  The Entity associated with this card model.
     */
    public ModuleModel( NodeModelDelegate nodeDelegate,
                        Entity entity,
                        int parentIndex,
                        eEqType parentType,
                        eClass parentClass,
                        int entityIndex )
    {
        // The debug object is taken from the node delegate keyed by the
        // AbstractPersistableModelState class.
        this( nodeDelegate, entity, parentIndex, parentType, parentClass, entityIndex,
                nodeDelegate.getChildDebug( AbstractPersistableModelState.class ) );
    }

    /**
     * Constructs a new object associating this with its parent and setting up
     * its handlers.
     *
     * @param  nodeDelegate  The NodeModelDelegate object containing information
     *      specific to interacting with a given node.
     * @param  entity  The Entity associated with this card model.
     * @param  debug  The SDebug object to use to output debug messages for this
     *      object.
     */
    public ModuleModel( NodeModelDelegate nodeDelegate,
                        Entity entity,
                        int parentIndex,
                        eEqType parentType,
                        eClass parentClass,
                        int entityIndex,
                        SDebug debug )
    {
        super (nodeDelegate, entity, parentIndex, parentType, parentClass, entityIndex, debug);

        // Each handle wraps one NE attribute or operation under its own key; the cached ones are
        // refreshed in updateLocal and released in dispose.
        protectionState      = new ProtectionState     ("ModuleModel.protectionState" );
        unprovisionOnExtract = new UnprovisionOnExtract("ModuleModel.unprovisionOnExtract");
        changeCardEqType        = new ChangeCardEqType   ( node, "ModuleModel.changeCardEqType");
        slotsOccupied        = new SlotsOccupied       ("ModuleModel.slotsOcupied");
        setPortGroupState    = new SetPortGroupState   ("ModuleModel.setPortGroupState");
        isPortGroupStateClosed = new IsPortGroupStateClosed("ModuleModel.isPortGroupStateClosed");
        lastInterfaceChange = new LastInterfaceChange( node, "ModuleModel.getLastInterfaceChange" );
        cardOperMode         = new CardOperMode        ("ModuleModel.cardOperMode");
        cardOperModeList     = new CardOperModeList    ("ModuleModel.cardOperModeList");
        getOcnPortGroupNumber = new GetOcnPortGroupNumber("ModuleModel.getOcnPortGroupNumber");
    }

    /**
     * Initializes this module and discards persisted interface state whose
     * sequence number no longer matches the NE.
     */
    public void init()
    {
        if ( db.on() )
        {
            db.println( "init(): entry " + this );
            db.println( "interfaces are inited Yes/No (true/false)" + interfacesInited );
        }
        // The superclass is initialised before the sequence check, which relies on the parent,
        // slot and node delegate that init sets up.
        super.init();

        if ( db.on() )
        {
            db.println( "init(): exit " + this );
        }

        // The sequence check is skipped entirely unless the strategy reports that anything is
        // persisted, so the NE is not asked for lastInterfaceChange without need.
        if ( getIFPersistenceStrategy().doesGetReallyPersisted( null ) )
        {
            // A mismatch means the persisted interface state for this slot is stale relative to
            // the NE and the whole slot partition is dropped.
            if ( !doesIfSequenceNumberMatch() )
            {
                deleteIfPersistedState();
            }
        }
    }

    /**
     * Returns an object representing the protection group to which this module
     * model belongs.  If this module isn't part of a protection group, null is
     * returned.
     *
     * @return A ProtectionGroupModel corresponding to the protection group to
     *      which this module belongs or null if this module isn't part of a
     *      protection group.
     */
    public ProtectionGroupModel getProtectionGroupModel()
    {
        if ( db.on() )
        {
            db.println( "getProtectionGroupModel(): " + protectionGroupModel );
        }

        return protectionGroupModel;
    }

    public boolean isProtectModule()
    {
        // For HD electrical cards the protect role is fixed by slot: only slots 3 and 15 are
        // protect modules, whatever the protection group says.
        if ( isHdElectricalCard() )
        {
            int slot = getSlot();
            return ( slot == 3 || slot == 15 );
        }

        // Otherwise a module is protect only when it belongs to a group and is that group's
        // protect module; with no group it is never protect.
        return ( null != protectionGroupModel &&
                this == protectionGroupModel.getProtectModuleModel() );
    }

    /**
     * Stores the protection group to which this ModuleModel belongs.
     *
     * @param _pgm  A ProtectionGroupModel object corresponding to the
     *      protection group to which this ModuleModel belongs or null if the
     *      ModuleModel isn't part of a protection group.
     */
    public void setProtectionGroupModel( ProtectionGroupModel _pgm )
    {
        if ( db.on() )
        {
            db.println("setProtectionGroupModel(" + _pgm + ")" );
            // Both warnings are debug output only; the new value is stored and observers notified
            // in every case, including null over null.
            if ( protectionGroupModel != null && _pgm != null )
            {
                db.println( "\nWARNING: setProtectionGroupModel(): " +
                        "Attempting to set a new value atop an existing value.\n" );
            }
            else if ( protectionGroupModel == null && _pgm == null )
            {
                db.println( "\n\n" +
                        "CAUTION: setProtectionGroupModel(): Attempting to remove a ProtectionGroupModel\n" +
                        "(by setting it to null) when there is no\n" +
                        "ProtectionGroupModel to remove (i.e., it's\n" +
                        "already null).\n" );
            }
        }

        protectionGroupModel = _pgm;

        // setChanged must precede notifyObservers or observers are not called.
        setChanged();
        if ( db.on() )
        {
            db.println( "setProtectionGroupModel():  Will notifyObservers(CHANGED)" );
        }
        notifyObservers( ModelUpdateType.CHANGED );
    }

    /**
     * Implements the setHoPathTrace method in the IModuleModel interface.  This
     * method uses the InterfaceModels to find the appropriate TdmHoModel to
     * modify its path trace model.
     *
     * @param  port  The port number of the TdmPortModel with the TdmHoModel.
     * @param  sts  The STS number of the TdmHoModel for which to set path trace.
     * @param  pathTrace  The string containing the path trace to set.
     *
     * @throws  NoSuchInterface  Passed on from setting the expected path trace.
     * @throws  WrongInterfaceType  Passed on from setting the expected path
     *      trace.
     * @throws  UnsupportedOperation  Passed on from setting the expected path
     *      trace.
     *
     * @see TdmHoModel
     * @see IPathTraceModel#setExpectedPathTrace(String)
     */
    public void setHoPathTrace( int port, int sts, String pathTrace )
        throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        int[] ports = new int[1];
        ports[0] = port;

        // The slot comes from the parent's position, and the single port is wrapped in a
        // one-element array as the interface lookup takes a port path.
        int slot = getParent().getPositionInParent();
        InterfaceModel im = (InterfaceModel) getNodeModelDelegate().getIfModels().getSts(
                                    getChassis(),
                                    slot,
                                    ports,
                                    sts );

        TdmHoModel thm = null;

        if ( im instanceof TdmHoModel )
        {
            thm = (TdmHoModel) im;

            if ( db.on() )
            {
                db.println( "setHoPathTrace(): Got the TdmHoModel interface instance" );
            }
        }
        else
        {
            if ( db.on() )
            {
                db.println( "setHoPathTrace(): Can't find the instance of TdmHoModel for " +
                        "slot = " + slot + ", port = " + port + ", and sts = " + sts );
            }
        }

        // When no TdmHoModel was found, thm is still null here and NoSuchInterface is thrown.
        if ( thm == null )
        {
            throw new NoSuchInterface( "No TdmHoModel for slot = " + slot +
                    ", port = " + port + ", and sts = " + sts );
        }
        IPathTraceModel ptm = thm.getHoPathTraceModel();

        // The catches only rethrow, so each exception reaches the caller unchanged.
        try
        {
            ptm.setExpectedPathTrace( pathTrace );
        }
        catch ( NoSuchInterface nsie )
        {
            throw nsie;
        }
        catch ( WrongInterfaceType wite )
        {
            throw wite;
        }
        catch ( UnsupportedOperation uoe )
        {
            throw uoe;
        }
    }

    /**
     * Implements the setLoPathTrace method in the IModuleModel interface.  This
     * method uses the InterfaceModels to find the appropriate TdmLoModel to
     * modify its path trace model.
     *
     * @param  port  The port number of the TdmPortModel with the TdmHoModel.
     * @param  sts  The STS number of the TdmHoModel containing the TdmLoModel.
     * @param  vt  The VT number of the TdmLoModel for which to set path trace.
     * @param  pathTrace  The string containing the path trace to set.
     *
     * @throws  NoSuchInterface  Passed on from setting the expected path trace.
     * @throws  WrongInterfaceType  Passed on from setting the expected path
     *      trace.
     * @throws  UnsupportedOperation  Passed on from setting the expected path
     *      trace.
     *
     * @see TdmLoModel
     * @see IPathTraceModel#setExpectedPathTrace(String)
     */
    public void setLoPathTrace( int port, int sts, int vt, String pathTrace )
        throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation
    {
        int[] ports = new int[1];
        ports[0] = port;

        int slot = getParent().getPositionInParent();
        InterfaceModel im = (InterfaceModel) getNodeModelDelegate().getIfModels().getVt(
                                    getChassis(),
                                    slot,
                                    ports,
                                    sts,
                                    vt );

        TdmLoModel tlm = null;

        if ( im instanceof TdmLoModel )
        {
            tlm = (TdmLoModel) im;
        }
        else
        {
            if ( db.on() )
            {
                db.println( "setLoPathTrace(): Can't find the instance of TdmLoModel for " +
                        "slot = " + slot + ", port = " + port +
                        ", sts = " + sts + ", and vt = " + vt );
            }
        }

        // When no TdmLoModel was found, tlm is still null here and NoSuchInterface is thrown.
        if ( tlm == null )
        {
            throw new NoSuchInterface( "No TdmLoModel for slot = " + slot +
                    ", port = " + port + ", sts = " + sts + ", and vt = " + vt );
        }
        IPathTraceModel plm = tlm.getLoPathTraceModel();

        try
        {
            plm.setExpectedPathTrace( pathTrace );
        }
        catch ( NoSuchInterface nsie )
        {
            throw nsie;
        }
        catch ( WrongInterfaceType wite )
        {
            throw wite;
        }
        catch ( UnsupportedOperation uoe )
        {
            throw uoe;
        }
    }

    public eProtectionState getProtectionState()
    {
        try {
            eProtectionState result = (eProtectionState)protectionState.get();

            if ( db.on() )
                db.println( "getProtectionState(): " + EnumStrings.getStrings( eProtectionState.class )[result.value()] );

            return result;
        }
        catch( org.omg.CORBA.UserException ue ){
            throw doUnknown( "getProtectionState" , ue );
        }
    }

    public boolean isUnprovisionOnExtract()
    {
        try {
            boolean result = ((Boolean)unprovisionOnExtract.get()).booleanValue();

            if ( db.on() )
                db.println( "isUnprovisionedOnExtract(): " + (result ? "true" : "false") );

            return result;
        }
        catch( org.omg.CORBA.UserException ue ){
            throw doUnknown( "isUnprovisionOnExtract" , ue );
        }
    }

    public void setPortGroupState(short portGroupNum, boolean isPortClosed)
            throws UnsupportedOperation, ProvisionError
    {
        try
        {
            if ( db.on() )
                db.println("setPortGroupState() for portGroupNum=" + portGroupNum
                        + " isPortClosed=" + isPortClosed );

            // The group number and closed flag travel as one Object array, unpacked in the same
            // order by SetPortGroupState.
            setPortGroupState.set(new Object[]{new Integer(portGroupNum), new Boolean(isPortClosed)});
        }
        catch (xNotSupportedOnEquipment e)
        {
            throw new UnsupportedOperation(e);
        }
        catch (xProvisionError e)
        {
            throw new ProvisionError(e);
        }
        catch (org.omg.CORBA.UserException e)
        {
            throw doUnknown("setPortGroupState", e);
        }
    }


    public boolean isPortGroupStateClosed(short portGroupNum)
            throws UnsupportedOperation, ProvisionError
    {
        try
        {
            if ( db.on() )
                db.println("isPortGroupStateClosed() for portGroupNum=" + portGroupNum);

            return ((Boolean)isPortGroupStateClosed.get(new Integer(portGroupNum))).booleanValue();
        }
        catch (xNotSupportedOnEquipment e)
        {
            throw new UnsupportedOperation(e);
        }
        catch (xProvisionError e)
        {
            throw new ProvisionError(e);
        }
        catch (org.omg.CORBA.UserException e)
        {
            throw doUnknown("isPortGroupStateClosed", e);
        }
    }

    public boolean isValidPGElectricalCard()
    {
        return ( getEqType() ==  eEqType._E3_LINE_CARD ||
                   getEqType() ==  eEqType._DS3I_LINE_CARD ||
                   getEqType() ==  eEqType._DS3IN_LINE_CARD    );
    }

    public boolean isHdElectricalCard()
    {
        return ( getEqType() == eEqType._DS3_EC1_48_LINE_CARD ||
                 getEqType() == eEqType._DS1_E1_56_LINE_CARD    );
    }

    public boolean isOpticsCard()
    {
        return false;
    }

    public void doCommand( eModuleOp act)
            throws ProtectFailedOrMissing,
                   WorkingFailedOrMissing,
                   AlreadyLocked,
                   ProtectLocked,
                   WorkingLocked,
                   ProtectActive,
                   InvalidState,
                   DuplexLocked,
                   DuplexUnlocked,
                   ProvisionError,
                   Busy
    {
        try {
            if ( db.on() )
                db.println( "doCommand(): " + EnumStrings.getStrings( eModuleOp.class )[act.value()] + " for " + Integer.toHexString(getEntityIndex()) );

            // The module operation is sent through the protectionState handle, whose setValue runs
            // doCommand on the NE.
            protectionState.set( act );
        }
        catch( xProtectFailedOrMissing e ){
            throw new ProtectFailedOrMissing( e );
        }
        catch( xWorkingFailedOrMissing e ){
            throw new WorkingFailedOrMissing( e );
        }
        catch( xAlreadyLocked e ){
            throw new AlreadyLocked( e );
        }
        catch( xProtectLocked e ){
            throw new ProtectLocked( e );
        }
        catch( xWorkingLocked e ){
            throw new WorkingLocked( e );
        }
        catch( xProtectActive e ){
            throw new ProtectActive( e );
        }
        catch( xInvalidState e ){
            throw new InvalidState( e );
        }
        catch( xDuplexLocked e ){
            throw new DuplexLocked( e );
        }
        catch( xDuplexUnlocked e ){
            throw new DuplexUnlocked( e );
        }
        catch( xProvisionError e ){
            throw new ProvisionError( e );
        }
        catch( xBusy e ){
            throw new Busy( e );
        }
        catch( org.omg.CORBA.UserException e ){
            throw doUnknown( "doCommand" , e );
        }
    }

    protected void updateLocal()
    {
        if ( db.on() )
            db.println("updateLocal(): entry");

        // Cached values are refreshed before the superclass update, so state observed during it is
        // current.
        protectionState.update();
        unprovisionOnExtract.update();
        cardOperMode.update();

        super.updateLocal();

        if ( db.on() )
            db.println("updateLocal(): exit");
    }

    /**
     * Deletes immediately, unlike enqueueDeleteIfPersistedState, and is skipped when interface
     * models are not persisted.
     */
    protected final void deleteIfPersistedState() {
        IModelPersistenceStrategy ims = getIFPersistenceStrategy();
        // do not even try to delete persisted state if the strategy says there is
        // not persisted state.
        if( !ims.doesGetReallyPersisted( InterfaceModel.class ) ) return;
        final int persistenceId = getNodeModelDelegate().getPersistenceId();
        final short slotNum = getSlotNum();
        deleteIfPersistedState( db, ims, persistenceId, slotNum );
    }

    protected final void enqueueDeleteIfPersistedState() {
        IModelPersistenceStrategy ims = getIFPersistenceStrategy();
        // do not even try to delete persisted state if the strategy says there is
        // not persisted state.
        if( !ims.doesGetReallyPersisted( InterfaceModel.class ) ) return;
        
        // The identity is computed now rather than at deletion time, so the queued token still
        // names this slot after the model is disposed.
        final INetwideModelTypeIdentity ntmti =
            getNetwideModelTypeIdentity( getNodeModelDelegate().getPersistenceId(), getSlotNum() );
        final DeletionToken token = new DeletionToken( ntmti, ims );
        final LRUManager lruManager =
            (LRUManager) getNodeModelDelegate().getNodeAdapter().getLRUManager();
        if( null != lruManager ) {
            TimeLRUMap map = null;
            // Only the lookup of the map is done under the manager's lock; touching the token
            // happens outside it.
            synchronized( lruManager ) {
                map = lruManager.getLRU();
            }
            // Touching the token in the time-based LRU map defers the partition delete rather than
            // running it on the caller's thread.
            if( null != map ) map.touch( token );
        }
    }

    /**
     * Static so a queued deletion can run without a live ModuleModel; it needs only the debug
     * sink, strategy, node persistence id and slot.
     */
    static final void deleteIfPersistedState( final SDebug db,
        final IModelPersistenceStrategy ims, final int persistenceId, final short slotNum ) {
        final INetwideModelTypeIdentity ntmti = getNetwideModelTypeIdentity( persistenceId, slotNum );
        try {
            if( db.on() ) db.println( "about to delete all persisted state for slot: " + slotNum );
            // Deletes every persisted record in the slot's partition; a PersistenceException is
            // logged and swallowed, so a failed delete leaves stale state for the next init check.
            ims.deletePartition( ntmti );
        } catch( PersistenceException e ) {
            if( db.on() ) db.println( "DB partition delete for " + ntmti +
                " failed w/ err: " + e );
        }
    }

    /**
     * Deletion of persisted interface state is queued instead of run at once.
     */
    protected void deleteLocal()
    {
        // queue the deletion of the persisted interface state
        enqueueDeleteIfPersistedState();
    }

    public void dispose()
    {
        protectionState.dispose();
        unprovisionOnExtract.dispose();
        cardOperMode.dispose();
        // Clearing the flag lets the interfaces be built again if the module is reused.
        setInterfacesInited( false );
        super.dispose();
    }

    /**
     * Counts children per equipment type, e.g. three children of type 65 and one of 66 give {65=3,
     * 66=1}.
     */
    public HashMap getChildrenEqTypes()
    {
        HashMap result = new HashMap();
        for (Iterator itr = children.iterator(); itr.hasNext();)
        {
            EntityModel em = (EntityModel)itr.next();
            int eqType = em.getEqType();

            Integer i = new Integer( eqType );

            if ( !result.containsKey( i ) )
            {
                result.put( i, new Integer( 1 ) );
            }
            else
            {
                int count = ((Integer) result.remove( i )).intValue();

                result.put( i, new Integer( ++count ) );
            }
        }

        return result;
    }



    /**
     * Determines if the card model represents a combo card.
     *
     * @return  True if the card model represents a combo card; false if not.
     */
    public boolean isComboModule()
    {
        return false;
    }


    /**
     * Determines if the card model represents a card that has protection.
     *
     * @return  True if the card model represents a card that has protection;
     *      false if not.
     */
    public boolean isInProtectionGroup()
    {
        boolean found = false;

        // A protect module counts as protected without examining its ports.
        if ( isProtectModule() )
        {
            found = true;
        }
        else
        {
            PortModel[] pms = getPortModels();

            for ( int i = 0; !found && ( i < pms.length ); i++ )
            {
            	if( pms[i] instanceof TdmPortModel )
            		found = ((TdmPortModel)pms[i]).hasOpticalProtection(); 
            	else if ( pms[i] instanceof DwdmPortModel )
            	{
            		DwdmPortModel tempDwdm = (DwdmPortModel)pms[i];
            		// A DWDM port counts only when it has Y-cable protection and is a client port.
            		found = tempDwdm.hasYCableProtection() && tempDwdm.isClientPort();
            	}
            }
        }

        return found;
    }


    /**
     * Determines if the card model's equipment type supports SDCC.
     *
     * @return  True if the card model's equipment type supports SDCC or false
     *      if not.
     */
    public boolean isSupportingSDCC()
    {
        boolean supportsSDCC = false;
        ITermConnectionModel sdccTcm = getChassis().getSdccTermConnectionModel();

        PortModel[] portModels = getPortModels();

        for ( int i = 0; !supportsSDCC && ( i < portModels.length ); i++ )
        {
            supportsSDCC = sdccTcm.entityExistsInTerminations(portModels[i]);
        }


        return supportsSDCC;
    }


    /**
     * Determines if the card model's equipment type supports GCC.
     *
     * @return  True if the card model's equipment type supports GCC or false
     *      if not.
     */
    public boolean isSupportingGCC()
    {
        boolean supportsGCC = false;

        ITermConnectionModel gccTcm = getChassis().getGccTermConnectionModel();

        PortModel[] portModels = getPortModels();

        for ( int i = 0; !supportsGCC && ( i < portModels.length ); i++ )
        {
            supportsGCC = gccTcm.entityExistsInTerminations(portModels[i]);
        }
        return supportsGCC;
    }

    /**
     * Determines if the card model's equipment type supports LDCC.
     *
     * @return  True if the card model's equipment type supports LDCC or false
     *      if not.
     */
    public boolean isSupportingLDCC()
    {
        boolean supportsLDCC = false;
        ITermConnectionModel ldccTcm = getChassis().getLdccTermConnectionModel();
        PortModel[] portModels = getPortModels();
        for ( int i = 0; !supportsLDCC && ( i < portModels.length ); i++ )
        {
            supportsLDCC = ldccTcm.entityExistsInTerminations(portModels[i]);
        }
        return supportsLDCC;
    }
    
    /**
     * Determines if the card model is the NE timing source.
     *
     * @return  True if the card model is the NE timing source or false if not.
     */
    public boolean isTimingSource()
    {
        return isTimingSource( eRef.NE );
    }


    /**
     * Determines if the card model is the EXT_1 timing source.
     *
     * @return  True if the card model is the EXT_1 timing source or false if
     *      not.
     */
    public boolean isEXT_1TimingSource()
    {
        return isTimingSource( eRef.EXT_1 );
    }


    /**
     * Determines if the card model is the EXT_2 timing source.
     *
     * @return  True if the card model is the EXT_2 timing source or false if
     *      not.
     */
    public boolean isEXT_2TimingSource()
    {
        return isTimingSource( eRef.EXT_2 );
    }


    /**
     * Determines if the card model is the reference source (for the specified
     * reference type).
     *
     * @param eref The reference type.
     * @return  True if the card model is the requested reference source or
     *      false if not.
     */
    public boolean isTimingSource( eRef eref )
    {
        boolean result = false;

        try
        {
            sInfo[] timingRecs =
                    getChassis().getSyncModel().getRefSources( eref );

            IPortModel[] portModels = getPortModels();

            for ( int i = 0; !result && ( i < portModels.length ); i++ )
            {
                for ( int j = 0; !result && ( j < timingRecs.length ); j++ )
                {
                    // True when any port's entity index equals the line of any reference source
                    // for the given reference type.
                    result = ( portModels[i].getEntityIndex() == timingRecs[j].line );
                }
            }
        }
        catch ( NoSuchInterface nsie )
        {
            db.println( "Caught unexpected exception in isTimingSource()" );
            if ( db.on() )
                SDebug.printStackTrace( nsie );
        }

        return result;
    }


    /**
     * Determine if this card model has the supplied name.
     *
     * @param name The supplied name.
     * @return  True if this card model has the supplied name or false if not.
     */
    public boolean isCardNamed( String name )
    {
        // Throws NullPointerException when the manufacturing name is null.
        return getMfgData().name.equals( name );
    }


    /**
     * Determines if the card has circuits connected to it.
     *
     * @return  True if the card has circuits connected to it; false if not.
     */
    public boolean hasCircuits()
    {
        boolean hasCircuits = false;

        PortModel[] portModels = getPortModels();

        for ( int i = 0; !hasCircuits && ( i < portModels.length ); i++ )
        {
            hasCircuits = !portModels[i].getConnectionsList().isEmpty();
        }

        return hasCircuits;
    }

    public boolean hasOhCircuits(){
        return false;
    }

    /**
     * Determines if the card supports BLSR.
     *
     * @return  True if the card supports BLSR; false if not.
     */
    public boolean isSupportingBLSR()
    {
        boolean supportsBLSR = false;

        Set blsrElements =
                getChassis().getElementModels().getBlsrElements();
        BlsrModel[] blsrModels =
                (BlsrModel[]) blsrElements.toArray( new BlsrModel[blsrElements.size()] );

        PortModel[] portModels = getPortModels();

        for ( int i = 0; !supportsBLSR && ( i < portModels.length ); i++ )
        {
            for ( int j = 0; !supportsBLSR && ( j < blsrModels.length ); j++ )
            {
                sBlsrProvision blsrProvision = blsrModels[j].getProvision();

                int pmIndex = portModels[i].getEntityIndex();

                // A port supports BLSR when its entity index is the east, west, east protect or
                // west protect port of any BLSR on the chassis.
                supportsBLSR = ( pmIndex == blsrProvision.eastPort ||
                        pmIndex == blsrProvision.westPort ||
                        pmIndex == blsrProvision.eastProtectPort ||
                        pmIndex == blsrProvision.westProtectPort );
            }
        }

        return supportsBLSR;
    }

    public void changeEqType( int eqType ) throws ProvisionError, ResourceInUse{
        // An empty protected-port array is sent, not null.
        this.changeCardEqType( eqType, new int[]{} );
    }

    public void changeCardEqType( int newEqType , int[] protectedPorts )
      throws ProvisionError, ResourceInUse
    {
        eEqType[] protectedPorts2 = new eEqType[protectedPorts.length];
        for( int i = 0; i < protectedPorts.length; i++ ){
            // Each protected port is converted by value into an eEqType, in the same order as
            // given.
            protectedPorts2[i] = eEqType.from_int( protectedPorts[i] );
        }
        this.changeCardEqType( eEqType.from_int( newEqType ) ,
          protectedPorts2 );
    }
    /**
     * Changes the EqType of the CardModel.
     *
     * @param newType	The new EqType.
     */
    public void changeCardEqType( eEqType newType ,  eEqType[] eqTypes )
            throws ProvisionError, ResourceInUse
    {
        try
        {
            changeCardEqType.set( new Object[] { newType, eqTypes });
        }
        catch ( xInUse ex )
        {
            // The NE detail is dropped and replaced by a fixed message.
            throw new ResourceInUse( "Resources still in use." );
        }
        catch ( xProvisionError ex )
        {
            throw new ProvisionError( "New type is invalid or incompatible." );
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            throw doUnknown( "changeCardEqType", ex );
        }
    }

    /**
     * Retrieves the number of slots occupied by this particular type of card.
     *
     * @return The number of slots occupied.
     */
    public int getSlotsOccupied()
    {
        /*
         * We assume any card not having this operation to not support it and
         * therefore always occupy only 1 slot.
         */
        int occupied = 1;

        try
        {
            occupied = ((Integer)slotsOccupied.get()).intValue();

            if ( db.on() )
                db.println( "getSlotsOccupied(): " + occupied );
        }
        catch ( org.omg.CORBA.NO_IMPLEMENT ex )
        {
            if ( db.on() )
                db.println("NE doesn't support getSlotsOccupied operation");
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            throw doUnknown("getSlotsOccupied", ex);
        }

        return occupied;
    }

    public IModuleModel getModuleModel()
    {
        return this;
    }

    public InterfaceModel[] getAllInterfaceModels(){
        return node.getIfModels().getAllInterfaceModels(this);
    }

    public String toString(){
        return "Module["+super.toShortString()+", "+
          (protectionGroupModel==null?"unprot'd":"prot'n="+protectionGroupModel.toString())+
        "]";
    }

    /**
     * Gets the low order number for the given port and port group; this base
     * module has none.
     *
     * @return null.
     */
    public ILoNum getLoNumForPort(int portNum, int portGroup)
    {
      return null;
    }

    /**
     * Gets the high order number for the given port and port group; this base
     * module has none.
     *
     * @param portNum int
     * @param portGroup int
     * @return null.
     */

    public IHoNum getHoNumForPort(int portNum, int portGroup) {
      return null;
    }

    public final IPortModel getPortModelForPath(IEntityModel tpm, ILoNum l, IHoNum h){
        IPortModel rv = null;

        // Returns null when there is no entity or neither an LO nor an HO number was given.
        if( null == tpm || ( null == l && null == h ) ){
            // do nothing.
        }
        else if( tpm instanceof IPortModel && !((IPortModel)tpm).isOptical() ||
          tpm instanceof IModuleModel ){

            if( null == l ){
                rv = getPortModelForHoPath( tpm , h );
            }
            else{
                rv = getPortModelForLoPath( tpm , h , l );
            }
        }

        return rv;
    }

    /**
     * Finds the torlet port on this module for the given path.  This base
     * module has none and returns zero.
     *
     * @param id a low order id
     * @param ho a high order id
     * @return zero.
     */
    public int getPortForPath(ILoNum id, IHoNum ho){
        return 0;
    }

    protected IPortModel getPortModelForLoPath(IEntityModel tpm , IHoNum ho , ILoNum lo){
        return null;
    }

    protected IPortModel getPortModelForHoPath(IEntityModel tpm , IHoNum id){
        return null;
    }

    protected final IPortModel getPortByNumberAndType(eEqType type , int[] portNum){
        IPortModel cpm = null;

        if( null != portNum ){
            IPortModel[] tpms = (null == type) ? getPortModels(): getPortModels( type );

            for (int i = 0; i < tpms.length; i++) {

                cpm = tpms[i];

                // Returns the first port whose port-number array compares equal; when none match,
                // null is returned, not the last port tried.
                if( 0 == ComparisonUtil.compare( portNum , cpm.getPortNum() ) ){
                    return cpm;
                }

            }
            cpm = null;
        }

        return cpm;
    }

/**
 * Gets the manufacturing ports of this module.
 *
 * @return the ports that are MfgPortModels.
 */
    public List getMfgPorts()
    {
        List result = new ArrayList();
        PortModel[] portModels = getPortModels();
        for (int i = 0; i < portModels.length; i++)
        {
            if (portModels[i] instanceof MfgPortModel)
            {
                result.add(portModels[i]);
            }
        }

        if (db.on())
        {
            db.println("getMfgPorts: number of ports = " + portModels.length +
                           " number of mfg ports = " + result.size());
        }

        return result;
    }

    public PathTraceInfo[] getJ1PathTraceInfo() throws CTCUserException
    {
        InterfaceModel[] im = getPathTraceLines();

        return getJ1PathTraceInfo( im );
    }

    public List getPortsInGroup(IPortModel portModel, int portGroup){
        List rv = new ArrayList();
        rv.add( portModel );
        return rv;
    }

    /**
     * Gets the PathTraceInfo for this equipment.
     *
     * @return the PathTraceInfo
     */
    public PathTraceInfo[] getJ1PathTraceInfo( InterfaceModel[] im ) throws CTCUserException
    {
        PathTraceInfo[] result = null;

        if( supportsJ1PathTrace( im ) )
        {
            PathTraceTable table = new PathTraceTable( this, im );

            result = table.getJ1PathTraceInfo();
        }
        else
        {
            // Throws instead of returning null when J1 path trace is unsupported.
            throw new CTCUserException( "Path Trace not supported for ModuleModel with index " + getIndex() );
        }

        return result;
    }

    public long getLastInterfaceChange()
    {
        try
        {
            return ((Long)lastInterfaceChange.get()).longValue();
        }
        catch ( org.omg.CORBA.UserException ex )
        {
            throw doUnknown( "getLastInterfaceChange", ex );
        }
    }

    public long getPersistenceLastInterfaceChange(){
        IModelPersistenceStrategy ims = getIFPersistenceStrategy();
        INetwideModelTypeIdentity ntmti = getNetwideModelTypeIdentity();
        // Seeded with -1, which is returned unchanged when nothing is stored or retrieval throws,
        // so callers see -1 rather than an exception.
        long seqNum = -1;
        try{
            seqNum = ims.retrieveSequenceNum( ntmti , seqNum );   
        }catch( PersistenceException e ){}
        return seqNum;
    }

    final static INetwideModelTypeIdentity
    getNetwideModelTypeIdentity( final NodeModelDelegate nmd , final short slotNum , final int portNum ){
        return getNetwideModelTypeIdentity( nmd.getPersistenceId() , slotNum , portNum );
    }

    final static INetwideModelTypeIdentity
    getNetwideModelTypeIdentity( final int nodeId , final short slotNum ){
        // Port 0 is used for the slot-wide identity, which is the partition key for the whole
        // slot's interface state.
        return getNetwideModelTypeIdentity( nodeId , slotNum , 0 );
    }

    final static INetwideModelTypeIdentity
    getNetwideModelTypeIdentity( final int nodeId , final short slotNum , final int portNum ){
        final int modelType = getModelType( slotNum , portNum );
        return ModelIdentityFactory.instance().createNetwideModelTypeIdentity( nodeId , modelType );
    }

    protected final INetwideModelTypeIdentity getNetwideModelTypeIdentity(){
        final INetwideModelTypeIdentity rval = getNetwideModelTypeIdentity(
            getNodeModelDelegate() , getSlotNum() , 0 );
        return rval;
    }

    protected final boolean doesIfSequenceNumberMatch(){
        final INetwideModelTypeIdentity ntmti = getNetwideModelTypeIdentity();
        final long getCSeq = getLastInterfaceChange();
        final IModelPersistenceStrategy ims = getIFPersistenceStrategy();
        // Seeded with -2 so a missing record or a PersistenceException leaves a value that the
        // match test below can tell apart from any real sequence number.
        long getPSeq = -2;
        try{
            getPSeq = ims.retrieveSequenceNum( ntmti , getPSeq );
        }
        catch( PersistenceException e ){
            if( db.on() )db.println( "DB retrieve seq # for " + ntmti +
                " failed w/ err: " + e );
        }
        // A persisted sequence of -2 is the sentinel that retrieveSequenceNum returned its
        // default, meaning nothing is stored or the lookup failed; that case counts as a match so
        // no partition is deleted. Otherwise the persisted and NE sequence numbers must be equal,
        // e.g. DB 41 against NE 42 returns false.
        final boolean rval = ( ( getPSeq == -2 ) || ( getCSeq == getPSeq ) );
        if( !rval && db.on() )db.println( "DB seq #: " +
            getPSeq + " - NE seq #: " +  getCSeq );
        return rval;
    }

    protected IModelPersistenceStrategy getIFPersistenceStrategy(){
        final IModelPersistenceStrategy rvIms = getNodeModelDelegate().getModelPersistenceStrategy( InterfaceModel.class );
        return rvIms;
    }

    int getModelType(){ return getModelType( getSlotNum() , 0 ); }

    /**
     * The slot is the parent's position in its parent, narrowed to short for the identity helpers.
     */
    short getSlotNum(){ return (short)getParent().getPositionInParent();  }

    int getModelType( int portNum ){ return getModelType( getSlotNum() , portNum ); }

    static int getModelType( final short slotNum , final int portNum ){
        final int rvInt = InterfaceModelTypeUtil.createInterfaceModelType( slotNum , portNum );
        return rvInt;
    }

    public void getAllInterfacesOnCardNoReturn()
    {
        if ( !areInterfacesInited())
        {
            // populate the interface models without keeping the result
            node.getIfModels().getAllInterfaceModels(this);
        }
    }

    public void sendInitNeededNotification()
    {
        if ( db.on() )
        {
            db.println( "Notify Observers, INIT_NEEDED on slot " + getSlot() );
        }
        setChanged();
        notifyObservers( ModelUpdateType.INIT_NEEDED );
    }

    public synchronized boolean areInterfacesInited()
    {
        // A protect module reports its interfaces as initialised whatever the flag says.
        if (isProtectModule())
        {
            return true;
        }
        return interfacesInited;
    }

    public synchronized void setInterfacesInited( boolean b )
    {
        interfacesInited = b;
    }

    /**
     * Gets the torlet port models, if any, of this torlet or module.
     *
     * @return the torlet port models.
     */
    protected PortModel[] getPortModels(eEqType type){
        PortModel[] rv = null;
        if(null != type){
            java.util.List s = this.getDescendantsOfType(type);
            rv = (PortModel[]) s.toArray( new PortModel[0]);
        }else{
            // class type 7 holds the ports
            java.util.List s = this.getDescendantsOfClassType(7);
            rv = (PortModel[]) s.toArray( new PortModel[0]);
        }
        // Never returns null, so callers can loop over the result directly.
        return ( rv == null ) ? new PortModel[] {} : rv;
    }

    /**
     * Gets the LineModels, if any, of this torlet or module.
     *
     * @return the torlet line models (a.k.a 'InterfaceModel's).
     */
    public InterfaceModel[] getLineModels(){
        return getLineModels(null);
    }

    protected InterfaceModel[] getLineModels(eEqType type){

        PortModel[] tpms = getPortModels(type);

        ArrayList ll = new ArrayList();
        InterfaceModel im = null;

        for (int i = 0; i < tpms.length; i++)
        {
            im = (InterfaceModel)
                            tpms[i].getInterfaceModel();
            // Ports without an interface model are skipped, so the result can be shorter than the
            // port list.
            if (im != null)
            {
                ll.add(im);
            }
        }

        return (InterfaceModel[]) ll.toArray( new InterfaceModel[ll.size()] );
    }

    /**
     * Sums the path widths of the HO circuit parts connected to this module.
     */
    public int getBandwidthUsage(){
        int rv = 0;

        // Only HO circuit parts contribute; other connection types add nothing to the total.
        for (ConnectionModel cm : (List<ConnectionModel>) this.getConnectionsList() ){

            if( cm instanceof HoCircuitPartModel ){
                rv += ((HoCircuitPartModel)cm ).getPathWidth();
            }
        }

        return rv;
    }

    /**
     * Gets the line interfaces of this module; this base module has none.
     *
     * @return null.
     */
    public InterfaceModel[] getLineInterfaces(){

        return null;
    }

    public eCardOperMode getCardOperMode()
    {
        try {
            eCardOperMode result = (eCardOperMode)cardOperMode.get();
            return result;
        }
        catch( org.omg.CORBA.UserException ue ){
            throw doUnknown( "getCardOperMode" , ue );
        }
    }

    public void setCardOperMode( eCardOperMode mode )
            throws EMCProvisionError,
                   UnsupportedCardOperMode,
                   ResourceInUse
    {
        try {
            cardOperMode.set( mode );
        }
        catch( xProvisionError ex )
        {
            // The platform is passed so the provisioning error is read in the right platform's
            // terms.
            throw new EMCProvisionError( ex, getNodeModelDelegate().getPlatform() );
        }
        catch( xUnsupportedOperMode ex )
        {
            throw new UnsupportedCardOperMode( ex );
        }
        catch ( xInUse ex )
        {
            throw new ResourceInUse( "Resources still in use." );
        }
        catch( org.omg.CORBA.UserException ue ){
            throw doUnknown( "setCardOperMode" , ue );
        }
    }

    boolean isPortNumUnique(int subIndex){
        return true;
    }

    /**
     * Returns whether this module supports J1 path trace, as decided by
     * PathTraceUtil.
     */
    public boolean supportsJ1PathTrace( InterfaceModel[] im )
    {
        return PathTraceUtil.supportsJ1PathTrace( this );
    }


    public boolean allowsMediumTypeProvisioning(){
        return true;
    }
/**
 * Returns true for cards that support the Rx equalization feature
 * @return boolean
 */
    public boolean supportsRxEqualization(){
        return false;
    }







/**
 * Gets the torlet port models, if any, of this torlet or module.
 *
 * @return the torlet port models.
 */
    public PortModel[] getPortModels(){
        return getPortModels(null);
    }



/**
 * Gets the LineModels used for path trace, if any, of this torlet or module.
 *
 * @return the torlet line models (a.k.a 'InterfaceModel's).
 */
    public InterfaceModel[] getPathTraceLines(){
        return getLineModels();
    }

    /**
     * By default, cards don't support ALS.
     */
    public boolean supportsAls()
    {
        return false;
    }

    /**
     * By default, cards support clearing PM data.
     */
    public boolean supportsClearPM()
    {
        return true;
    }

    private class CardOperModeList extends CachedValue {

        public CardOperModeList(java.lang.String attrKey){
            super(ModuleModel.this.node,attrKey);
        }

        protected Object getValue()
                throws org.omg.CORBA.UserException
        {
                eCardOperMode[] result = getIModuleRef().getCardOperModeList();
                return result;
        }

        public Object outer(){
            return ModuleModel.this;
        }
    }

    private class CardOperMode extends CachedValue {

        public CardOperMode(java.lang.String attrKey){
            super(ModuleModel.this.node,attrKey);
        }

        protected void setValue(Object object)
                throws org.omg.CORBA.UserException
        {
                getIModuleRef().setCardOperMode( (eCardOperMode) object );
        }

        protected Object getValue()
                throws org.omg.CORBA.UserException
        {
                return getIModuleRef().getCardOperMode();
        }

        public Object outer(){
            return ModuleModel.this;
        }
    }

    private class LastInterfaceChange extends NonCachedValue {

        public LastInterfaceChange(NodeModelDelegate nodeDelegate, java.lang.String attrKey){
            super(nodeDelegate,attrKey);
        }

        protected Object getValue()
                throws org.omg.CORBA.UserException
        {
                return new Long( getIModuleRef().lastInterfaceChange() );
        }

        public Object outer(){
            return ModuleModel.this;
        }
    }

    public eCardOperMode[] getCardOperModeList()
    {
        try {
            return (eCardOperMode[])cardOperModeList.get();
        }
        catch( org.omg.CORBA.UserException ue ){
            throw doUnknown( "getCardOperModeList" , ue );
        }
    }

    public boolean supportsLoopbackAis()
    {
        return false;
    }

    /**
    * Gets whether or not a card supports AIS generation as part of its
    * lopback test.  In the case of a Torlet side loopback.  Although this
    * default follows the spec on a module-base.
    * <p>
    * @return boolean, defaults to false.
    */
    public boolean supportsTermLoopbackAis( IPortModel pm ){
        return false;
    }

    /**
    * Gets whether or not a card supports AIS generation as part of its
    * lopback test.  In the case of a Facility side loopback.  Although this
    * default follows the spec on a module-base.
    * <p>
    * @return boolean, defaults to true.
    */
    public boolean supportsFacilitiesLoopbackAis( IPortModel pm )
    {
        return true;
    }

/**
 * Gets the portGroupNumber for the supplied port and high order number.
 *
 * @param pm IPortModel
 * @param dc IHoNum
 * @throws ProvisionError
 * @throws NotSupportedOnEquipment
 * @return short
 */
    public short getPortGroupNumber(IPortModel pm,IHoNum dc)
      throws ProvisionError, NotSupportedOnEquipment
    {
      try
        {
          short sts = dc.getIdlHoNum();

          return ( (Integer) getOcnPortGroupNumber.get(
            new Object[]
            { new Integer( pm.getEntityIndex() ) ,
              new Integer( sts) } ) ).shortValue();

        }
        catch (xProvisionError ex)
        {
          throw new ProvisionError(ex);
        }
        catch (xNotSupportedOnEquipment ex)
        {
          throw new NotSupportedOnEquipment(ex);
        }
        catch (org.omg.CORBA.UserException ex)
        {
          throw doUnknown("getOcnPortGroupNumber", ex);
        }
    }

    public boolean supportsPhysicalAlarm()
    {
        int eqType = getEqType();

        return eqType == eEqType._MRC_12_LINE_CARD ||
               eqType == eEqType._OC192_XFP_LINE_CARD ||
               eqType == eEqType._ASAP_4_LINE_CARD ||
               eqType == eEqType._OC3_8_LINE_CARD ||
               eqType == eEqType._OC192_LINE_CARD;
    }

    boolean allowsPortEditing(PpmModel ppm){
        return true;
    }

/**
 * Gets the alarmable port models, if any, of this torlet or module.
 *
 * @return the torlet port models.
 */
    public PortModel[] getAlarmablePorts(){
        return getPortModels();
    }

/**
 * Gets whether or not this entity supports a crossconnect.
 *
 * @return boolean true if it does support a Xc.
 */
    boolean supportXC(){

        switch( getEqType() ){

            case eEqType._XC_CARD:
            case eEqType._XCVT_CARD:
            case eEqType._XC192_CARD:
            case eEqType._XCVXL_CARD:
            case eEqType._CXC_CARD:
            case eEqType._XCVXL25G_CARD:
            case eEqType._XCVXC_CARD:
            case eEqType._XCVXC25G_CARD:
               return true;
        }

        return false;
    }

/**
 * Gets whether or not this entity supports path auto-trace.
 */
    public boolean supportsAutoTrace()
      throws AbstractCmsNoSuchEntityException
    {
        return false;
    }

    public boolean supportsVtIppm(){
        return false;
    }

/**
 * Does the provided equipment support physical PM?
 * @return boolean
 */
    public boolean supportsPhysicalPm(){
        final IPlatform ip = getNodeModelDelegate().getPlatform();
        // On the 600 and 310CL platforms every card supports physical PM; elsewhere it depends on
        // equipment type.
        return ip.is600() || ip.is310cl() || cardSupportsPhysicalPm( getEqType() );
    }

    private boolean cardSupportsPhysicalPm( final int eqType ){
        boolean supported = false;
        switch ( eqType ){
          case eEqType._OC192_LINE_CARD:
            // Special check for OC192 LR Cards
            supported = !isOldOC192LR();
            break;
          case eEqType._OC3_8_LINE_CARD:
          case eEqType._MRC_12_LINE_CARD:
          case eEqType._OC192_XFP_LINE_CARD:
            supported = true;
            break;
          default:
            break;
        }

        return supported;
    }

    private boolean isOldOC192LR()
    {
        sMfgData_2_01 mfgData = getMfgData();

        // Null name or firmware fields count as not matching, so such a card is treated as
        // supported.
        return (mfgData.name != null &&
                mfgData.firmwareVersion != null &&
                (mfgData.name.indexOf("OC192") != -1) &&
                (mfgData.name.indexOf("LR") != -1) &&
                (mfgData.firmwareVersion.indexOf("57-4363-") != -1));
    }

/**
 * Does equipment support far-end path pm?
 * @return boolean
 */
    public boolean supportsFarEndPathPm(){
        boolean rv =false;

        switch ( getEqType() ){
            case eEqType._MRC_12_LINE_CARD:
            case eEqType._OC192_XFP_LINE_CARD:
            case eEqType._CTX_2500_CARD:
                 rv = true;
                 break;
            default:
                 break;
        }

        return rv;
    }

	public boolean isDeletable()
    {
		eEqType type = getEqTypeEnum();
		eEqState state = getState();

		// Cross-connect cards locked in duplex cannot be deleted.
		if ( (type == eEqType.XC192_CARD ||
			  type == eEqType.XC_CARD ||
			  type == eEqType.XCVT_CARD ||
			  type == eEqType.XCVXL25G_CARD ||
			  type == eEqType.XCVXL_CARD ||
			  type == eEqType.XCVXC_CARD) &&
             (getProtectionState() == eProtectionState.LOCKED_DUPLEX) )
        {
			return false;
        }
		else if (type == eEqType.TCC_CARD ||
				 type == eEqType.XTC_CARD ||
				 type == eEqType.TSC_CARD ||
				 type == eEqType.CTX_CARD ||
				 type == eEqType.FILLER_CARD ||
				 type == eEqType.UNKNOWN_CARD ||
				 state == eEqState.DELETED)
        {

			return false;
        }
		else
        {
			return true;
        }
	}

/**
 * Is card of a specific type?
 * @return boolean
 */
    public boolean isOPT_BST(){
        return getEqTypeEnum() == eEqType.OPT_BST;
    }
    public boolean isOPT_BST_E(){
        return getEqTypeEnum() == eEqType.OPT_BST_E;
    }
    public boolean isOPT_PRE(){
        return getEqTypeEnum() == eEqType.OPT_PRE;
    }
    public boolean isOPT_BST_L() {
      return getEqTypeEnum() == eEqType.OPT_BST_L;
    }
    public boolean isOPT_AMP_L() {
      return getEqTypeEnum() == eEqType.OPT_AMP_L;
    }
    public boolean isWSS32_L_CARD(){
        return getEqTypeEnum() == eEqType.WSS32_L_CARD;
    }

/**
 * Should we display sendaisv for DS1AIS column
 * @return boolean
 */
    public boolean displaySendAISVForDs1AISColumn() {
      return false;
    }


 /**
 * Should we display droping DS1 facility for
* DS1LOF defect  column
 * @return boolean
 */
    public boolean displayRaiseDs1AISForLOFColumn() {
      return false;
    }





/**
* Is the specified path industry mapped
 * @return boolean
 */
    public boolean isIndustryMapped(IHoNum ho) {
      return false;
    }

 /**
* Must the board always send AIS-V on alarm conditions
 * @return boolean
 */
    public boolean mustTheBoardAlwaysSendAISVOnDefects() {
      return false;
    }

    public boolean isPreProvisioned(){
        return getState() == eEqState.NOT_PRESENT;
    }

    /**
     * Determines if the card model is provisioned in Resilient Packet Ring
     * (RPR) mode.
     *
     * @return  True if this card model is provisioned in RPR mode; false if not.
     */
    public boolean isRPRMode()
    {
        boolean rprMode = false;

        int eqType = getEqType();

        IModuleModel modModel = getModuleModel();

        // RPR mode is checked only on L2SC modules of the listed equipment types; for any other
        // card the NE is not asked for its operating mode.
        if ( ( modModel instanceof L2scModuleModel ) &&
               (( eqType == eEqType._L2SC_100_LINE_CARD ) ||
                ( eqType == eEqType._L2SC_GIG_LINE_CARD ) ||
                ( eqType == eEqType._ML_FX_100_LINE_CARD ))
            )
        {
            eCardOperMode mod = getCardOperMode();

            if ( mod == eCardOperMode.OPER_MODE_ML_802_17_RPR )
            {
                rprMode = true;
            }
        }

        return rprMode;
    }

    /*
     * Determines if any virtual link of the node originates on this card.
     * 
     * @return True if a virtual link originates on this card; false if not.
     */
    public boolean hasPPC()
    {
        boolean hasPPC = false;
        IVirtualLinkModel[] vlm = node.getVirtualLinksManager().getVirtualLinks();
        
        for (int index = 0; index < vlm.length; index++) 
        {
        	IEntityModel origEntityModel = vlm[index].getOrigEntity();
        	
        	// Stops at the first virtual link whose origin entity belongs to this module; links
        	// with no origin are skipped.
        	if (origEntityModel != null && origEntityModel.getModuleModel() == this)
        	{
        		hasPPC = true;
        		break;
        	}
        }
        
        return hasPPC;
    }

    private class GetOcnPortGroupNumber extends NonCachedValue
    {
      public GetOcnPortGroupNumber(String key)
      {
        super(ModuleModel.this.node, key);
      }
      protected Object getValue(Object baggage)
        throws org.omg.CORBA.UserException
      {
        Object[] x = (Object[]) baggage;

        int port = ( (java.lang.Integer) x[0]).intValue();
        // The HO number arrives as an Integer and is narrowed to short for the NE call.
        short hoNum = ((java.lang.Integer) x[1]).shortValue();

        short rv = getIModuleRef().
            getOcnPortGroupNumber(port, hoNum);

        return new java.lang.Integer(rv);
      }
      public Object outer()
      {
        return ModuleModel.this;
      }
    }

    private class SlotsOccupied
      extends CachedValue
    {
       public SlotsOccupied(
         // the key for the attribute.
         //
       java.lang.String attrKey)
       {
          super(
             // the node for the card.
             //
            ModuleModel.this.node, attrKey);
       }
         protected java.lang.Object getValue()
            throws org.omg.CORBA.UserException
         {
            int result =
               (getIModuleRef()).getSlotsOccupied();
            return new java.lang.Integer(result);
         }
    } // getSlotsOccupied

    private class ProtectionState
      extends CachedValue
    {
	public ProtectionState(
	  // the key for the attribute.
	  //
	java.lang.String attrKey)
	{
	  super(
	      // the node for the card.
	      //
	     ModuleModel.this.node, attrKey);
	}
	  protected void setValue(java.lang.Object object)
	     throws org.omg.CORBA.UserException
	  {
	     (getIModuleRef()).doCommand( (eModuleOp) object);
	  }
	  protected java.lang.Object getValue()
	     throws org.omg.CORBA.UserException
	  {
	     eProtectionState result =
		(getIModuleRef()).protectionState();
	     return result;
	  }
          public Object outer(){
              return ModuleModel.this;
          }
     } // getProtectionState

    private class UnprovisionOnExtract
      extends CachedValue
    {
	public UnprovisionOnExtract(
	  // the key for the attribute.
	  //
	java.lang.String attrKey) {
	  super(
	      // the node for the card.
	      //
	     ModuleModel.this.node, attrKey);
	}
	  protected java.lang.Object getValue()
	     throws org.omg.CORBA.UserException
	  {
	     boolean result =
		(getIModuleRef()).unprovisionOnExtract();
	     return new Boolean(result);
	  }
          public Object outer(){
              return ModuleModel.this;
          }
     } // unprovisionOnExtract

    private class ChangeCardEqType
      extends NonCachedValue
    {
       public ChangeCardEqType(
         // the node for the card.
         //
         NodeModelDelegate nodeDelegate
         // the key for the attribute.
         //
       , java.lang.String attrKey
       )
       {
          super( nodeDelegate, attrKey );
       }

         protected void setValue(java.lang.Object newValue)
            throws org.omg.CORBA.UserException
         {
            Object [] input = (Object[]) newValue;

            eEqType newType = (eEqType) input[0];

            eEqType[] eqTypes = (eEqType[]) input[1];

            (getIModuleRef()).changeCardEqType( newType ,eqTypes );
         }
         public Object outer(){
             return ModuleModel.this;
         }
    } // changeCardEqType


    private class SetPortGroupState extends NonCachedValue
    {
      public SetPortGroupState(String key)
      {
        super(ModuleModel.this.node,key);
      }
      protected void setValue(Object baggage)
        throws org.omg.CORBA.UserException
      {
        Object[] x = (Object[]) baggage;

        short portGroupNum =
          ( (java.lang.Integer) x[0]).shortValue();

        boolean isPortClosed =
          ( (java.lang.Boolean) x[1]).booleanValue();

        (getIModuleRef()).setPortGroupState(portGroupNum,isPortClosed);
      }
      public Object outer()
      {
        return ModuleModel.this;
      }
    }

    private class IsPortGroupStateClosed extends NonCachedValue
    {
      public IsPortGroupStateClosed(String key)
      {
        super(ModuleModel.this.node,key);
      }
      protected Object getValue(Object baggage)
        throws org.omg.CORBA.UserException
      {
        short portGroupNum =
          ( (java.lang.Integer) baggage).shortValue();

        boolean result =
          (getIModuleRef()).isPortGroupStateClosed(portGroupNum);
        return new java.lang.Boolean(result);
      }
      public Object outer()
      {
        return ModuleModel.this;
      }
    }
}
