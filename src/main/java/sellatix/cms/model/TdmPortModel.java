package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.SonetMedia.eStm1eMode;
import sellatix.cms.idl.SonetTopology.eBlsrProtectionOp;
import sellatix.cms.idl.SonetTopology.eProtectionOp;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.sInfo;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.Map;

/**
 * TdmPortModel provides the <i>model</i> for a TDM port.
 *
 */
public class TdmPortModel extends PortModel  implements ITdmPortModel {

        public TdmPortModel(NodeModelDelegate node, Entity entity, int index,
                        eEqType equipType, eClass equipClass, int typeIndex) {
                // The debug channel is looked up by this class.
                super( node, entity, index, equipType, equipClass, typeIndex, node.getChildDebug( TdmPortModel.class ) );

                // Stores the index passed in on this instance as well as handing it to the
                // superclass constructor.
                this.index = index;
        }

        public void init() {
                super.init();
        }
        // ----------------------------------------------------------------------
        //                          Public Methods
        // ----------------------------------------------------------------------
        /**
     * Tells whether this TDM port is optical. Equipment type 31 is
     * electrical; type 114 is optical only when its line is in STM mode.
     */
        public boolean isOptical() {
                boolean isOptical = false;

                try {

                        // An equipment type other than 31 or 114 counts as optical without looking
                        // at the line at all.
                        int eqType =  getEqType();
                        // The line model is only consulted for type 114, so for other types a
                        // missing interface cannot make this false.
                        isOptical = eqType != eEqType._EC1_PORT
                                && ( eqType != eEqType._STM1E_PORT || getTdmLineModel().getStm1eMode() == eStm1eMode.STM_MODE );
                } catch (NoSuchInterface nsi) {
                        db.println("Caught NoSuchInterface in isOptical!");
                        if( db.on() ) SDebug.printStackTrace( nsi );
                } catch( WrongInterfaceType wit ) {
                        db.println("Caught WrongInterfaceType in isOptical!");
                        if( db.on() ) SDebug.printStackTrace( wit );
                }

                return isOptical;
        }
    
        public int getPortSize() {
                // Maps the equipment type to a port size; for example type 29 gives 12 and type 61
                // gives 192.
                int rate = getEqType();
                
            switch( rate ) {
                case eEqType._OC3_PORT:
                        return 3;
                case eEqType._OC12_PORT:
                        return 12;
                case eEqType._OC48_PORT:
                        return 48;
                case eEqType._OC192_PORT:
                        return 192;
                default:
                    // Any other equipment type, including the optical and electrical types tested
                    // in isOptical, is rejected here.
                    throw new IllegalStateException( "Unknown port type - " + rate );
            }

        }

    /**
     * Returns an indication whether this TDM port is optical and belongs
     * to a protection element.
     */
    public boolean hasOpticalProtection() {
        boolean hasIt = false;
        try { 
            if (isOptical()) {
                // An element model type of 0 means the line belongs to no protection element.
                int entityIndex = getTdmLineModel().getElementModel().getType();
                hasIt = (entityIndex != 0);
            }
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }

        return hasIt;
    }
    
        /**
     * Determines whether TdmLine is in a OnePlusOne group.
     */
    public boolean hasOnePlusOneProtection() {
        boolean hasIt = false;
        try { 
            hasIt = getTdmLineModel().getElementModel() instanceof OnePlusOneModel;
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }

        return hasIt;
    }

        /**
     * Gets the TdmLineModel that is under this TdmPortModel.
     */
        public TdmLineModel getTdmLineModel() {
                return (TdmLineModel)getInterfaceModel();
        }

	/**
	 * Gets the TdmLineModel under this port as an ITdmLineModel.
	 */
	public ITdmLineModel getITdmLineModel() {

		return getTdmLineModel();
	}

    /**
     * Returns a Blsr Provision object for this port's blsr.
     * Returns null if not a BlsrModel.
     */
    public IBlsrProvision getBlsrProvision()
    {
        ElementModel em;
        try { 
            em = getTdmLineModel().getElementModel();
            // Only a BLSR element has a provision; any other element type gives null, as does a
            // missing element.
            if (!(em instanceof BlsrModel)) return null;

            return BlsrProvisionFactory.getIBlsrProvision( ((BlsrModel)em).getProvision() );

        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }
        return null;
    }

    /*
     * Returns true if this port has UPSR selector, and part of it.
     */
    public boolean isUpsrSelectorPresent() { return isUpsrSelectorPresent( false ); }

