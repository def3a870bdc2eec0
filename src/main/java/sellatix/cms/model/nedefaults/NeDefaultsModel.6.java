package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.model.InvalidUpperBound;
import sellatix.cms.model.Model;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;

import org.omg.CORBA.UserException;

/**
 * Abstract model of node-wide defaults. Each accessor packs its key arguments into an Object[] in
 * a fixed order and passes it to the per-attribute field. Any UserException goes to doException
 * with that attribute's name and the same array. When doException returns instead of throwing, a
 * getter falls back to its initial value, usually null or false.
 */
public abstract class NeDefaultsModel extends Model {

	private DefVtThr defVtThr = null;
	private DefOtnThr defOtnThr = null;
	private DefFecThr defFecThr = null;
	private DefOpticsThr defOpticsThr = null;
    private DefOpticsAlmThr defOpticsAlmThr = null;
    private DefPhysicalPmThr defPhysicalPmThr = null;
	private DefPhysicalAlmThr defPhysicalAlmThr = null;
	private DefRaiseConditionOnEmptySlot defRaiseConditionOnEmptySlot = null;
	private DefShowLoopbackAlarmsOnPortsUndergoingMaintenance defShowLoopbackAlarmsOnPortsUndergoingMaintenance = null;
	private DefCircuitAdminState defCircuitAdminState  = null;
	
	private ClientDefaultsCachedValues clientDefaultsCachedValues  = null;

	private DefOnePlusOneBidir defOnePlusOneBidir = null;
	private DefOnePlusOneRev defOnePlusOneRev = null; 
	private DefRecoveryGuardTimer defRecoveryGuardTimer = null;
	private DefVerifyGuardTimer defVerifyGuardTimer = null;
	private DefDetectionGuardTimer defDetectionGuardTimer = null;
	private DefYCableBidir defYCableBidir = null;
	private DefYCableRev defYCableRev = null;
	private DefSplittRev defSplittRev = null;
	private DefBlsrRingRev defBlsrRingRev = null;
	private DefBlsrSpanRev defBlsrSpanRev = null;
	private DefDwdmCardConfigData defDwdmCardConfigData = null;
	private DefTermMode defTermMode = null;
	private DefFecMode defFecMode = null; 
	private DefMappingType defMappingType = null;
	private DefAisSquelchMode defAisSquelchMode = null;

	/**
	 * Carries a boolean key value together with a label, stored boxed as Boolean in the inherited
	 * value field. booleanValue unboxes it. The two-argument form uses an empty annotation.
	 */
	private class AnnotatedBoolean extends AnnotatedType {
		AnnotatedBoolean(String description, boolean value, String annotation) {
			super(description, Boolean.valueOf(value), annotation);
		}
		AnnotatedBoolean(String description, boolean value) { this(description, value, ""); }
		public boolean booleanValue() { return ((Boolean)value).booleanValue(); }
	}
	
	
	protected NodeModelDelegate nmd = null;

    public sVtThresholds getDefVtThr(eEqType VtType, eEqType EquipmentType,
            boolean NearEnd, eIntervalType Interval) throws Exception {
        sVtThresholds sVtThr = null;  
        // The key order is VtType, EquipmentType, nearEnd, Interval. The labelled boolean lets
        // error reports show which flag the value was.
        Object[] params = { VtType, EquipmentType, new AnnotatedBoolean("nearEnd", NearEnd), Interval };
        try {
            sVtThr = (sVtThresholds)defVtThr.get(params);
        } catch (UserException e) {
            doException(defVtThr.getAttributeName(), params, e);
        }
        return sVtThr;
    }
    
    //DefOtnThr
    public void setDefOtnThr(eEqType VtType, eEqType EquipmentType,
            boolean NearEnd, eIntervalType Interval, eMonitorType MonType, sOTNThresholds sOTN)
    throws Exception {
        // The thresholds value comes last, after the same five key elements getDefOtnThr uses.
        Object[] params = { VtType, EquipmentType, new AnnotatedBoolean("nearEnd", NearEnd), Interval, MonType, sOTN };
        try {
            defOtnThr.set(params);
        } catch (UserException e) {
            doException(defOtnThr.getAttributeName(), params, e);
        }
    }

