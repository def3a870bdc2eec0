/*
 * Models one pluggable DWDM line card and works out its card family and optical band from its
 * equipment type, its state and the name in its manufacturing data. The constructor and
 * updateLocal both call setWorkingBand, which sets workingBand and cardTypeName and then builds
 * the equipment label from them. Port and line lookups go through getPortModels and getLineModels,
 * which filter descendants by port type. Trunk-level settings and queries are passed on to the
 * first trunk line. The many support* and is* checks answer capability questions from the
 * equipment type alone.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Dwdm.ePayloadType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Dwdm.sDwdmCardConfig;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DwdmModuleModel extends PluggableCarrierModel implements IDwdmModuleModel {
	
	
	

	// DWDM wavelength bands
    public final String C_BAND = "C";
    public final String L_BAND = "L";
    /**
     * Band reported when setWorkingBand finds no rule for the card, and when a 10E card's state
     * value is 0.
     */
    private  final String DEFAULT_BAND = "UNAVAILABLE";
    private final String DEFAULT_CARD_TYPE_NAME = "UNKNOWN"; 
    public final String SRB_CARD_TYPE_NAME = "Skane, Rockwell, Bernina"; 
    public final String MARMOLADA_CARD_TYPE_NAME = "Marmolada";
    public final String MONVISO_CARD_TYPE_NAME = "Monviso";
    public final String BADILE_CARD_TYPE_NAME = "Badile";
    public final String ADAMELLO_CARD_TYPE_NAME = "Adamello";

    
    /** For C&L bands DWDM cards */
    private final String BADILE_TXP_C_BAND_ACT_EQ_TYPE = "10E-L1-C";
    private final String BADILE_TXP_L_BAND_ACT_EQ_TYPE = "10E-L1-L";
    private final String BADILE_MXP_C_BAND_ACT_EQ_TYPE = "10ME-L1-C";
    private final String BADILE_MXP_L_BAND_ACT_EQ_TYPE = "10ME-L1-L";
    /**
     * Space-separated list searched by isMarmoladaWl; a four-character candidate matches if it
     * occurs anywhere in this string.
     */
    private final String MARMOLADA_WAVELENGTHS = "77.4 80.7 84.1 87.4 90.4";

    /** Trunk Upper interface */
    private static final int TRK_UPPER_IF_INDEX = 0;

    /**
     * Set together with cardTypeName on each setWorkingBand call; setEqLabel reads both.
     */
    private String workingBand;
    private String cardTypeName;

    /** Wave length prefix length in the eWavelength enum strings */
    private final static int WL_PREFIX = 3;
    /** Wave length string array */
    private final static String[] WL_ARRAY = EnumStrings.getStrings(eWavelength.class);
    static {
        // Trims each enum name to a display form: the first WL_PREFIX characters are dropped and
        // underscores become dots, so a name such as "abc12_5" becomes "12.5".
        // getWavelengthAsString indexes this array by a wavelength number.
        for (int i=0; i<WL_ARRAY.length; i++) {
            WL_ARRAY[i] = WL_ARRAY[i].substring(WL_PREFIX).replace('_', '.');
        }
    }

    /**
     * Shared by every instance made through the short constructor; the long constructor passes its
     * own logger to the superclass.
     */
    private static final SDebug db = new SDebug("DwdmModuleModel");


    public  DwdmModuleModel(NodeModelDelegate delegate, Entity entity, int index, eEqType eqType, eClass eqCls, int moduleType) {
        this(delegate, entity, index, eqType, eqCls, moduleType, db);
    }

    /**
     * setWorkingBand runs only after super(...) has finished, because it reads the equipment type,
     * state and manufacturing data.
     */
    public  DwdmModuleModel(NodeModelDelegate delegate, Entity entity, int index, eEqType eqType, eClass eqCls, int moduleType, SDebug db) {
        super(delegate, entity, index, eqType, eqCls, moduleType, db);

        this.index = index;
        setWorkingBand();
    }
    
    
    /**
     * Adds "_" and the band to the type name only for Badile 10E TXP/MXP cards and for the 10DME
     * card, and only when the state value is non-zero. For example, type name "X" on an L-band
     * Badile card gives "X_L". It reads cardTypeName, so setWorkingBand must set that field first.
     */
    private void setEqLabel() {
    	String equipmentTypeName = getEqTypeName();
		
		switch(getEqType()){
		//TXP, MXP
			case eEqType._TXP_MR_10E_LINE_CARD:
			case eEqType._MXP_2_5G_10E_LINE_CARD:
			if (cardTypeName.equals(BADILE_CARD_TYPE_NAME)){
				if (getState().value() != 0)
					equipmentTypeName=equipmentTypeName+"_"+workingBand;
			}
			break;
		//Adamello
			case eEqType._MXP_MR_10DME_LINE_CARD:
			if (getState().value() != 0)
				equipmentTypeName=equipmentTypeName+"_"+workingBand;
			break;
			default:
				break;
		}
		setEqLabel(equipmentTypeName);
    }
    
    // checks whether the name carries a Marmolada wavelength after its last '-'
    private boolean isMarmoladaWl(String alarmInhibitData) {
        // lastIndexOf gives -1 when there is no dash, so the +1 makes the check start at index 0.
        int lastDashPosition = alarmInhibitData.lastIndexOf('-') + 1;
        try {
        	// Takes exactly four characters after the dash, so "abc-84.1x" tests "84.1" and finds
        	// it in the list.
        	return MARMOLADA_WAVELENGTHS.indexOf(alarmInhibitData.substring(lastDashPosition, lastDashPosition+4)) != -1;
        } catch (StringIndexOutOfBoundsException e) {
        	// Fewer than four characters after the dash means no match.
        	return false;
        }
    }

    // determine the card type and working band from the provisioned card type
    private void setWorkingBand() {
        // Both fields are reset first, so equipment types not in the switch, and 10E cards whose
        // state value is 0, keep the defaults.
        workingBand = DEFAULT_BAND;
        cardTypeName = DEFAULT_CARD_TYPE_NAME;
        
        switch (getEqType()) {
            case eEqType._TXP_MR_10G_LINE_CARD:
            case eEqType._MXP_2_5G_10G_LINE_CARD:
            case eEqType._TXP_MR_2_5G_LINE_CARD:
            case eEqType._TXPP_MR_2_5G_LINE_CARD:
            case eEqType._MXP_MR_2_5G_LINE_CARD:
            case eEqType._MXPP_MR_2_5G_LINE_CARD:
            	cardTypeName = SRB_CARD_TYPE_NAME;
            	workingBand = C_BAND;
                break;
                
            case eEqType._TXP_MR_10E_LINE_CARD:
            case eEqType._MXP_2_5G_10E_LINE_CARD:
            	// Order decides the result: the C-band Badile names are checked first, then the
            	// L-band ones, then the Marmolada wavelength test. Any other name falls through to
            	// Monviso on the C band.
            	if (getState().value() != 0){
            		String mfgName = getMfgData().name;
            		if(db.on()) db.println("Actual Equipment type from Mfg data"+mfgName);
            		
            	
                // TXP or MXP card
                if ((mfgName.indexOf(BADILE_TXP_C_BAND_ACT_EQ_TYPE) != -1) || (mfgName.indexOf(BADILE_MXP_C_BAND_ACT_EQ_TYPE) != -1)) {
                	cardTypeName = BADILE_CARD_TYPE_NAME;
                	workingBand = C_BAND;
                } else if ((mfgName.indexOf(BADILE_TXP_L_BAND_ACT_EQ_TYPE) != -1) || (mfgName.indexOf(BADILE_MXP_L_BAND_ACT_EQ_TYPE) != -1)) {
                	cardTypeName = BADILE_CARD_TYPE_NAME;
                	workingBand = L_BAND;
                	
                } else if (isMarmoladaWl(mfgName)){
                	cardTypeName = MARMOLADA_CARD_TYPE_NAME;
                	workingBand = L_BAND;
                }else {
                	cardTypeName = MONVISO_CARD_TYPE_NAME;
                	workingBand = C_BAND;
                }
            	}
                break;
                
            case eEqType._MXP_MR_10DME_LINE_CARD:
            	cardTypeName = ADAMELLO_CARD_TYPE_NAME;
            	// Any manufacturing name that contains "10DME-L" counts as L band; every other
            	// name counts as C band.
            	if (getMfgData().name.indexOf("10DME-L") != -1) {
                    // 10DME-L
                    workingBand = L_BAND;
            	} else {
                    workingBand = C_BAND;
            	}
                break;
        }

       // The label is rebuilt on every call, so it always matches the band just computed.
       setEqLabel();
    }

    /**
     * Compares references, not text. It holds only because workingBand is only ever given the
     * L_BAND constant itself.
     */
    public boolean isLBandCard() {
    	return (workingBand == L_BAND);
    }

    /**
     * Returns DWDM slot label
     *
     */
    public String getEqLabel() {
        return super.getEqLabel();
    }

    public String getWorkingBand() {
        return workingBand;
    }

    public boolean supportsCLBand() {
        switch (getEqType()) {
		case eEqType._MXP_MR_10DME_LINE_CARD:
		case eEqType._TXP_MR_10E_LINE_CARD:
            case eEqType._MXP_2_5G_10E_LINE_CARD:
                return true;
        }
		return false;
    }

    /**
     * After a refresh, the band and the label are recomputed from the new state and manufacturing
     * data.
     */
    protected void updateLocal() {
        super.updateLocal();
        // recompute working band and equipment label
        setWorkingBand();
    }


    protected InterfaceModel[] getLineModels(eEqType type){
		// A null type skips the filtering and hands the whole request to the superclass.
		PortModel[] portModels = getPortModels(type);

		InterfaceModel models[] = null;
		// The array for each port type is created with that type's concrete element class, so
		// callers such as getDwdmCliLineModels can downcast the result. Each port's interface
		// model must be of that class, or the cast throws ClassCastException.
		if(type == null) {
			models = super.getLineModels(type);
		} else if (type == eEqType.DWDM_CLIENT_PORT) {
			models = 	new DwdmCliLineModel[portModels.length];
			for(int i=0; i< portModels.length; i++){
				models[i] = (DwdmCliLineModel)portModels[i].getInterfaceModel();
			}
		}
		else if (type == eEqType.DWDM_TRUNK_PORT){
			models = 	new DwdmTrkLineModel[portModels.length];
			for(int i=0; i< portModels.length; i++){
				models[i] = (DwdmTrkLineModel)portModels[i].getInterfaceModel();
			}
		}
		else if (type == eEqType.GFP_PORT){
			models = 	new GfpLineModel[portModels.length];
			for(int i=0; i< portModels.length; i++){
				models[i] = (GfpLineModel)portModels[i].getInterfaceModel();
			}
		}
		// An unmatched type gives an empty array, never null.
		return (models == null)?new InterfaceModel[0]:models;
	}
	
	protected PortModel[] getPortModels(eEqType type){
		PortModel[] models= null;
		if(type == null) {
			models = super.getPortModels(type);
		} else {
			// For a matched type, toArray with a typed empty array fixes the runtime class of the
			// result, which getGfpPorts and getDwdmCliPorts rely on when they cast. Any other type
			// is logged and gives an empty PortModel array.
			switch(type.value()){
			// DWDM client and trunk ports
			case 122:
			case 123:
				models = (DwdmPortModel[])getDescendantsOfType(type).toArray(new DwdmPortModel[0]);
				break;
			// GFP ports
			case 186:
				models = (GfpPortModel[])getDescendantsOfType(type).toArray(new GfpPortModel[0]);
				break;
			default:
				db.println("Could not get ports for DWDM Card!");
				if (db.on()) db.printStackTrace(new Exception());
				break;
			}
		}
		return (models == null)?new PortModel[0]:models;
	}

    /**
     * @return DWDM ports, client ports first then trunk ports
     */
    public DwdmPortModel[] getDwdmPorts() {
    	// Client ports come first, then trunk ports. For example, 4 client ports and 1 trunk port
    	// give an array of length 5 with the trunk at index 4.
    	DwdmPortModel[] ports1 = getDwdmCliPorts();
    	DwdmPortModel[] ports2 = getDwdmTrkPorts();
        DwdmPortModel[] ports = new DwdmPortModel[ports1.length + ports2.length];
        System.arraycopy(ports1, 0, ports, 0, ports1.length);
        System.arraycopy(ports2, 0, ports, ports1.length, ports2.length);
        return ports;
    }

    public GfpPortModel[] getGfpPorts(){
				return (GfpPortModel[])getPortModels(eEqType.GFP_PORT);
		}
    /**
     * @return DWDM line models, client lines first then trunk lines
     */
    public AbstractDwdmLineModel[] getDwdmLineModels() {
    	DwdmCliLineModel[] lines1 = getDwdmCliLineModels();
    	DwdmTrkLineModel[] lines2 = getDwdmTrkLineModels();
        AbstractDwdmLineModel[] lines = new AbstractDwdmLineModel[lines1.length + lines2.length];
        System.arraycopy(lines1, 0, lines, 0, lines1.length);
        System.arraycopy(lines2, 0, lines, lines1.length, lines2.length);
        return lines;
    }

    public IOpticsPmModel[] getOpticsModels(){
    	return (IOpticsPmModel[])getDwdmLineModels();
    }

    public GfpLineModel[] getGfpLineModels(){
		return (GfpLineModel[])getLineModels(eEqType.GFP_PORT);
    }
    
    public DwdmCliLineModel[] getDwdmCliLineModels() {
        return (DwdmCliLineModel[])getLineModels(eEqType.DWDM_CLIENT_PORT);
    }

    public DwdmTrkLineModel[] getDwdmTrkLineModels() {
        return (DwdmTrkLineModel[])getLineModels(eEqType.DWDM_TRUNK_PORT);
    }    
    
    /**
     * @return first trunk line model index in DWDM line models array
     */
    public int getFirstTrunkPort() {
    	// trunk lines start after client lines
    	AbstractDwdmLineModel[] lineModels = getDwdmLineModels();
    	// Returns 0 both when the first line is a trunk and when there are no trunk lines.
    	for (int i=0; i<lineModels.length; i++) {
    		if (lineModels[i] instanceof DwdmTrkLineModel) {
    			return i;
    		}
    	}
        return 0;
    }

    public DwdmTrkLineModel getFirstTrunkLine() {
        DwdmTrkLineModel[] trkLineModels = getDwdmTrkLineModels();
        // Null when the card has no trunk line. Every setter and query below that calls
        // getFirstTrunkLine needs at least one trunk to be present.
        return (trkLineModels != null && trkLineModels.length > 0)?trkLineModels[0]:null;
    }

    /**
     * Falls back to 0 when there are no trunk lines.
     */
    public int getFirstTrunkEntityIndex() throws AbstractCmsNoSuchEntityException {
        DwdmTrkLineModel[] trkLineModels = getDwdmTrkLineModels();
        if (trkLineModels != null && trkLineModels.length > 0) {
        	return trkLineModels[0].getPortModel().getEntityIndex();
        }
        return 0;
    }

    public void setPayloadTypeEnum(ePayloadType payloadTypeEnum) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		getFirstTrunkLine().setPayloadTypeEnum(payloadTypeEnum);
		try {
            // Blocks the calling thread for three seconds after the payload type is set. An
            // interrupt is logged and not re-raised.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
			db.printStackTrace(e);
        }
    }

    public void setTermModeEnum(eTermMode mode) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		getFirstTrunkLine().setTermModeEnum(mode);
    }

    public void setWavelengthEnum(eWavelength wavelength) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
        getFirstTrunkLine().setWavelengthEnum(wavelength);
    }

	public void setRegenPeer(int trunkEntityIndex) throws NoSuchInterface, WrongInterfaceType, ConfigError {
		// The index is narrowed to short; values outside the short range wrap.
		getFirstTrunkLine().setRegenPeer((short) trunkEntityIndex);
	}

	public void setDwdmCardConfig(sDwdmCardConfig config) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError{
		getFirstTrunkLine().setDwdmCardConfig(config);
	}
    
    public short getRegenPeer() throws NoSuchInterface, WrongInterfaceType {
        return getFirstTrunkLine().getRegenPeer();
    }

	/**
	 * A regen peer value of 0 means no peer. Interface exceptions are swallowed and also give
	 * false.
	 */
	public boolean hasRegenPeer(){
		try {
			return (getRegenPeer() != 0);
		}catch (NoSuchInterface nsi){} catch (WrongInterfaceType nsi){}
        return false;
	}

    public String toString() {
        return "Dwdm" + super.toString();
    }

	public java.util.List getMfgPorts() {
		List mfgPortModels = new ArrayList();
		// Collects only client ports that are MfgPortModel instances, and only on cards that
		// support SFP ports, which is every type except TXP_MR_10G.
		if (supportSfpPort()) {
			PortModel[] ports = getDwdmCliPorts();
			for (int i=0; i<ports.length; i++) {
				if (ports[i] instanceof MfgPortModel)
					mfgPortModels.add(ports[i]);
			}

		}
		return mfgPortModels;
	}

	public boolean supportSfpPort() {
		switch(getEqType()){
			case eEqType._TXP_MR_10G_LINE_CARD:
				return false;

			default:
				return true;

		}
	}
	public boolean supportsGfpPort(){
		switch(getEqType()){
			case eEqType._MXP_MR_2_5G_LINE_CARD:
			case eEqType._MXPP_MR_2_5G_LINE_CARD:
			case eEqType._MXP_MR_10DME_LINE_CARD:
				return true;

			default:
				return false;

		}
	}

	public boolean supportTiming() {
		switch(getEqType()){
			case eEqType._TXP_MR_10G_LINE_CARD:
			case eEqType._TXP_MR_2_5G_LINE_CARD:
			case eEqType._TXPP_MR_2_5G_LINE_CARD:
			case eEqType._MXPP_MR_2_5G_LINE_CARD:
				return false;

			default:
				return true;

		}
	}

	public boolean supportRegenGroup() {
		switch(getEqType()){
			case eEqType._TXP_MR_10G_LINE_CARD:
			case eEqType._TXP_MR_2_5G_LINE_CARD:
			case eEqType._TXPP_MR_2_5G_LINE_CARD:
			case eEqType._TXP_MR_10E_LINE_CARD:
				return true;
			default:
				return false;

		}
	}

	public boolean supportSplitter() {
		switch(getEqType()){
			case eEqType._TXPP_MR_2_5G_LINE_CARD:
			case eEqType._MXPP_MR_2_5G_LINE_CARD:
				return true;

			default:
				return false;
		}
	}

	public boolean isDWDM10GCard() {
		switch(getEqType()){
			case eEqType._TXP_MR_10G_LINE_CARD:
			case eEqType._MXP_2_5G_10G_LINE_CARD:
			case eEqType._TXP_MR_10E_LINE_CARD:
			case eEqType._MXP_2_5G_10E_LINE_CARD:
				return true;

			default:
				return false;
		}
	}

	public boolean supportSectionTermMode() {
		int eqType = getEqType();
		// Every type except the two 10G types listed supports section termination.
		return (!((eqType == eEqType._TXP_MR_10G_LINE_CARD) || (eqType == eEqType._MXP_2_5G_10G_LINE_CARD)));
	}

	public boolean supportTCM() {
		return false;
	}

	public String getWavelengthAsString(){
		try{
			int wl = getFirstTrunkLine().getActualWaveLength();
			// An actual wavelength of 0 falls back to the "WL" entry of the extra info map. Any
			// exception, such as a missing trunk or an out-of-range index, gives null.
			if(wl == 0){
				return (String)getExtraInfoMap().get("WL");
			}else {
				return WL_ARRAY[wl];
			}
		}catch (Exception e){}
		return null;

	}

	public boolean hasOhCircuits() {
		// ports of this card that are used by overhead circuits
		Set mcitIoPorts = new HashSet();
		// Both sets are HashSets, so the overlap test relies on the port models' equals and
		// hashCode.
		mcitIoPorts.addAll(Arrays.asList(getPortModels()));

		Set circuitIoPorts = new HashSet();
		// Gathers the ports of every overhead termination and cross-connect on the chassis and
		// keeps only those that belong to this card. Any port left means the card carries an
		// overhead circuit.
		OhConnectionModelsDelegate circuitsDelegate = getChassis().getOhConnectionModels();
		List circuits = new ArrayList(circuitsDelegate.getOhTerms().getConnectionModels(getChassis()));
		circuits.addAll(circuitsDelegate.getOhXcons().getConnectionModels(getChassis()));
		Iterator iter = circuits.iterator();
		while (iter.hasNext()) {
			ConnectionModel circuit = (ConnectionModel) iter.next();
			circuitIoPorts.addAll(circuit.getPortModels());
		}

		circuitIoPorts.retainAll(mcitIoPorts);

		 return !circuitIoPorts.isEmpty();
	}

	/**
	 * Fails as soon as one line has a null or empty higher-layer array; later lines are not
	 * checked.
	 */
	public boolean testHigherLayer(){
		 boolean testSuccess = true;
        // now test higher layer models
        InterfaceModel[] lineModels = getLineModels();
        for (int i=0; i<lineModels.length; i++) {
            InterfaceModel[] higherModels = lineModels[i].getHigherLayerModels();
            if ((higherModels == null) || (higherModels.length < 1)) {
			db.info("Higher is NULL!!! for "+lineModels[i]);
                testSuccess = false;
			break;
            }
        }
		return testSuccess;
	}



	public boolean isLineTerminated() {
        return getFirstTrunkLine().isLineTerminated();
	}

	public boolean isSectionTerminated() {
        return getFirstTrunkLine().isSectionTerminated();
	}

	public boolean isTransparent() {
        return getFirstTrunkLine().isTransparent();
	}

	public boolean supportsOTN() {
		switch(getEqType()){
		  case eEqType._MXP_MR_2_5G_LINE_CARD:
		  case eEqType._MXPP_MR_2_5G_LINE_CARD:
			  return false;

		  default:
				return true;
		}
	}

	public boolean supportsAls() {
		return true;	
	}

	public IRmonModel[] getRmonModels() {
		DwdmTrkLineModel[] trunks = getDwdmTrkLineModels();
		// For card types other than the two MR 2.5G muxponders and the 10DME card, a first trunk
		// without an RMON model ends the lookup with an empty array.
		if (trunks.length > 0) {
			int eqType = getEqType();
			// check if there is a RMON model on the trunk
			if ((eqType != eEqType._MXP_MR_2_5G_LINE_CARD) && (eqType != eEqType._MXPP_MR_2_5G_LINE_CARD) && (eqType != eEqType._MXP_MR_10DME_LINE_CARD) && (trunks[0].getRmonModel() == null)) {
				return new IRmonModel[0];
			}
		}
		// Each trunk line is replaced by its first higher-layer model, provided that model
		// supports RMON. Other lines are kept only if they support RMON themselves. For example,
		// two RMON client lines and a trunk with higher model H give [client1, client2, H].
		ArrayList interfaces = new ArrayList();
		ArrayList c2OrC3Interfaces = new ArrayList();
		interfaces.addAll(Arrays.asList(getLineModels()));
		Iterator ifIter = interfaces.iterator();
		while (ifIter.hasNext()) {
			InterfaceModel iface = (InterfaceModel) ifIter.next();
			if (iface instanceof DwdmTrkLineModel) {
				InterfaceModel[] lineHigherModels = ((DwdmTrkLineModel) iface).getHigherLayerModels();
				if ((lineHigherModels != null) && (lineHigherModels.length > 0) && (lineHigherModels[0] != null) && (lineHigherModels[0] instanceof ISupportsRMON)) {
					c2OrC3Interfaces.add(lineHigherModels[0]);
				}
				ifIter.remove();
			} else {
				if (!(iface instanceof ISupportsRMON)) {
					ifIter.remove();
				}
			}
		}
		interfaces.addAll(c2OrC3Interfaces);
		return RmonModel.getRmonModels((ISupportsRMON[]) interfaces.toArray(new ISupportsRMON[interfaces.size()]));

	}

	public TdmLineModel[] getSonetLines(){
		return getTdmLineModels(getDwdmLineModels());
	}

	/**
	 * This and the next two converters skip any line that throws WrongInterfaceType, so the result
	 * can be shorter than the input.
	 */
	public static TdmLineModel[] getTdmLineModels(AbstractDwdmLineModel[] dwdmLineModels){
		List lineModels = new ArrayList();
		for (int i=0; i<dwdmLineModels.length; i++) {
			try{
				lineModels.add(dwdmLineModels[i].getTdmLineModel());
			}catch (WrongInterfaceType nsi){};
		}
		return (TdmLineModel[])lineModels.toArray(new TdmLineModel[lineModels.size()]);
	}

	public static FcmrLineModel[] getFcmrLineModels(AbstractDwdmLineModel[] dwdmLineModels){
		List lineModels = new ArrayList();
		for (int i=0; i<dwdmLineModels.length; i++) {
			try{
				lineModels.add(dwdmLineModels[i].getFcmrLineModel());
			}catch (WrongInterfaceType nsi){};
		}
		return (FcmrLineModel[])lineModels.toArray(new FcmrLineModel[lineModels.size()]);
	}
	public static EtherLineModel[] getEtherLineModels(AbstractDwdmLineModel[] dwdmLineModels){
		List lineModels = new ArrayList();
		for (int i=0; i<dwdmLineModels.length; i++) {
			try{
				lineModels.add(dwdmLineModels[i].getEtherLineModel());
			}catch (WrongInterfaceType nsi){};
		}
		return (EtherLineModel[])lineModels.toArray(new EtherLineModel[lineModels.size()]);
	}

	/**
	 * Keeps only the lines with a SONET/SDH payload, in their original order.
	 */
	public static AbstractDwdmLineModel[] getTdmDwdmLineModels(AbstractDwdmLineModel[] dwdmLineModels){
		List lineModels= new ArrayList();
		for (int i= 0; i<dwdmLineModels.length; i++)
			if(dwdmLineModels[i].isSonetSdhPayload())
				lineModels.add(dwdmLineModels[i]);
		
		return (AbstractDwdmLineModel[])lineModels.toArray(new AbstractDwdmLineModel[lineModels.size()]);

	}

	public DwdmPortModel[] getDwdmCliPorts(){
		return (DwdmPortModel[])getPortModels(eEqType.DWDM_CLIENT_PORT);
	}
	
	public DwdmPortModel[] getDwdmTrkPorts(){
			return (DwdmPortModel[])getPortModels(eEqType.DWDM_TRUNK_PORT);
	}

	public boolean isMxpMr25G() {
        switch(getEqType()){
			case eEqType._MXP_MR_2_5G_LINE_CARD:
			case eEqType._MXPP_MR_2_5G_LINE_CARD:
			return true;
        }
		return false;
	}

	public boolean supportPPM() {
		switch(getEqType()){
			case eEqType._TXP_MR_10G_LINE_CARD:
			return false;

			default:
			return true;
		}
	}

	public boolean supportUtilization() {
		switch(getEqType()){
			case eEqType._TXP_MR_2_5G_LINE_CARD:
			case eEqType._TXPP_MR_2_5G_LINE_CARD:
				return false;
			default:
				return true;
				
		}
	}

	/**
	 * Returns the slot only when there is exactly one MR_SLOT child. Zero, several or a null list
	 * give null.
	 */
	public MrSlot getMrSlot() {
		List containedSlot = getChildrenOfType(eEqType.MR_SLOT);
		int modInCard = (containedSlot==null)?0:containedSlot.size();		
		return (modInCard == 1)?(MrSlot)containedSlot.get(0):null;
	}
	
	boolean isPortNumUnique(int portNum){
		return false;
	}
	
	boolean allowsPortEditing(PpmModel ppm){
		return false;
	}

	public PortModel[] getAlarmablePorts(){
		List models = new ArrayList(Arrays.asList(getPortModels()));
		// Every port except the client ports; removeAll matches by equals.
		models.removeAll(Arrays.asList(getDwdmCliPorts()));
        return (PortModel[])models.toArray(new PortModel[models.size()]);
	}
	
	/**
	 * The port's interface model must be an AbstractDwdmLineModel, or the cast throws.
	 */
	public IPortModel getPayloadPortModel(DwdmPortModel dwdmPortModel) throws AbstractCmsNoSuchEntityException {
		AbstractDwdmLineModel dwdmLineModel = (AbstractDwdmLineModel)dwdmPortModel.getInterfaceModel();
		return dwdmLineModel.getPayloadModel().getPortModel();
	}

	public boolean requireDEDirectionCompatible() {
		switch(getEqType()){
		  case eEqType._MXP_MR_2_5G_LINE_CARD:
		  case eEqType._MXPP_MR_2_5G_LINE_CARD:
		  case eEqType._MXP_MR_10DME_LINE_CARD:
			  return true;

		  default:
				return false;
		}
	}

	public boolean supportsDEParams(){
		switch(getEqType()){
		  case eEqType._MXP_MR_2_5G_LINE_CARD:
		  case eEqType._MXPP_MR_2_5G_LINE_CARD:
			  return true;

		  default:
				return false;
		}
	}
	
	public boolean hasDWDMPatchCord(){
          // The location must be a decimal integer, or parseInt throws NumberFormatException.
          return getNodeModelDelegate().getOpticalPatchCordModel().
                  hasCardDWDMOpticalPatch(
						Integer.parseInt(this.getLocation()));
	}
	
	public boolean supportsPortGroupMode() {
        switch(getEqType()){
          case eEqType._MXP_MR_10DME_LINE_CARD:
                  return true;
          default:
                  return false;
        }
        }
}