    /*
     * Returns true if this port has UPSR selector, and part of a local cross connect.
     */
    public boolean isUpsrSelectorPresent( boolean local ) {

        // The map is expected to hold both an "ho" and an "lo" array; a missing key passes null,
        // and the loop over it would throw.
        Map cms = getTdmLineModel().getUpsrConnectionModels();
        HoConnectionModel[] hocms = (HoConnectionModel[]) cms.get( "ho" );
        LoConnectionModel[] locms = (LoConnectionModel[]) cms.get( "lo" );

        // HO connections are checked first, so LO connections are only scanned when no HO path
        // touches this port.
        return isPathSelectorForHoConnectionModelPresent( hocms, local )
            || isPathSelectorForLoConnectionModelPresent( locms, local );
    }

    /**
     * Accepts only the connection types 2 through 7 except 1; any other type breaks the
     * precondition of the path selector checks.
     */
    private static boolean isConnectionValid( int connType ) {
        return    connType == 4
               || connType == 2
               || connType == 5
               || connType == 7
               || connType == 6
               || connType == 3;
    }

    private boolean isPathSelectorForHoConnectionModelPresent( HoConnectionModel[] hocms, boolean local ) {
        Object containUpsrPoint = null, correctEndpoint = null;
        int connType = 0;
        
        for( int i = 0;  i < hocms.length;  ++i ) {
            // With local set, only connections whose DRI node type is 0 are checked; without it
            // every connection is checked.
            if( ! local || ( local && hocms[i].getDriNodeType() == 0 ) ) {
                connType = hocms[i].getConnectionType();
    
                if( ! isConnectionValid( connType ) ) {
                    throw new IllegalArgumentException(
                        "The precondition for this method has been violated\n"
                      + "if TdmLineModel." 
                      + "private static boolean isConnectionModelUpsr(ConnectionModel cm)\n"
                      + "has been modified then this method may require modification as well" );
                }
                IHoPathDefModel[] paths = hocms[i].getPaths();
                // Every valid connection is assumed to carry at least two paths; fewer would throw
                // an index exception.
                IHoPathDefModel workingPath = paths[0];
                IHoPathDefModel altPath = paths[1];
                // connection type 3 carries four paths
                if( connType != 3 ) {
                    // The port has a selector when either path's pool entity index matches this
                    // port's entity index.
                    if( ( workingPath.getPool().getEntityIndex() == getEntityIndex() )
                            || ( altPath.getPool().getEntityIndex() == getEntityIndex() ) ) return true;
                } else {
                    IHoPathDefModel altWorkingPath = paths[2];
                    IHoPathDefModel altProtectionPath = paths[3];
                    if( ( workingPath.getPool().getEntityIndex() == getEntityIndex() )
                            || ( altPath.getPool().getEntityIndex() == getEntityIndex() )
                            || ( altWorkingPath.getPool().getEntityIndex() == getEntityIndex() )
                            || ( altProtectionPath.getPool().getEntityIndex() == getEntityIndex() ) ) return true;
                }
            }
        }
        return false;
    }

    private boolean isPathSelectorForLoConnectionModelPresent( LoConnectionModel[] locms, boolean local ) {
        Object containUpsrPoint = null, correctEndpoint = null;
        int connType = 0;
        
        // Same scan as the HO version, except each path's pool is reached through its LO ADIT's HO
        // path.
        for( int i = 0;  i < locms.length;  ++i ) {
            if( ! local || ( local && locms[i].getDriNodeType() == 0 ) ) {
                connType = locms[i].getConnectionType();

                if( ! isConnectionValid( connType ) ) {
                    throw new IllegalArgumentException(
                        "The precondition for this method has been violated\n"
                      + "if SonetLineModel." 
                      + "private static boolean isConnectionModelUpsr(ConnectionModel cm)\n"
                      + "has been modified then this method may require modification as well" );
                }
                ILoDefModel[] paths = locms[i].getPaths();
                ILoDefModel workingPath = paths[0];
                ILoDefModel altPath = paths[1];
                // Type 3 carries four paths here too, so all four are compared.
                if( connType != 3 ) {
                    if( ( workingPath.getLoAdit().getHo().getPool().getEntityIndex() == getEntityIndex() )
                            || ( altPath.getLoAdit().getHo().getPool().getEntityIndex() == getEntityIndex() ) ) return true;
                } else {
                    ILoDefModel altWorkingPath = paths[2];
                    ILoDefModel altProtectionPath = paths[3];
                    if( ( workingPath.getLoAdit().getHo().getPool().getEntityIndex() == getEntityIndex() )
                            || ( altPath.getLoAdit().getHo().getPool().getEntityIndex() == getEntityIndex() )
                            || ( altWorkingPath.getLoAdit().getHo().getPool().getEntityIndex() == getEntityIndex() )
                            || ( altProtectionPath.getLoAdit().getHo().getPool().getEntityIndex() == getEntityIndex() ) ) return true;
                }
            }
        }
        return false;
    }