    public sOTNThresholds getDefOtnThr(eEqType VtType, eEqType EquipmentType,
            boolean NearEnd, eIntervalType Interval, eMonitorType MonType) throws Exception {
        sOTNThresholds sOTN = null;
        Object[] params = { VtType, EquipmentType, new AnnotatedBoolean("nearEnd", NearEnd), Interval, MonType};
        try {
            sOTN = (sOTNThresholds)defOtnThr.get(params);
        } catch (UserException e) {
            doException(defOtnThr.getAttributeName(), params, e);
        }
        return sOTN;
    }

    //DefFECThr
    public void setDefFecThr(eEqType VtType, eEqType EquipmentType, eIntervalType Interval, eDwdmFecMode FecMode, sFECPmThresholds sFEC)
    throws Exception {
        // There is no near-end flag in the FEC key, unlike the VT and OTN keys.
        Object[] params = { VtType, EquipmentType, Interval, FecMode, sFEC };
        try {
            defFecThr.set(params);
        } catch (UserException e) {
            doException(defFecThr.getAttributeName(), params, e);
        }
    }

    public sFECPmThresholds getDefFecThr(eEqType VtType, eEqType EquipmentType, eIntervalType Interval, eDwdmFecMode FecMode) 
    throws Exception {
        sFECPmThresholds sFEC = null;
        Object[] params = { VtType, EquipmentType, Interval, FecMode };
        try {
            sFEC = (sFECPmThresholds)defFecThr.get(params);
        } catch (UserException e) {
            doException(defFecThr.getAttributeName(), params, e);
        }
        return sFEC;
    }

