/*
 * Models one optical line interface by forwarding reads and writes to the remote General optics
 * reference held in ifReference, always passing the interface index from getIndex(). The
 * constructor builds one small inner helper per remote attribute, and each helper's getValue or
 * setValue makes exactly one remote call. The public methods call get or set on those helpers,
 * turn the IDL exceptions (xNoSuchInterface, xWrongInterfaceType, xInternalCommError,
 * xConfigError, xFeatureUnsupported, xProvisioningError) into the model's own exception types, and
 * send any other UserException through doUnknown. The CachedValue helpers are refreshed together
 * in updateLocal and released together in dispose. Many accessors first test a bit of the features
 * mask from the general attributes and refuse the call when that bit is clear.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.If.eIfType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Optics.General;
import sellatix.cms.idl.Optics.eLaserStatus;
import sellatix.cms.idl.Optics.eOSRIStatus;
import sellatix.cms.idl.Optics.eOpticalPortType;
import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.Optics.eSwitchablePortState;
import sellatix.cms.idl.Optics.eVOAControlMode;
import sellatix.cms.idl.Optics.sActualOpticsAttributes;
import sellatix.cms.idl.Optics.sAlarmThresholds;
import sellatix.cms.idl.Optics.sGeneralOpticsAttributes;
import sellatix.cms.idl.Optics.sOpticsAlmThresholds;
import sellatix.cms.idl.Optics.sOpticsPmStats;
import sellatix.cms.idl.Optics.sOpticsTCAThresholds;
import sellatix.cms.idl.Optics.sValThresholds;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.Optics.xProvisioningError;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
 * Abstract base for optical line port models, combining the InterfaceModel plumbing with the
 * optics and admin-line accessors declared by IOpticsModel and IAdminLineAccess.
 */
public abstract class AbstractOpticsLineModel extends InterfaceModel implements IOpticsModel, IAdminLineAccess 
{
	/**
	 * Cached alarm thresholds for power, VOA and gain, read by all the getOpticsAlm* getters and
	 * written by setOpticsAlmThresholds.
	 */
	protected AlmThresholds almTh;
	/**
	 * TCA thresholds are kept in two separate helpers, one for the 15-minute interval and one for
	 * every other interval; the public TCA methods choose between them by comparing the interval
	 * argument.
	 */
	protected TCAThresholds tcaTh15Min;
	protected TCAThresholds tcaThDay;
	/**
	 * Remote optics reference that every inner helper calls; it is assigned once in the
	 * constructor from the aDummy argument and never reassigned in this class.
	 */
	protected General ifReference;
	/**
	 * Non-cached PM statistics helper; a read takes an interval and an instance number, and a
	 * write clears the statistics for one interval.
	 */
	private OpticsStats opticsStats;
	private ActualOpticsAttributes actualOpticsAttr;
	private Directionality dir;
	/**
	 * Cached general optics attributes; most getters in this class, getFeatures included, read
	 * their value from this one record.
	 */
	private GeneralAttributes genAttr;
	private VOAAttenuation voaAtt;
	private VOAPower voaPower;
	private LaserStatus laserStatus;
	private ManualRestart manualRestart;
	private OSRI osri;
	/**
	 * Built lazily on the first getParserName call and reused for every later call.
	 */
	private IParserIfName parserIfName;
	private CalibratedPower calPower;
	private AddPTPortState addptPortStatus;
	private AddPTPowerThreshold addptTh;
	
	/**
	 * Stores the remote reference and then creates every helper, each with the node delegate and a
	 * display name. The helpers are inner classes that read ifReference at call time, so they only
	 * need to exist before the first get or set.
	 */
	public AbstractOpticsLineModel(NodeModelDelegate nm, int ifIndex, sInterface info,
								   General aDummy, SDebug aDebugHook)
	{
		super(nm, ifIndex, info, aDebugHook);
		ifReference = aDummy;
		tcaTh15Min = new TCAThresholds("TCAThresholds15Min", nm);
		tcaThDay = new TCAThresholds("TCAThresholdsDay", nm);
		almTh = new AlmThresholds("AlarmThresholds", nm);
		opticsStats = new OpticsStats("opticsStats", nm);
		actualOpticsAttr = new ActualOpticsAttributes("ActualOpticsAttributes", nm);
		dir = new Directionality(nm, "Directionality");
		genAttr = new GeneralAttributes(nm, "GeneralAttributes");
		voaAtt = new VOAAttenuation(nm, "VOAAttenuation");
		voaPower = new VOAPower(nm, "VOAPower");
		laserStatus = new LaserStatus(nm, "LaserStatus");
		manualRestart = new ManualRestart(nm, "ManualRestart");
		osri = new OSRI(nm, "OSRI");

		// The calibrated-power helper is registered under the name "PowerReference"; the remote
		// call it makes is setPowerCalibration.
		calPower = new CalibratedPower(nm, "PowerReference");
		addptPortStatus = new AddPTPortState(nm, "AddPtPortState");
		addptTh = new AddPTPowerThreshold("AddPTPowerThreshold", nm);
	}
	
	/**
	 * Only delegates to the base class; the helpers themselves are released in dispose.
	 */
	public void destroy() 
	{
		super.destroy();
	}
	
	/**
	 * Releases the CachedValue helpers before calling the base dispose. The non-cached helpers
	 * (stats, actual attributes, VOA, OSRI, restart, direction, calibrated power) are not disposed
	 * here.
	 */
	public void dispose() 
	{
		genAttr.dispose();
		laserStatus.dispose();
		addptPortStatus.dispose();
		almTh.dispose();
		tcaTh15Min.dispose();
		tcaThDay.dispose();
		addptTh.dispose();
		super.dispose();
	}

	/**
	 * Refreshes each cached helper and then lets the base class update itself; the timestamp is
	 * used only by the base call.
	 */
	protected void updateLocal(long now) 
	{
		genAttr.update();
		laserStatus.update();
		addptPortStatus.update();
		almTh.update();
		tcaTh15Min.update();
		tcaThDay.update();
		addptTh.update();
		super.updateLocal(now);
	}
	