    public boolean isBlsrClear( int blsrEntityIndex ) {
        ElementModel em;

		try {
			em = getTdmLineModel().getElementModel();

			if (!(em instanceof BlsrModel)) return false;

			BlsrModel blsrModel = (BlsrModel)em;
			eBlsrProtectionOp op = eBlsrProtectionOp.BLSR_CMD_CLEAR;

			// The given index is matched against the east span first, then the west; an index
			// matching neither counts as not clear.
			if (blsrEntityIndex == blsrModel.getEastEntityIndex()) {
				op = blsrModel.getEastProtectionOp().kOp;
			} else if (blsrEntityIndex == blsrModel.getWestEntityIndex()) {
				op = blsrModel.getWestProtectionOp().kOp;
			} else {
				db.println("Unknown entity");
				return false;
			}
			// Both a plain clear and an APS clear count as clear.
			return ((op == eBlsrProtectionOp.BLSR_CMD_CLEAR)
            || (op == eBlsrProtectionOp.BLSR_CMD_APS_CLEAR));
		} catch (AbstractCmsNoSuchElementException ce) {
			if (db.on()) SDebug.printStackTrace(ce);
		}
	    // Reached only when the element model is missing.
	    return false;
	}

	/**
	 * Always returns -1: no entity of this port is switched by CMS protect 4F BLSR switches.
	 */
	public int get4FBlsrProtectEntityIndex(int workingEntityIndex) { return -1; }

    /**
     * Returns true if this port has either local SDCC or LDCC termination
     * locally configured.
     * <br>Note that if the above are provisioned, but only terminated on the
     * other side, this method may return false.
     */
    public boolean isSonetDccTermination() {
        return (isSdccTermination() || isLdccTermination());
    }

	/**
	 * Returns true if this port has local SDCC termination configured.
	 * <p> Note that if provisioned,
	 * but only terminated on the other side, this method will return false.
	 */
	public boolean isSdccTermination() {
		IOhConnectionModels ohCMS = getChassis().getOhConnectionModels();
		// The entityIndex field inherited from the parent is used as the channel key, not
		// getIndex().
		return (ohCMS.isChannelInUse(entityIndex, 
			OhChannelType.SDCC_OBJ));
	}

	/**
	 * Returns true if this port has local LDCC termination configured.
	 * <p> Note that if provisioned,
	 * but only terminated on the other side, this method will return false.
	 */
	public boolean isLdccTermination() {
		IOhConnectionModels ohCMS = getChassis().getOhConnectionModels();
		return (ohCMS.isChannelInUse(entityIndex, 
			OhChannelType.LDCC_OBJ));
	}

    /**
     * Returns true if this port has any OH channels in use locally.
     */
    public boolean hasOhChannel() {

        IOhConnectionModels ohCMS = getChassis().getOhConnectionModels();
        // Stops at the first channel type in use; with no channel types registered the port has no
        // OH channel.
        Iterator<?> it = OhChannelType.getAllOhChannelTypes().iterator();
        for (; it.hasNext();) {
            OhChannelType o = (OhChannelType) it.next();
            if (ohCMS.isChannelInUse(entityIndex, o)) return true;
        }
        return false;
    }

	/**
	 * Returns true if local or express orderwire circuits are set up at this port.
	 */
    public boolean isOrderwireOn() {
        return (isLocalOrderwireOn() || isExpressOrderwireOn());
    }

    /**
     * Returns true if a local order wire circuit is set up at this port
     */
    public boolean isLocalOrderwireOn() {
        IOhConnectionModels ohCMS = (IOhConnectionModels) getChassis().getOhConnectionModels();
        return (ohCMS.isChannelInUse(entityIndex, OhChannelType.LOW_OBJ));
    }
    /**
     * Returns true if an express order wire circuit is set up at this port
     */
    public boolean isExpressOrderwireOn() {
        IOhConnectionModels ohCMS = (IOhConnectionModels) getChassis().getOhConnectionModels();
        return (ohCMS.isChannelInUse(entityIndex, OhChannelType.EOW_OBJ));
    }