    //DefOpticsThr
    public void setDefOpticsThr(eEqType EquipmentType, eDwdmLineType LineType, eIntervalType Interval, sLaserThresholds sLaser)
    throws Exception {
        Object[] params = { EquipmentType, LineType, Interval, sLaser };
        try {
            defOpticsThr.set(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
    }

    public sLaserThresholds getDefOpticsThr(eEqType EquipmentType, eDwdmLineType LineType, eIntervalType Interval) throws Exception {
        sLaserThresholds sLaser = null;
        Object[] params = { EquipmentType, LineType, Interval };
        try {
            sLaser = (sLaserThresholds)defOpticsThr.get(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
        return sLaser;
    }

    //DefOpticsAlmThr
    public void setDefOpticsAlmThr(eEqType EquipmentType, eDwdmLineType LineType, sLaserThresholds sLaser)
    throws Exception {
        Object[] params = { EquipmentType, LineType, sLaser };
        try {
            defOpticsAlmThr.set(params);
        } catch (UserException e) {
            doException(defOpticsAlmThr.getAttributeName(), params, e);
        }
    }

    /**
     * Methods for EquipmentType Level 
     */
    public void setDefOpticsThr(eEqType CardType, eEqType EquipmentType, 
			eDwdmLineType LineType, eIntervalType Interval, sLaserThresholds sLaser)
    throws Exception {
        
    	// The key carries CardType before EquipmentType, so it has five elements. The four-element
    	// form goes to the same defOpticsThr field. The key length and order are what tell the
    	// card-level entry from the equipment-level one.
    	Object[] params = { CardType, EquipmentType, LineType, Interval, sLaser };
        try {
            defOpticsThr.set(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
    }
    
    public sLaserThresholds getDefOpticsThr(eEqType CardType, eEqType EquipmentType, eDwdmLineType LineType, eIntervalType Interval) throws Exception {
        sLaserThresholds sLaser = null;
        // This four-element get key has the same length as the equipment-level set key at 135. The
        // argument types differ, so the order here must match the card-level set at 172.
        Object[] params = { CardType, EquipmentType, LineType, Interval };
        try {
            sLaser = (sLaserThresholds)defOpticsThr.get(params);
        } catch (UserException e) {
            doException(defOpticsThr.getAttributeName(), params, e);
        }
        return sLaser;
    }
    
    public void setDefOpticsAlmThr(eEqType CardType, eEqType EquipmentType, eDwdmLineType LineType, sLaserThresholds sLaser)
    throws Exception {
        // A card-level alarm key of four elements. The equipment-level form at 157 uses three on
        // the same defOpticsAlmThr field.
        Object[] params = { CardType, EquipmentType, LineType, sLaser };
        try {
            defOpticsAlmThr.set(params);
        } catch (UserException e) {
            doException(defOpticsAlmThr.getAttributeName(), params, e);
        }
    }
    
    public sLaserThresholds getDefOpticsAlmThr(eEqType CardType, eEqType EquipmentType, eDwdmLineType LineType) throws Exception {
        sLaserThresholds sLaser = null;
        Object[] params = { CardType, EquipmentType, LineType };
        try {
            sLaser = (sLaserThresholds)defOpticsAlmThr.get(params);
        } catch (UserException e) {
            doException(defOpticsAlmThr.getAttributeName(), params, e);
        }
        return sLaser;
    }
    
    //=========PHYSICAL THRESHOLDS
    public void setDefPhysicalPmThresholds(
            eEqType EquipmentType, 
            eEqType CardType, 
            eIntervalType Interval, 
            sPhysicalThresholds sPhysicalPmThr)
    throws Exception {
        // EquipmentType comes before CardType here. That is the reverse of the optics card-level
        // overloads, so keep each call's order as written.
        Object[] params = { EquipmentType, CardType, Interval, sPhysicalPmThr };
        try {
            defPhysicalPmThr.set(params);
        } catch (UserException e) {
            doException(defPhysicalPmThr.getAttributeName(), params, e);
        }
    }
    
    public sPhysicalThresholds getDefPhysicalPmThresholds(
            eEqType EquipmentType, 
            eEqType CardType, 
            eIntervalType Interval)
    throws Exception {
        sPhysicalThresholds sPhysicalPmThr = null;
        Object[] params = { EquipmentType, CardType, Interval };
        try {
            sPhysicalPmThr = (sPhysicalThresholds)defPhysicalPmThr.get(params);
        } catch (UserException e) {
            doException(defPhysicalPmThr.getAttributeName(), params, e);
        }
        return sPhysicalPmThr;
    }
    
    // physical alarm thresholds
    
    public void setDefPhysicalAlmThresholds(
            eEqType EquipmentType, 
            eEqType CardType, 
            sPhysicalThresholds sPhysicalAlmThr)
    throws Exception {
        // The alarm key has no interval, unlike the PM thresholds key at 219.
        Object[] params = { EquipmentType, CardType, sPhysicalAlmThr };
        try {
            defPhysicalAlmThr.set(params);
        } catch (UserException e) {
            doException(defPhysicalAlmThr.getAttributeName(), params, e);
        }
    }
    
	/**
	 * Unlike the other getters, an unsupported operation here is not reported. It yields all-zero
	 * thresholds, so callers always get a non-null object for that case.
	 */
	public sPhysicalThresholds getDefPhysicalAlmThresholds(eEqType EquipmentType, eEqType CardType) throws Exception {
		sPhysicalThresholds sPhysicalAlmThr = null;
		Object[] params = { EquipmentType, CardType };
		try {
			sPhysicalAlmThr = (sPhysicalThresholds) defPhysicalAlmThr.get(params);
		} catch (xUnsupportedOperation e) {
			// unsupported on this node: fall back to all-zero thresholds
			sPhysicalAlmThr = new sPhysicalThresholds( 0, 0, 0, 0, 0, 0);
		}
		catch (UserException e) {
			doException(defPhysicalAlmThr.getAttributeName(), params, e);
		}

		return sPhysicalAlmThr;
	}
    
	// raiseConditionOnEmptySlot
	public boolean getRaiseConditionOnEmptySlot() throws Exception {
		try {
			// The attribute holds a Boolean with no key, so get takes no arguments and an empty
			// array is reported on error.
			return ((Boolean) defRaiseConditionOnEmptySlot.get()).booleanValue();
		} catch (UserException e) {
			doException(defRaiseConditionOnEmptySlot.getAttributeName(), new Object[] {}, e);
		}
		// Reached only when doException returns without throwing. False is then the reported
		// value.
		return false;

	}
	
	public void setRaiseConditionOnEmptySlot(boolean raiseConditionOnEmptySlot) throws Exception {
		try {
			defRaiseConditionOnEmptySlot.set(Boolean.valueOf(raiseConditionOnEmptySlot));
		} catch (UserException e) {
			doException(defRaiseConditionOnEmptySlot.getAttributeName(), new Object[] {}, e);
		}
	}
	
	// showLoopbackAlarmsOnPortsUndergoingMaintenance
	public boolean getShowLoopbackAlarmsOnPortsUndergoingMaintenance() throws Exception {
		try {
			return ((Boolean) defShowLoopbackAlarmsOnPortsUndergoingMaintenance.get()).booleanValue();
		} catch (UserException e) {
			doException(defShowLoopbackAlarmsOnPortsUndergoingMaintenance.getAttributeName(), new Object[] {}, e);
		}
		// Reached only when doException returns without throwing. False is then the reported
		// value.
		return false;
	}
	
	public void setShowLoopbackAlarmsOnPortsUndergoingMaintenance(boolean raiseConditionOnEmptySlot) throws Exception {
		try {
			// The value is stored as a plain Boolean, not an AnnotatedBoolean like the fiber
			// defaults.
			defShowLoopbackAlarmsOnPortsUndergoingMaintenance.set(Boolean.valueOf(raiseConditionOnEmptySlot));
		} catch (UserException e) {
			doException(defShowLoopbackAlarmsOnPortsUndergoingMaintenance.getAttributeName(), new Object[] {}, e);
		}
	}

	
	// defaultCircuitAdminState

	public eAdminState getDefaultCircuitAdminState() throws Exception
	{
	    try
	    {
	        return (eAdminState) defCircuitAdminState.get();
	    }
	    catch (UserException e)
	    {
	        doException(defCircuitAdminState.getAttributeName(), new Object[]{}, e);
	    }
	    // Reached only when doException returns without throwing. ADMIN_OOS_DSBLD is then the
	    // reported state.
	    return eAdminState.ADMIN_OOS_DSBLD;
	}

	public void setDefaultCircuitAdminState(eAdminState defaultCircuitAdminState) throws Exception
	{
	    try
	    {
	        defCircuitAdminState.set(defaultCircuitAdminState);
	    }
	    catch (UserException e)
	    {
	        doException(defCircuitAdminState.getAttributeName(), new Object[]{}, e);
	    }
	}
	

	// client defaults
	
	public void setClientDefault(String key, String deflt) throws Exception {
	    // The key comes first and the value second. The same array is reported on failure.
	    Object[] params = { key, deflt };
	    try {
	        clientDefaultsCachedValues.set(params);
	    } catch (UserException e) {
	        doException(clientDefaultsCachedValues.getAttributeName(), params, e);
	    }
	}
	/**
	 * NoSuchDefault is rethrown unchanged, so callers can tell a missing key from any other
	 * failure. Every other Exception, not just UserException, goes through doException. That catch
	 * must stay after the NoSuchDefault clause.
	 */
	public String getClientDefault(String key) throws NoSuchDefault, Exception {
	    String result = null;
	    try {
	        // This reads past the cache. getClientDefaultFromCache is the cached path, and
	        // clearClientDefaultsCache empties that cache.
	        result = clientDefaultsCachedValues.getNonCached(key);
        } catch (NoSuchDefault e) {
            throw e;
	    } catch (Exception e) {
	        doException(clientDefaultsCachedValues.getAttributeName(), new Object[] {key}, e);
	    }
        return result;
	}
	
	/**
	 * Cached lookup with no doException wrapping. A missing key surfaces directly as
	 * NoSuchDefault.
	 */
	public String getClientDefaultFromCache(String key) throws NoSuchDefault {
	    return clientDefaultsCachedValues.get(key);        
	}
	
	public void clearClientDefaultsCache() {
	    clientDefaultsCachedValues.clear();        
	}
	
	// Fiber Defaults
	
	//defOnePlus1Bidir
    public void setDefOnePlusOneBidir(boolean value) throws Exception {
        // The value is labelled "Revertive" for error reports. The getter reads back a plain
        // Boolean.
        Object[] params = { new AnnotatedBoolean("Revertive", value) };
        try {
            defOnePlusOneBidir.set(params);
        } catch (UserException e) {
            doException(defOnePlusOneBidir.getAttributeName(), params, e);
        }
    }
    public boolean getDefOnePlusOneBidir() throws Exception {
        boolean result = false;
        try {
            result = ((Boolean) defOnePlusOneBidir.get()).booleanValue();
        } catch (UserException e) {
            doException(defOnePlusOneBidir.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defOnePlusOneRev
    public void setDefOnePlusOneRev(sRevertiveBehavior value) throws Exception {
        Object[] params = { value };
        try {
            defOnePlusOneRev.set(params);
        } catch (UserException e) {
            doException(defOnePlusOneRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefOnePlusOneRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defOnePlusOneRev.get();
        } catch (UserException e) {
            doException(defOnePlusOneRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defRecoveryGuardTimer
    public void setDefRecoveryGuardTimer(eRecoveryGuardTimer value) throws Exception {
        Object[] params = { value };
        try {
            defRecoveryGuardTimer.set(params);
        } catch (UserException e) {
            doException(defRecoveryGuardTimer.getAttributeName(), params, e);
        }
    }
    public eRecoveryGuardTimer getDefRecoveryGuardTimer() throws Exception {
        eRecoveryGuardTimer result = null;
        try {
            result = (eRecoveryGuardTimer) defRecoveryGuardTimer.get();
        } catch (UserException e) {
            doException(defRecoveryGuardTimer.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }

    //defVerifyGuardTimer
    public void setDefVerifyGuardTimer(eVerifyGuardTimer value) throws Exception {
        Object[] params = { value };
        try {
            defVerifyGuardTimer.set(params);
        } catch (UserException e) {
            doException(defVerifyGuardTimer.getAttributeName(), params, e);
        }
    }
    public eVerifyGuardTimer getDefVerifyGuardTimer() throws Exception {
        eVerifyGuardTimer result = null;
        try {
            result = (eVerifyGuardTimer) defVerifyGuardTimer.get();
        } catch (UserException e) {
            doException(defVerifyGuardTimer.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defDetectionGuardTimer
    public void setDefDetectionGuardTimer(eDetectionGuardTimer value) throws Exception {
        Object[] params = { value };
        try {
            defDetectionGuardTimer.set(params);
        } catch (UserException e) {
            doException(defDetectionGuardTimer.getAttributeName(), params, e);
        }
    }
    public eDetectionGuardTimer getDefDetectionGuardTimer() throws Exception {
        eDetectionGuardTimer result = null;
        try {
            result = (eDetectionGuardTimer) defDetectionGuardTimer.get();
        } catch (UserException e) {
            doException(defDetectionGuardTimer.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defYCableBidir
    public void setDefYCableBidir(boolean value) throws Exception {
        // The value is labelled "Revertive" for error reports, as in setDefOnePlusOneBidir.
        Object[] params = { new AnnotatedBoolean("Revertive", value) };
        try {
            defYCableBidir.set(params);
        } catch (UserException e) {
            doException(defYCableBidir.getAttributeName(), params, e);
        }
    }
    public boolean getDefYCableBidir() throws Exception {
        boolean result = false;
        try {
            result = ((Boolean) defYCableBidir.get()).booleanValue();
        } catch (UserException e) {
            doException(defYCableBidir.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defYCableRev
    public void setDefYCableRev(sRevertiveBehavior value) throws Exception {
        Object[] params = { value };
        try {
            defYCableRev.set(params);
        } catch (UserException e) {
            doException(defYCableRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefYCableRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defYCableRev.get();
        } catch (UserException e) {
            doException(defYCableRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defSplitterBidir
    public boolean getDefSplitterBidir() throws Exception {
        // Stays false if the read fails and doException returns.
        boolean result = false;
        try {
            result = ((Boolean) defYCableBidir.get()).booleanValue();
        } catch (UserException e) {
            doException(defYCableBidir.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defSplittRev
    public void setDefSplittRev(sRevertiveBehavior value) throws Exception {
        Object[] params = { value };
        try {
            defSplittRev.set(params);
        } catch (UserException e) {
            doException(defSplittRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefSplittRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defSplittRev.get();
        } catch (UserException e) {
            doException(defSplittRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defBlsrRingRev
    public void setDefBlsrRingRev(sRevertiveBehavior value) throws Exception {
        Object[] params = { value };
        try {
            defBlsrRingRev.set(params);
        } catch (UserException e) {
            doException(defBlsrRingRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefBlsrRingRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defBlsrRingRev.get();
        } catch (UserException e) {
            doException(defBlsrRingRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
    
    //defBlsrSpanRev
    public void setDefBlsrSpanRev(sRevertiveBehavior value) throws Exception {
        Object[] params = { value };
        try {
            defBlsrSpanRev.set(params);
        } catch (UserException e) {
            doException(defBlsrSpanRev.getAttributeName(), params, e);
        }
    }
    public sRevertiveBehavior getDefBlsrSpanRev() throws Exception {
        sRevertiveBehavior result = null;
        try {
            result = (sRevertiveBehavior) defBlsrSpanRev.get();
        } catch (UserException e) {
            doException(defBlsrSpanRev.getAttributeName(), new Object[] {}, e);
        }
        return result;
    }
	
	/**
	 * Returns null if nmd fails and doException returns without throwing.
	 */
	public String getDefDescription() throws Exception {
		String description = null;
		try {
			description = nmd.getDefaultsDescription();
		} catch (Exception e) {
			// The description is held by nmd, not by an attribute field. So a fixed name stands in
			// for getAttributeName in error reports.
			doException( "DefaultsDescription", new Object[] {}, e);
		}
		return description;
	}

	public void setDefDescription(String defaultsDescription) throws Exception {
		try {
			nmd.setDefaultsDescription(defaultsDescription);
		} catch (InvalidUpperBound e) {
			// The UserException inside InvalidUpperBound is unwrapped before reporting.
			// doException then gets the same kind of exception the attribute-backed setters pass.
			doException( "DefaultsDescription", new Object[] {}, e.getUserException());
		} catch (Exception e) {
			doException( "DefaultsDescription", new Object[] {}, e);
		}

	}


	// TermMode
    public eTermMode getDefTermMode(eEqType equiTypeName) throws Exception {
        // The single-element key is the equipment type.
        Object[] params = {equiTypeName};
        eTermMode defTermModeName = null;
        try {
            defTermModeName = (eTermMode) defTermMode.get(params);
        }
        catch (UserException e) {  
            doException(defTermMode.getAttributeName() , params , e );
        }
        return defTermModeName;
    }
    
    //FecMode
    public eDwdmFecMode getDefFecMode(eEqType equipTypeName) throws Exception {
        // The single-element key is the equipment type. A null result means the read failed and
        // doException returned.
        Object[] params = {equipTypeName};
        eDwdmFecMode defFecModeName = null;
        try {
            defFecModeName = (eDwdmFecMode) defFecMode.get(params);
        }
        catch (UserException e) {  
            doException(defFecMode.getAttributeName() , params , e );
        }
        return defFecModeName;
    }
    
    //MappingType
    public eMappingType getDefMappingType(eEqType equipTypeName) throws Exception {
        Object[] params = {equipTypeName};
        eMappingType defMpTypeName = null;
        try {
            defMpTypeName = (eMappingType) defMappingType.get(params);
        }
        catch (UserException e) {  
            doException(defMappingType.getAttributeName() , params , e );
        }
        return defMpTypeName;
    }
    
	public void setDefMappingType(eEqType equipTypeName, eMappingType defMappingTypeName) throws Exception {
		// The equipment type comes first, then the mapping type to store for it.
		Object[] params = { equipTypeName, defMappingTypeName };
		try {
		    this.defMappingType.set(params);
		} catch (UserException e) {
		    doException(defMappingType.getAttributeName() , params , e );
		}
	}

	//AisSquelchMode
	public eAisSquelchMode getDefAisSquelchMode(eEqType equipTypeName) throws Exception {
		// The single-element key is the equipment type. The value is written together with term
		// mode through setDefDwdmCardConfig.
		Object[] params = { equipTypeName };
		eAisSquelchMode defAisSquelchModeName = null;
		try {
			defAisSquelchModeName = (eAisSquelchMode) defAisSquelchMode.get(params);
		} catch (UserException e) {
			doException(defAisSquelchMode.getAttributeName(), params, e);
		}
		return defAisSquelchModeName;
	}

	/**
	 * Term mode and squelch mode are set in one call, so they are checked against each other as a
	 * unit.
	 */
	public void setDefDwdmCardConfig(eEqType equipType, eTermMode termMode, eAisSquelchMode squelchMode) throws Exception {
		Object[] params = { equipType, termMode, squelchMode };
		try {
			defDwdmCardConfigData.set(params);
		} catch (xConfigError e) {
			// A config error here means the squelch mode clashes with the term mode. It is
			// reported with that extra text. This clause must stay ahead of the general
			// UserException clause.
			doException(defDwdmCardConfigData.getAttributeName(), params, e,
					"Squelch Mode inconsistent with Term Mode");
		} catch (UserException e) {
			doException(defDwdmCardConfigData.getAttributeName(), params, e);
		}
	}

}