	/**
	 * Converts the extra information of a provisioning error into ProvisionExceptionData. The
	 * union discriminator is always copied, while lowValue and hiValue are set only in the range
	 * case and otherwise keep whatever the new object starts with.
	 */
	protected ProvisionExceptionData getProvisioningExceptionInfo(
		xProvisioningError e) 
	{
		ProvisionExceptionData d = new ProvisionExceptionData();
		d.discriminator = e.errorExtraInfo.discriminator().value();
		// discriminator 3 carries a value range
		if (d.discriminator == 3) 
		{
			// The range accessor of the union is called only inside this branch, so other
			// discriminator kinds never reach it.
			d.lowValue = e.errorExtraInfo.range().lowValue;
			d.hiValue = e.errorExtraInfo.range().hiValue;
		}
		return d;
	}

    /**
     * Port number and port name come from the base interface record returned by getInfo(), not
     * from the optics attributes.
     */
    public int getPortNumber() throws NoSuchInterface 
    {
        return getInfo().portNumber;
    }

    public String getPortName() throws NoSuchInterface 
    {
        return getInfo().descr;
    }

    /**
     * Reads the direction from the general attributes held by genAttr, while setRingDirection
     * writes through the separate Directionality helper. A new direction therefore shows up here
     * only once genAttr holds attributes that carry it.
     */
    public eRingDirection getRingDirection()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError 
    {
		try 
		{
			return ((sGeneralOpticsAttributes) genAttr.get()).directionality;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getRingDirection", e);
		}
    }

    /**
     * Same source and exception mapping as getRingDirection, but returns the enum's integer value
     * instead of the enum.
     */
    public int getOptDirection()
        throws NoSuchInterface, WrongInterfaceType, InternalCommError 
    {
		try 
		{
			return ((sGeneralOpticsAttributes) genAttr.get()).directionality.value();
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOptDirection", e);
		}		
    }