    /**
     * (1+1) implementation.
     * Returns true if this port has 1+1 protection and its line is
     * currently active.
     */
    public boolean isOnePlusOnePortActive()
        throws NoSuchInterface, WrongInterfaceType {
        boolean active = false;
        try { 
            // The line model is fetched twice; the second call gives the activity of the same
            // line.
            if (getTdmLineModel().getElementModel() instanceof OnePlusOneModel) {
                active = getTdmLineModel().isCurrentlyActive();
            }
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }

        return active;
    }

    /**
     * (1+1) implementation.
     * This is a convenience method for retrieving the working entity index
     * of the (1+1) group of which this port is a part.
     */
    public int getOnePlusOneWorkingEntityIndex() {
        try { 
            ElementModel em = getTdmLineModel().getElementModel();
            // -1 signals that the port is not in a 1+1 group or that its element is missing.
            if (!(em instanceof OnePlusOneModel) )return -1;
            return ((OnePlusOneModel)em).getMainEntityIndex();
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }
        return -1;
    }

    /**
     * (1+1) implementation.
     * This is a convenience method for retrieving the protection entity index
     * of the (1+1) group of which this port is a part.
     */
    public int getOnePlusOneProtectEntityIndex() {
        try { 
            ElementModel em = getTdmLineModel().getElementModel();
            if (!(em instanceof OnePlusOneModel) )return -1;
            return ((OnePlusOneModel)em).getProtectEntityIndex();
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }
        return -1; 
    }

    /**
     * (1+1) implementation.
     * Sets a force-to-working operation on the (1+1) Group.
     */
    public void setOnePlusOneForceSwitchToWorking()
        throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError {
        try { 
            ElementModel em = getTdmLineModel().getElementModel();
            // A port outside a 1+1 group leaves the request unchanged and raises nothing.
            if (em instanceof OnePlusOneModel) {
                ((OnePlusOneModel)em).setProtectionOp(
                    eProtectionOp.FORCE_SWITCH_TO_WORKING );
            }
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }
    }

    /**
     * (1+1) implementation.
     * Sets a force-to-protection operation on the (1+1) Group.
     */
    public void setOnePlusOneForceSwitchToProtect()
        throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError {
        try { 
            ElementModel em = getTdmLineModel().getElementModel();
            if (em instanceof OnePlusOneModel) {
                ((OnePlusOneModel)em).setProtectionOp( 
                    eProtectionOp.FORCE_SWITCH_TO_PROTECT );
            }
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }
    }

    /**
     * (1+1) implementation.
     * Cancels a force-protection operation on the (1+1) Group.
     */
    public void setOnePlusOneClear() throws InvalidProtectionOp, InternalCommError {

        try { 
            ElementModel em = getTdmLineModel().getElementModel();
            if (em instanceof OnePlusOneModel) {
                ((OnePlusOneModel)em).setProtectionOp( eProtectionOp.CLEAR );
            }
        } catch(ForceToPrimaryNotAllowed fpnae) {
            if (db.on()) db.println(fpnae.getMessage());
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }
    }

    /**
     * (1+1) implementation.
     * Answers a query whether this path is clear of any protection operations.
     */
    public boolean isOnePlusOneClear() {
        try { 
            ElementModel em = getTdmLineModel().getElementModel();
            if (!(em instanceof OnePlusOneModel)) return false;

            eProtectionOp pop = ((OnePlusOneModel)em).getProtectionOp();
            // Both CLEAR and APS_CLEAR count as clear; a port outside a 1+1 group is never clear.
            return (pop == eProtectionOp.CLEAR || pop == eProtectionOp.APS_CLEAR);
        } catch(AbstractCmsNoSuchElementException ce) {
            if (db.on()) SDebug.printStackTrace(ce);
        }
        return false;
    }

    /**
     * Returns the <i>model</i> for the element containing this port's
     * TDM line.
     */
    public IElementModel getElementModel() throws AbstractCmsNoSuchElementException {
        return getTdmLineModel().getElementModel();
    }

    /**
     * Returns whether a TdmPort is actively selected (lower layers active).
     */
    public boolean isPortActive() throws NoSuchInterface, WrongInterfaceType {
	return getTdmLineModel().isCurrentlyActive();
    }
    public boolean isPortIS() throws NoSuchInterface {
        // Admin state is not handled at this level; these three calls always throw.
        throw new NoSuchInterface( new xNoSuchInterface() );
    }
    public void setPortOOS() throws NoSuchInterface {
        throw new NoSuchInterface( new xNoSuchInterface() );
    }
    public void setPortIS() throws NoSuchInterface {
        throw new NoSuchInterface( new xNoSuchInterface() );
    }
        public String toString() {
                return "Tdm" + super.toString();
        }
        
        public boolean isInLoopback() {
            // The null check below comes after the call on tdm, so a null line is caught by the
            // handler and reads as no loopback.
            TdmLineModel tdm = getTdmLineModel();
            int loopback = 0;
            try {
                loopback = tdm.getLoopbackAsInt();
            } catch(Exception e) {
                // loopback state unavailable; treated as no loopback
            }
            
            return tdm!=null && loopback != 0;
        }

	public boolean isTimingSource() {
		boolean isTimingSource = false;
		
        SynchronizationModel syncModel = getChassis().getSyncModel();
		try {
		    sInfo[] sources = syncModel.getRefSources( eRef.NE );
		    int entityIndex = getIndex();
	        // When this port is itself the working port, its index is blanked to -1 so only the
	        // port's own line is matched.
	        int primaryIndex = getOnePlusOneWorkingEntityIndex();
	        if ( primaryIndex == entityIndex ) {
		        primaryIndex = ( -1 );
	        }
	        // Stops at the first reference whose line matches this port, or the working port of
	        // its 1+1 group.
	        for ( int i = 0; !isTimingSource && i < sources.length; ++i ) {
		        if( sources[i].line == entityIndex ) {
				    isTimingSource = true;
			    } 
			    else if ( primaryIndex > 0 ) {
				    if ( sources[i].line == primaryIndex ) {
					    isTimingSource = true;
				    }
			    }
            }
		} catch( NoSuchInterface nsi ) {
		    db.println("Caught unexpected exception in isTimingSource");
			if( db.on() ) SDebug.printStackTrace( nsi );
        }
		if( db.on() ) {
            db.info( Integer.toHexString( getIndex() ) + " isTimingSource is " + isTimingSource );
        }

		return isTimingSource;
	}
	
	
	/**
	 * A protect port is prohibitive when its working port carries OH channels or is a timing
	 * source; a port protected by any other optical element always is.
	 */
	private boolean inProhibitiveOpticalProtectionGroup() {
	
		boolean result = false;
		
		if( hasOnePlusOneProtection() ) {
			int index = getOnePlusOneWorkingEntityIndex();
			// The working port itself is never prohibitive through this branch.
			if( index != getIndex() ) {
                IEntityModel entModel;
				try {
				    entModel = getChassis().getEntityTableModel().getEntityModelByIndex(index);
					result = entModel instanceof TdmPortModel;
                    if (result ) {
						TdmPortModel primary;
						primary = (TdmPortModel) entModel;
					    result = primary.hasOhChannel() || primary.isTimingSource();
                    } 
	            } catch( AbstractCmsNoSuchEntityException bnse ) {
	                // A missing working entity is logged and the port is treated as not
	                // prohibitive.
	                db.severe( bnse.toString() );
	            }
			}
		}
		
		else if ( hasOpticalProtection() ) {
			result = true;
		}

        return result;
	}	
  
	
	public boolean maybeSetAdminState(int state, int result, int size) throws NoSuchInterface, LoopbackActive, UnsupportedOperation, SyncProvError, InvalidState {
				
		db.info("TdmPortModel" + this + ".maybeSetAdminState(): targetState:" + state + ", policy:" + result + ", circuitSize:" + size );
	
		boolean set = false;
		boolean si = true;		
		
		int adminState = getAdminState();
		// Checks apply only when the current state is not 1, the target is not 0 and the state
		// would change; otherwise the request goes straight to the superclass.
		if( adminState != 1 && state != 0 && adminState != state ) {
							
			// Ports carrying OH channels or in a prohibitive protection group are never changed.
			si = !hasOhChannel() && !inProhibitiveOpticalProtectionGroup();
			
			// a DCC-terminating port is left alone unless the override policy is 1
			if(si && state == 1 && result != 1 && isSonetDccTermination()) {
				db.fine("Skipping SonetDccTermination");
				si = false;
			} 
						
		}
		if (si) {
			set = super.maybeSetAdminState(state, result, size);
		} else {
			db.info("Skipping because TDM level services provided by port");
		}
		
			
		return set;
	}

}