    /**
     * Writes the direction through the Directionality helper; a configuration failure reported by
     * the remote side becomes ConfigError.
     */
    public void setRingDirection(eRingDirection dirs)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError 
    {
		try 
		{
			dir.set(dirs);
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (xConfigError ex) 
		{
			throw new ConfigError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("setRingDirection", e);
		}
    }

    /**
     * Only xNoSuchInterface and xWrongInterfaceType are mapped separately here; every other remote
     * failure of the attribute read goes through doUnknown.
     */
    public eOpticalPortType getPortType() throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sGeneralOpticsAttributes) genAttr.get()).type;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getPortType", e);
		}
    }

    /**
     * Turns the port type into a display label; for example IN_LINE gives "LINE-RX" and OUT_OSC
     * gives "OSC-TX". Any type not listed in the chain, such as one added to the enum later,
     * yields "N/A", and exceptions from getPortType reach the caller unchanged.
     */
    public String getPortTypeString() 
    	throws NoSuchInterface, WrongInterfaceType 
    {
		eOpticalPortType t = getPortType();
		if(t == eOpticalPortType.INPUT)
		{
			return new String("Input");
		}
		else if(t == eOpticalPortType.OUTPUT)
		{
			return new String("Output");
		}
		else if (t == eOpticalPortType.ADD)
		{
			return new String("CHAN-RX");
		}		
		else if (t == eOpticalPortType.DROP)
		{
			return new String("CHAN-TX"); 
		}		
		else if (t == eOpticalPortType.IN_EXPRESS)
		{
			return new String("EXP-RX"); 
		}	
		else if (t == eOpticalPortType.OUT_EXPRESS)
		{
			return new String("EXP-TX"); 
		}	
		else if (t == eOpticalPortType.IN_LINE)
		{
			return new String("LINE-RX"); 
		}	
		else if (t == eOpticalPortType.OUT_LINE)
		{
			return new String("LINE-TX"); 
		}						
		else if (t == eOpticalPortType.IN_COM)
		{
			return new String("COM-RX"); 
		}	
		else if (t == eOpticalPortType.OUT_COM)
		{
			return new String("COM-TX"); 
		}			
		else if (t == eOpticalPortType.IN_OSC)
		{
			return new String("OSC-RX"); 
		}
		else if (t == eOpticalPortType.OUT_OSC)
		{
			return new String("OSC-TX"); 
		}		
		else if (t == eOpticalPortType.IN_DC)
		{
			return new String("DC-RX"); 
		}
		else if (t == eOpticalPortType.OUT_DC)
		{
			return new String("DC-TX"); 
		}	
		else if (t == eOpticalPortType.IN_PASS_THROUGH)
		{
			// IN_PASS_THROUGH is the only type whose label carries no RX or TX suffix.
			return new String("PASS-THROUGH"); 
		}	
		else if (t == eOpticalPortType.IN_EXPRESS_A)
		{
			return new String("EXP A-RX"); 
		}		
		else if (t == eOpticalPortType.OUT_EXPRESS_A)
		{
			return new String("EXP A-TX"); 
		}		
		else
		{
			return new String("N/A"); 
		}				
	}

    /**
     * Because getPortTypeDir returns OPTICS_PORT_NONE when the port type cannot be read, both this
     * method and isPortTypeRX return false rather than throwing on any failure.
     */
    public boolean isPortTypeTX() 
    {
		return (getPortTypeDir() == OPTICS_PORT_TX)? true : false;
    }

    public boolean isPortTypeRX() 
    {
		return (getPortTypeDir() == OPTICS_PORT_RX)? true : false;
    }

    public eIfType getOptIfType() throws NoSuchInterface 
    {
		return getInfo().ifType;
    }

    /**
     * Reduces the port type to one of the OPTICS_PORT_* direction codes. Every exception from
     * getPortType is swallowed and reported as OPTICS_PORT_NONE, so callers can't tell a failed
     * read from an unmapped type.
     */
    public int getPortTypeDir()  
    {
    	// This local dir hides the Directionality field of the same name for the whole method.
    	int dir = 0;
    	sGeneralOpticsAttributes genOptical = null;
    	
		eOpticalPortType t = null;
		
		try
		{
			t = getPortType();
		}
		catch(Exception op)
		{
			return dir = OPTICS_PORT_NONE;
		}
		
		// maps the port type's enum value to its direction
		switch(t.value())
		{
			// Integer value 0 maps to OPTICS_PORT_IN and value 1 maps to OPTICS_PORT_OUT.
			case 0:
			{
				dir = OPTICS_PORT_IN; 
				break;
			}
			case 1:
			{
				dir = OPTICS_PORT_OUT; 
				break;
			}
			// The even values from 2 through 12, plus 15, are the receive-side values; for example
			// a port type whose value is 6 yields OPTICS_PORT_RX.
			case 2:
			case 4:
			case 6:
			case 8:
			case 10:
			case 12:
			case 15:
			{
				dir = OPTICS_PORT_RX; 
				break;
			}
			// The odd values from 3 through 13, plus 16, are the transmit-side values, each one
			// above its receive partner.
			case 3:
			case 5:
			case 7:
			case 9:
			case 11:
			case 13:
			case 16:
			{
				dir = OPTICS_PORT_TX; 
				break;
			}
			// Value 14 alone maps to the pass-through code.
			case 14:
			{
				dir = OPTICS_PORT_PT; 
				break;
			}
			// Any other value leaves dir at 0, which equals OPTICS_PORT_NONE.
			default:
				break;
		}
		return dir;
    }

    /**
     * Returns the features bit mask that gates most of the methods below. Each call reads genAttr
     * again, so a method that tests two bits reads the attributes twice.
     */
    public short getFeatures() throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sGeneralOpticsAttributes) genAttr.get()).features;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getFeatures", e);
		}
    }
    
	/**
	 * Package-private. A remote xFeatureUnsupported is replaced by a FeatureUnsupported carrying
	 * only this method's name, so the remote exception object is not passed on.
	 */
	eLaserStatus getLaserStatus() throws NoSuchInterface, WrongInterfaceType, 
		InternalCommError, FeatureUnsupported
	{
		try 
		{
			return (eLaserStatus) laserStatus.get();
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (xFeatureUnsupported fu) 
		{
			throw new FeatureUnsupported("getLaserStatus");
		} 
		catch (UserException e) 
		{
			throw doUnknown("getLaserStatus", e);
		}
	}    
    
    /**
     * Power is read through the non-cached actual-attributes helper, unlike the settings that come
     * from genAttr.
     */
    public int getActualPower() throws NoSuchInterface, WrongInterfaceType, InternalCommError 
    {
		try 
		{
			return ((sActualOpticsAttributes) actualOpticsAttr.get()).power;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getActualPower", e);
		}
    }

    /**
     * Requires bit 0x10 of the features. For features 0x13, 0x13 & 0x10 equals 0x10, so addPower
     * is read; for 0x03 the result is 0 and the method throws WrongInterfaceType instead of the
     * FeatureUnsupported used by the other gates. Exceptions from getFeatures itself are thrown
     * before the try block is entered.
     */
    public int getAddPower() throws NoSuchInterface, WrongInterfaceType, InternalCommError 
    {
    	if((getFeatures() & 0x10) == 0x10)
    	{
			try 
			{
				return ((sActualOpticsAttributes) actualOpticsAttr.get()).addPower;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (xInternalCommError ex) 
			{
				throw new InternalCommError(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getAddPower", e);
			}
		}
		else
		{
    		throw new WrongInterfaceType("getAddPower");
    	}
    }

	/**
	 * Gated on bit 4 of the features; when the bit is clear FeatureUnsupported is thrown without
	 * any further remote read.
	 */
	public int getInsertionLoss() throws FeatureUnsupported, NoSuchInterface, 
    								     WrongInterfaceType 
    {
		if((getFeatures() & 4) == 4)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).insertionLoss;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getInsertionLoss", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getInsertionLoss");
    	}
    }

    /**
     * Reports whether bit 8 of the features is set; any exception, including a failed attribute
     * read, gives false.
     */
    public boolean isPMSupported() 
    {
		try 
		{
			return ((getFeatures() & 8) == 8);
		} 
		catch (Exception ex) 
		{
			return false;
		}
    }

    /**
     * Has no feature check and boxes the value because the helper's set takes an Object;
     * VOAAttenuation.setValue unboxes it again. A provisioning failure is rethrown with the range
     * details taken from getProvisioningExceptionInfo.
     */
    public void setVOAAttenuation(int attenuation) 
        throws FeatureUnsupported, NoSuchInterface, WrongInterfaceType,
        InternalCommError, ConfigError, ProvisionError 
    {
		try 
		{
			voaAtt.set(new Integer(attenuation));
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (xConfigError ex) 
		{
			throw new ConfigError(ex);
		} 
		catch (xFeatureUnsupported ex) 
		{
			throw new FeatureUnsupported(ex);
		} 
		catch (xProvisioningError ex) 
		{
			throw new ProvisionError(ex, getProvisioningExceptionInfo(ex));
		} 
		catch (UserException e) 
		{
			throw doUnknown("setVOAAttenuation", e);
		}
    }

    /**
     * Bit 1 of the features gates every VOA getter and setter in this class; the mode is read from
     * the voa part of the general attributes.
     */
    public eVOAControlMode getVoaMode() 
        throws FeatureUnsupported, NoSuchInterface, WrongInterfaceType 
    {
    	if((getFeatures() & 1) == 1)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).voa.mode;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getVoaMode", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getVoaMode");
    	}
    }

	/**
	 * Package-private trigger with no payload: set() with no argument leads to
	 * ManualRestart.setValue(), which issues the remote restart for this index.
	 */
	void execManualRestart() throws NoSuchInterface, WrongInterfaceType, InternalCommError 
	{
		try 
		{
			manualRestart.set();
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("execManualRestart", e);
		}
	}    

    /**
     * Checks only bit 1, whereas getVoaReferencePower also demands that bit 0x20 be clear,
     * although both return the same voa.referencePower field.
     */
    public int getVoaRefPower() 
        throws FeatureUnsupported, NoSuchInterface, WrongInterfaceType 
    {
    	if((getFeatures() & 1) == 1)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).voa.referencePower;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getVoaRefPower", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getVoaRefPower");
    	}
    }

    /**
     * Gated on bit 2 of the features. The new state is written through the OSRI helper, while
     * getOSRIStatus reads osriState from the general attributes.
     */
    public void setOSRIStatus(eOSRIStatus internalState)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError, 
        FeatureUnsupported 
    {
    	if((getFeatures() & 2) == 2)
    	{
			try 
			{
				osri.set(internalState);
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (xInternalCommError ex) 
			{
				throw new InternalCommError(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("setOSRIStatus", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("setOSRIStatus");
    	}
    }

    public eOSRIStatus getOSRIStatus() 
        throws NoSuchInterface, WrongInterfaceType, FeatureUnsupported 
    {
    	if((getFeatures() & 2) == 2)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).osriState;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getOSRIStatus", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getOSRIStatus");
    	}
    }

    /**
     * The read argument must be an Object array holding the eIntervalType at index 0 and a Short
     * instance number at index 1, in that order; the write argument is a bare eIntervalType, and
     * writing clears that interval's statistics.
     */
    private class OpticsStats  extends NonCachedValue 
    {
		public OpticsStats(String name, NodeModelDelegate nm) 
		{
			super(nm, name);
		}

		protected void setValue(Object args) throws UserException 
		{
			ifReference.clearOpticsStats(getIndex(), (eIntervalType) args);
		}

		protected Object getValue(Object args) throws UserException 
		{
			Object[] a = (Object[]) args;
			short timeFlatInstance = ((Short)a[1]).shortValue();
			return ifReference.getOpticsStats(getIndex(), (eIntervalType)a[0], timeFlatInstance);
		}
	}

	/**
	 * Read-only helper; its getValue takes no argument and fetches the live actual attributes for
	 * this index.
	 */
	private class ActualOpticsAttributes  extends NonCachedValue
	{
		public ActualOpticsAttributes(String name, NodeModelDelegate nm) 
		{
			super(nm, name);
		}

		protected Object getValue() throws UserException 
		{
			return ifReference.getActualOpticsAttributes(getIndex());
		}
	}


	/**
	 * Reads take the interval directly as the argument, while writes expect an Object array of
	 * thresholds at index 0 and interval at index 1, the layout that setOpticsTCAThresholds
	 * builds.
	 */
	private class TCAThresholds extends CachedValue
	{
		public TCAThresholds(String name, NodeModelDelegate nm) 
		{
			super(nm, name);
		}

		protected Object getValue(Object args) throws UserException 
		{
			return  ifReference.getOpticsTCAThresholds(getIndex(), (eIntervalType) args); 
		}

		protected void setValue(Object args) throws UserException 
		{
			Object[] a = (Object[]) args;
			ifReference.setOpticsTCAThresholds(getIndex(), (sOpticsTCAThresholds) a[0],
									 		 (eIntervalType) a[1]);
		}

		/**
		 * Builds a new sOpticsTCAThresholds from the held value, copying ifIndex and the high and
		 * low power PM limits field by field.
		 */
		protected Object cloneValue() 
		{
			sOpticsTCAThresholds v = (sOpticsTCAThresholds) value;
			sValThresholds pmTh = 
				new sValThresholds(v.opticalPowerPMTh.high, v.opticalPowerPMTh.low);
			return new sOpticsTCAThresholds(v.ifIndex, pmTh);
		}

		/**
		 * Gives access to the enclosing model instance from outside the helper.
		 */
		public Object outer(){ return AbstractOpticsLineModel.this; }
	}
	

	/**
	 * Cached alarm thresholds; reads take no argument and writes take a complete
	 * sOpticsAlmThresholds.
	 */
	private class AlmThresholds  extends CachedValue
	{
		public AlmThresholds (String name, NodeModelDelegate nm) 
		{
			super(nm, name);
		}

		protected Object getValue() throws UserException 
		{
			return ifReference.getOpticsAlmThresholds(getIndex());
		}

		protected void setValue(Object args) throws UserException 
		{
			ifReference.setOpticsAlmThresholds(getIndex(), (sOpticsAlmThresholds) args);
		}

		public Object outer(){ return AbstractOpticsLineModel.this; }

		/**
		 * Rebuilds the whole threshold tree: for each of power, VOA and gain it makes new fail and
		 * degrade limit pairs and wraps them in a new sAlarmThresholds, then assembles the three
		 * with the original ifIndex.
		 */
		protected Object cloneValue() 
		{
			sOpticsAlmThresholds v = (sOpticsAlmThresholds) this.value;
			sValThresholds pmTh = 
				new sValThresholds(v.opticalPowerAlmTh.fail.high, v.opticalPowerAlmTh.fail.low);
			sValThresholds statTh = 
				new sValThresholds(v.opticalPowerAlmTh.degrade.high, 
								v.opticalPowerAlmTh.degrade.low);
			sAlarmThresholds powerTh = new sAlarmThresholds(pmTh, statTh);

			sValThresholds pmTh2 = 
				new sValThresholds(v.voaAlmTh.fail.high, v.voaAlmTh.fail.low);
			sValThresholds statTh2 = 
				new sValThresholds(v.voaAlmTh.degrade.high, v.voaAlmTh.degrade.low);
			sAlarmThresholds voaTh = new sAlarmThresholds(pmTh2, statTh2);

			sValThresholds pmTh3 = 
				new sValThresholds(v.gainAlmTh.fail.high, v.gainAlmTh.fail.low);
			sValThresholds statTh3= 
				new sValThresholds(v.gainAlmTh.degrade.high, v.gainAlmTh.degrade.low);
			sAlarmThresholds gainTh = new sAlarmThresholds(pmTh3, statTh3);

			return new sOpticsAlmThresholds(v.ifIndex, powerTh, voaTh, gainTh);
		}
	}
	
	/**
	 * Cached add-path power thresholds: one sAlarmThresholds with fail and degrade limits, written
	 * whole by setAddPTThresholds.
	 */
	private class AddPTPowerThreshold  extends CachedValue
	{
		public AddPTPowerThreshold (String name, NodeModelDelegate nm) 
		{
			super(nm, name);
		}

		protected Object getValue() throws UserException 
		{
			return ifReference.getAddPowerThreshold(getIndex());
		}

		protected void setValue(Object args) throws UserException 
		{
			ifReference.setAddPowerThreshold(getIndex(), (sAlarmThresholds) args);
		}

		public Object outer(){ return AbstractOpticsLineModel.this; }

		/**
		 * Copies the held fail and degrade limits into new objects rather than handing out the
		 * held value.
		 */
		protected Object cloneValue() 
		{
			sAlarmThresholds v = (sAlarmThresholds) this.value;
			sValThresholds pmTh = 
				new sValThresholds(v.fail.high, v.fail.low);
			sValThresholds statTh = 
				new sValThresholds(v.degrade.high, v.degrade.low);				

			return new sAlarmThresholds(pmTh, statTh);
		}
	}	

	/**
	 * Write-only helper for the VOA power; the argument must be an Integer, or the cast in
	 * setValue throws ClassCastException.
	 */
	private class VOAPower extends NonCachedValue 
	{
		public VOAPower(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected void setValue(Object args) throws UserException 
		{
			ifReference.setVOAPower(getIndex(), ((Integer) args).intValue());
		}
	}

	/**
	 * Cached, read-only laser state; getLaserStatus casts the result to eLaserStatus.
	 */
	private class LaserStatus extends CachedValue 
	{
		public LaserStatus(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}
		
		protected Object getValue() throws UserException 
		{
			return ifReference.getLaserStatus(getIndex());
		}
	}
	
	/**
	 * Write-only; used by both setVOAAttenuation and setVoaCalibrationAttenuation, so both end in
	 * the same remote setVOAAttenuation call.
	 */
	private class VOAAttenuation  extends NonCachedValue
	{
		public VOAAttenuation(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected void setValue(Object args) throws UserException 
		{
			ifReference.setVOAAttenuation(getIndex(), ((Integer) args).intValue());
		}
	}

	/**
	 * Supports both read and write, but this class writes direction through it and reads direction
	 * from genAttr.
	 */
	private class Directionality extends NonCachedValue 
	{
		private Directionality(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected Object getValue() throws UserException 
		{
			return ifReference.getDirectionality(getIndex());
		}

		protected void setValue(Object value) throws UserException 
		{
			ifReference.setDirectionality(getIndex(), (eRingDirection) value);
		}
	}

	/**
	 * Cached source of the general attributes, filled either by its own remote read or from
	 * setAttributes.
	 */
	private class GeneralAttributes  extends CachedValue
	{
		private GeneralAttributes(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected Object getValue() throws UserException 
		{
			return ifReference.getGeneralOpticsAttributes(getIndex());
		}
	}

    /**
     * Write-only helper behind setCalibratedPower; the argument must be an Integer.
     */
    private class CalibratedPower extends NonCachedValue 
    {
		public CalibratedPower(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected void setValue(Object args) throws UserException 
		{
			ifReference.setPowerCalibration(getIndex(), ((Integer) args).intValue());
		}

		/**
		 * Returns the enclosing model instance.
		 */
		public Object outer(){ return AbstractOpticsLineModel.this; }
    }

	/**
	 * Its setValue takes no argument, matching the argument-free set() call in execManualRestart.
	 */
	private class ManualRestart extends NonCachedValue
	{
		public ManualRestart(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected void setValue() throws UserException 
		{
			ifReference.manualRestart(getIndex());
		}
	}
	
	/**
	 * The argument is cast to eOSRIStatus before the remote setOSRI call.
	 */
	private class OSRI extends NonCachedValue 
	{
		public OSRI(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected void setValue(Object internalState) throws UserException 
		{
			ifReference.setOSRI(getIndex(), (eOSRIStatus) internalState);
		}
	}

    /**
     * Cached switchable port state; reads return an eSwitchablePortState and writes require one.
     */
    private class AddPTPortState extends CachedValue 
    {
		private AddPTPortState(NodeModelDelegate nm, String name) 
		{
			super(nm, name);
		}

		protected Object getValue() throws UserException 
		{
			return ifReference.getPortState(getIndex());
		}

		protected void setValue(Object value) throws UserException 
		{
			ifReference.setPortState(getIndex(), (eSwitchablePortState) value);		  
		}
    }

	/**
	 * Direction codes produced by getPortTypeDir and compared by isPortTypeTX and isPortTypeRX;
	 * that method yields only NONE, RX, TX, PT, IN and OUT.
	 */
	public static final int OPTICS_PORT_NONE 	= 0;
	public static final int OPTICS_PORT_RX 		= 1;
	public static final int OPTICS_PORT_TX 		= 2;
	public static final int OPTICS_PORT_PT 		= 3;
	public static final int OPTICS_PORT_IN 		= 4;
	public static final int OPTICS_PORT_OUT 	= 5;
	public static final int OPTICS_PORT_EXP 	= 6;
	public static final int OPTICS_PORT_LINE 	= 7;
	public static final int OPTICS_PORT_COM 	= 8;
	public static final int OPTICS_PORT_DC 		= 9;
	public static final int OPTICS_PORT_CHAN 	= 10;
	public static final int OPTICS_PORT_OSC 	= 11;
	public static final int OPTICS_PORT_ADD 	= 12;
	public static final int OPTICS_PORT_DROP 	= 13;		
		
    /**
     * Any interval other than INTERVAL_15_MIN, null included, is served by the day helper. The
     * interval is also passed as the get argument so the remote read asks for that interval.
     */
    public sOpticsTCAThresholds getOpticsTCAThresholds(eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType 
    {
		Object o = null;
		try 
		{
			if (interval == eIntervalType.INTERVAL_15_MIN)
				o = tcaTh15Min.get(interval);
			else
				o = tcaThDay.get(interval);
			return (sOpticsTCAThresholds) o;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsTCAThresholds", e);
		}
    }

    /**
     * The array order, thresholds first and interval second, must match the casts in
     * TCAThresholds.setValue; swapping them would throw ClassCastException there. A provisioning
     * error carries its range details in the ProvisionError.
     */
    public void setOpticsTCAThresholds(sOpticsTCAThresholds newTca,
									   eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType, ProvisionError 
    {
		try 
		{
			Object[] params = new Object[2];
			params[0] = newTca;
			params[1] = interval;
			if (interval == eIntervalType.INTERVAL_15_MIN)
				tcaTh15Min.set(params);
			else
				tcaThDay.set(params);
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xProvisioningError ex) 
		{
			throw new ProvisionError(ex, getProvisioningExceptionInfo(ex));
		} 
		catch (UserException e) 
		{
			throw doUnknown("setOpticsTCAThresholds", e);
		}
    }

    /**
     * Chooses the helper the same way as getOpticsTCAThresholds and returns only the high power PM
     * limit; the zero start value is returned only if the code exits the try without throwing.
     */
    public int getOpticsTCAPowerHigh(eIntervalType interval)
        throws NoSuchInterface, WrongInterfaceType 
    {
		int p = 0;
		try 
		{
			if (interval == eIntervalType.INTERVAL_15_MIN)
				p = ((sOpticsTCAThresholds) 
							tcaTh15Min.get(interval)).opticalPowerPMTh.high;
			else
				p = ((sOpticsTCAThresholds) 
							tcaThDay.get(interval)).opticalPowerPMTh.high;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsTCAPowerHigh", e);
		}
		return p;
    }

    /**
     * Same helper choice as the high-limit getter, returning the low power PM limit.
     */
    public int getOpticsTCAPowerLow(eIntervalType interval) 
        throws NoSuchInterface, WrongInterfaceType 
    {
		int p = 0;
		try 
		{
			if (interval == eIntervalType.INTERVAL_15_MIN)
				p = ((sOpticsTCAThresholds)
							tcaTh15Min.get(interval)).opticalPowerPMTh.low;
			else
				p = ((sOpticsTCAThresholds) 
							tcaThDay.get(interval)).opticalPowerPMTh.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsTCAPowerLow", e);
		}
		return p;
    }

    /**
     * Returns the whole alarm threshold record from the cached helper; the getters below each read
     * a single limit from that same record.
     */
    public sOpticsAlmThresholds getOpticsAlmThresholds()
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return (sOpticsAlmThresholds) almTh.get();
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmThresholds", e);
		}
    }

    /**
     * Degrade-high limit of the optical power alarm thresholds.
     */
    public int getOpticsAlmPowerThresholdDegradeHigh() 
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.opticalPowerAlmTh.degrade.high;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmGainThresholdDegradeHigh", e);
		}
    }
    
	/**
	 * Degrade-low limit of the optical power alarm thresholds.
	 */
	public int getOpticsAlmPowerThresholdDegradeLow() 
		throws NoSuchInterface, WrongInterfaceType 
	{
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.opticalPowerAlmTh.degrade.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmPowerThresholdDegradeLow", e);
		}
	}	
	
    /**
     * Fail-low limit of the optical power alarm thresholds.
     */
    public int getOpticsAlmPowerThresholdFailLow() 
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.opticalPowerAlmTh.fail.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmPowerThresholdFailLow", e);
		}
    }

    /**
     * Gain limits come from the gainAlmTh part of the same cached record.
     */
    public int getOpticsAlmGainThresholdDegradeHigh() 
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.gainAlmTh.degrade.high;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmGainThresholdDegradeHigh", e);
		}
    }
    
	public int getOpticsAlmGainThresholdDegradeLow() 
		throws NoSuchInterface, WrongInterfaceType 
	{
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.gainAlmTh.degrade.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmGainThresholdDegradeLow", e);
		}
	}	
	
    public int getOpticsAlmGainThresholdFailLow() 
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.gainAlmTh.fail.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmGainThresholdFailLow", e);
		}
    }

    /**
     * VOA limits come from the voaAlmTh part of the same cached record.
     */
    public int getOpticsAlmVOAThresholdDegradeHigh() 
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.voaAlmTh.degrade.high;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmVOAThresholdDegradeHigh", e);
		}
    }
    
	public int getOpticsAlmVOAThresholdDegradeLow() 
		throws NoSuchInterface, WrongInterfaceType 
	{
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.voaAlmTh.degrade.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmVOAThresholdDegradeLow", e);
		}
	}
	
    public int getOpticsAlmVOAThresholdFailLow() 
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sOpticsAlmThresholds) almTh.get())
											.voaAlmTh.fail.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsAlmVOAThresholdFailLow", e);
		}
    }

    /**
     * Writes the whole alarm threshold record at once; a provisioning error is rethrown with its
     * range details and a configuration error as ConfigError.
     */
    public void setOpticsAlmThresholds(sOpticsAlmThresholds newAlm)
        throws NoSuchInterface, WrongInterfaceType, ProvisionError, ConfigError 
    {
		try 
		{
			almTh.set(newAlm);
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xProvisioningError ex) 
		{
			throw new ProvisionError(ex, getProvisioningExceptionInfo(ex));
		} 
		catch (xConfigError ex) 
		{
			throw new ConfigError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("setOpticsAlmThresholds", e);
		}
    }

	/**
	 * The four add-path getters each read one limit from the cached sAlarmThresholds in addptTh:
	 * fail high, fail low, degrade high and degrade low.
	 */
	public int getAddPTThresholdFailHigh()
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sAlarmThresholds) addptTh.get()).fail.high;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getAddPTThresholdFailHigh", e);
		}
    }
	
	public int getAddPTThresholdFailLow()
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sAlarmThresholds) addptTh.get()).fail.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getAddPTThresholdFailLow", e);
		}
    }
	
	public int getAddPTThresholdDegradeHigh()
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sAlarmThresholds) addptTh.get()).degrade.high;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getAddPTThresholdDegradeHigh", e);
		}
    }
    
	public int getAddPTThresholdDegradeLow()
        throws NoSuchInterface, WrongInterfaceType 
    {
		try 
		{
			return ((sAlarmThresholds) addptTh.get()).degrade.low;
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getAddPTThresholdDegradeLow", e);
		}
    }
    
    /**
     * Replaces all four add-path limits in a single write, with the same error mapping as
     * setOpticsAlmThresholds.
     */
    public void setAddPTThresholds(sAlarmThresholds newAddPTTh)
        throws NoSuchInterface, WrongInterfaceType, ProvisionError, ConfigError 
    {
		try 
		{
			addptTh.set(newAddPTTh);
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xProvisioningError ex) 
		{
			throw new ProvisionError(ex, getProvisioningExceptionInfo(ex));
		} 
		catch (xConfigError ex) 
		{
			throw new ConfigError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("setAddPTThresholds", e);
		}

    }
    
	public sAlarmThresholds getAddPTThresholds() 
		throws NoSuchInterface, WrongInterfaceType 
	{
		try 
		{
			return (sAlarmThresholds) addptTh.get();
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getAddPTThresholds", e);
		}	
	}
	
    /**
     * Packs the interval and the boxed instance number into the slots OpticsStats.getValue reads,
     * index 0 and index 1. Every call goes to the remote side because the helper is not cached.
     */
    public sOpticsPmStats getOpticsStats(eIntervalType intervalType, 
    	short timeFlatInstance) 
        throws NoSuchInterface, WrongInterfaceType, InternalCommError 
    {
		try 
		{
			Object[] a = new Object[3];
			a[0] = intervalType;
			a[1] = new Short(timeFlatInstance);
			return (sOpticsPmStats) opticsStats.get(a);
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("getOpticsStats", e);
		}
    }

    /**
     * Creates the parser on the first call and then always returns that same instance.
     */
    public IParserIfName getParserName() 
    {
		if (parserIfName == null)
			parserIfName = new ParserIfName(this);
		return parserIfName;
    }

    /**
     * A write to the stats helper is how statistics are cleared: the interval goes straight to
     * OpticsStats.setValue, which calls the remote clear for this index.
     */
    public void clearOpticsStats(eIntervalType at)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError 
    {
		try 
		{
			opticsStats.set(at);
		} 
		catch (xNoSuchInterface ex) 
		{
			throw new NoSuchInterface(ex);
		} 
		catch (xWrongInterfaceType ex) 
		{
			throw new WrongInterfaceType(ex);
		} 
		catch (xInternalCommError ex) 
		{
			throw new InternalCommError(ex);
		} 
		catch (UserException e) 
		{
			throw doUnknown("clearStats", e);
		}
    }

    /**
     * Formats one PM counter: a valid counter prints its count, so cnt 42 gives "42", and an
     * invalid one prints "#" whatever its count.
     */
    private String strPmStat(sPmStat pmStat) 
    {
		return pmStat.valid ? Integer.toString(pmStat.cnt) : "#";
    }

    /**
     * Gated on bit 1. Every remote failure of the read goes through doUnknown here, unlike
     * getVoaMode, which maps xNoSuchInterface and xWrongInterfaceType separately.
     */
    public int getVoaCalibrationAttenuation() 
        throws FeatureUnsupported, NoSuchInterface, 
        WrongInterfaceType 
    {
    	if((getFeatures() & 1) == 1)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).voa.calibrationAttenuation;
			} 
			catch (UserException e) 
			{
				throw doUnknown("getVoaCalibrationAttenuation", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getVoaCalibrationAttenuation");
    	}
    }

    /**
     * Gated on bit 1 and written through voaAtt, the same helper and remote call as
     * setVOAAttenuation, with the same error mapping.
     */
    public void setVoaCalibrationAttenuation(int attn) 
        throws FeatureUnsupported, NoSuchInterface, 
        WrongInterfaceType, InternalCommError, ConfigError, ProvisionError 
    {
    	if((getFeatures() & 1) == 1)
    	{
			try 
			{
				voaAtt.set(new Integer(attn));
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (xInternalCommError ex) 
			{
				throw new InternalCommError(ex);
			} 
			catch (xConfigError ex) 
			{
				throw new ConfigError(ex);
			} 
			catch (xFeatureUnsupported ex) 
			{
				throw new FeatureUnsupported(ex);
			} 
			catch (xProvisioningError ex) 
			{
				throw new ProvisionError(ex, getProvisioningExceptionInfo(ex));
			} 
			catch (UserException e) 
			{
				throw doUnknown("setVoaCalibrationAttenuation", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("setVoaCalibrationAttenuation");
    	}
    }

    /**
     * Gated on bit 1; every remote failure goes through doUnknown.
     */
    public int getVoaReferenceAttenuation() 
        throws NoSuchInterface, FeatureUnsupported, WrongInterfaceType 
    {
    	if((getFeatures() & 1) == 1)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).voa.referenceAttenuation;
			} 
			catch (UserException e)
			{
				throw doUnknown("getVoaReferenceAttenuation", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getVoaReferenceAttenuation");
    	}
    }

    /**
     * Requires bit 0x20 clear and bit 1 set, reading the features twice. For features 0x01 the
     * value is read; for 0x21 or 0x20 the method throws FeatureUnsupported. This is the opposite
     * of the gate used by the calibrated-power methods.
     */
    public int getVoaCalibrationPower()  throws FeatureUnsupported, NoSuchInterface, 
        WrongInterfaceType 
    {    	
    	if(((getFeatures() & 0x20) != 0x20) &&
    		((getFeatures() & 1) == 1))
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).voa.calibrationPower;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getVoaCalibrationPower", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getVoaCalibrationPower");
    	}
    }

    /**
     * Same two-bit gate as getVoaCalibrationPower; the value is written through the VOA power
     * helper.
     */
    public void setVOACalibrationPower(int power) throws FeatureUnsupported, NoSuchInterface,
        WrongInterfaceType, InternalCommError, ConfigError, ProvisionError 
    {
    	if(((getFeatures() & 0x20) != 0x20) &&
    		((getFeatures() & 1) == 1))
    	{ 
			try 
			{
				voaPower.set(new Integer(power));
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (xInternalCommError ex) 
			{
				throw new InternalCommError(ex);
			} 
			catch (xConfigError ex) 
			{
				throw new ConfigError(ex);
			} 
			catch (xFeatureUnsupported ex) 
			{
				throw new FeatureUnsupported(ex);
			} 
			catch (xProvisioningError ex) 
			{
				throw new ProvisionError(ex, getProvisioningExceptionInfo(ex));
			} 
			catch (UserException e) 
			{
				throw doUnknown("setVOACalibrationPower", e);
			}
		}
		else
		{
    		throw new FeatureUnsupported("setVOACalibrationPower");
    	}
    }
    

    /**
     * Same two-bit gate; returns the voa.referencePower field that getVoaRefPower also returns
     * under a looser check.
     */
    public int getVoaReferencePower() throws FeatureUnsupported, NoSuchInterface,
        WrongInterfaceType 
    {
    	if(((getFeatures() & 0x20) != 0x20) &&
    		((getFeatures() & 1) == 1))	
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).voa.referencePower;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getVoaReferencePower", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getVoaReferencePower");
    	}
    }

    /**
     * Requires bit 0x20, so on any port exactly one of this family and the VOA calibration-power
     * family passes its feature check.
     */
    public int getCalibratedPower() throws FeatureUnsupported, NoSuchInterface,
        WrongInterfaceType 
    {
    	if((getFeatures() & 0x20) == 0x20)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).calibratedPower;
			} 
			catch (xNoSuchInterface ex) 
			{
				throw new NoSuchInterface(ex);
			} 
			catch (xWrongInterfaceType ex) 
			{
				throw new WrongInterfaceType(ex);
			} 
			catch (UserException e) 
			{
				throw doUnknown("getCalibratedPower", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getCalibratedPower");
    	}
    }

    /**
     * Only provisioning errors are mapped separately; every other remote failure goes through
     * doUnknown. When bit 0x20 is clear the FeatureUnsupported carries the text
     * "FeatureUnsupported" rather than the method name.
     */
    public void setCalibratedPower(int power) throws FeatureUnsupported, NoSuchInterface,
        WrongInterfaceType, ProvisionError 
    {
    	if((getFeatures() & 0x20) == 0x20)
    	{
			try 
			{
				calPower.set(new Integer(power));
			} 
			catch (xProvisioningError ex) 
			{
				throw new ProvisionError(ex, getProvisioningExceptionInfo(ex));
			} 
			catch (UserException e) 
			{
				throw doUnknown("setCalibratedPower", e);
			}
		}
		else 	
    	{
    		throw new FeatureUnsupported("FeatureUnsupported");
    	}
    }

    /**
     * Gated on bit 0x20 and reads the top-level referencePower, not the one inside the voa part.
     */
    public int getReferencePower() throws NoSuchInterface, FeatureUnsupported,
        WrongInterfaceType 
    {
    	if((getFeatures() & 0x20) == 0x20)
    	{
			try 
			{
				return ((sGeneralOpticsAttributes) genAttr.get()).referencePower;
			} 
			catch (UserException e) 
			{
				throw doUnknown("getReferencePower", e);
			}
		}
		else
    	{
    		throw new FeatureUnsupported("getReferencePower");
    	}
    }

    /**
     * Has no feature check. A provisioning error is turned into a ProvisionError built from the
     * message alone, with no range details, unlike the other setters.
     */
    public void setAddPTPortState(eSwitchablePortState state) 
        throws FeatureUnsupported, NoSuchInterface, WrongInterfaceType, ProvisionError 
    {
    	try 
		{
			addptPortStatus.set(state);
		} 
		catch(xProvisioningError e)
		{
			throw new ProvisionError(e.errorExtraInfo.message());
		}
		catch (UserException e) 
		{
			throw doUnknown("setAddPTPortState", e);
		}
    }
    
	/**
	 * Returns the integer value of the cached eSwitchablePortState; every remote failure goes
	 * through doUnknown.
	 */
	public int getAddPTPortState() 
		throws NoSuchInterface, FeatureUnsupported, WrongInterfaceType 
	{
		try 
		{
			eSwitchablePortState obj = (eSwitchablePortState) addptPortStatus.get();
			return obj.value();
		} 
		catch (UserException e) 
		{
			throw doUnknown("getAddPTPortState", e);
		}
	}

	/**
	 * Splits one general-attributes record: its base part goes to the base class with the
	 * timestamp, and the whole record is stored in genAttr through setValueExternally. A null
	 * record fails at attrs.base before anything is stored.
	 */
	public void setAttributes(sGeneralOpticsAttributes attrs, long timeStamp) 
	{
		super.setAttributes(attrs.base, timeStamp);
		genAttr.setValueExternally(attrs);
	}	
	
    /**
     * Always reports 0.
     */
    public int getLoopbackAsInt() {
	return 0;
    }
    
    /**
     * This model and each of the wavelength methods below always throw WrongInterfaceType,
     * whatever the port state.
     */
    public boolean isWavelengthSupported() throws NoSuchInterface, WrongInterfaceType
    {
    	throw new WrongInterfaceType("Non optics channel model do not support wavelength attributes");
	}

	public int getActualWaveLength() throws WrongInterfaceType, NoSuchInterface 
	{
    	throw new WrongInterfaceType("Non optics channel model do not support wavelength attributes");	
	}

	public int getExpectedWaveLength() throws WrongInterfaceType, NoSuchInterface 
	{
    	throw new WrongInterfaceType("Non optics channel model do not support wavelength attributes");
	}

	public void setWaveLength(int wavelength) 
		throws NoSuchInterface, WrongInterfaceType, DetailedConfigError 
	{
    	throw new WrongInterfaceType("Non optics channel model do not support wavelength attributes");
	}
	
}
