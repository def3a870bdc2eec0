package sellatix.cms.ui;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.model.nedefaults.DefaultsManager;
import sellatix.cms.model.nedefaults.ValueAccessor;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Frame;

import javax.swing.table.AbstractTableModel;

/**
 * get detailed message for errors found while editing tables
 */
public abstract class AbstractValidatingTableModel extends AbstractTableModel {
    
    protected NodeModelDelegate node;
    protected DefaultsManager validationManager;
    private SDebug db;
    
    /**
     * Constructor for this abstract base class
     * @param node node to be used for the purpose of validation
     */
    protected AbstractValidatingTableModel(NodeModelDelegate node, SDebug db) {
        this.node = node;
        this.db = db;
        validationManager = null;
    }
    
    /**
     * set up line type section of the validation name
     */
    private String lineTypeToStr(InterfaceModel interfaceModel) {
        String objectType = "unknown";
        IPortModel portModel = null;
        try {
			portModel = interfaceModel.getPortModel();
		} catch (AbstractCmsNoSuchEntityException e) {
			db.severe(e.toString());
			return objectType;
		}
        IEntityModel parent = portModel.getParent();
        
        // If a second tier module then get the parent (which is the base card)
        if (parent.getEqType() == eEqType._PPM_1_PORT
        	|| parent.getEqType() == eEqType._MR_SLOT) {
            parent = parent.getParent();
            if (parent != null && parent.getEqType() == eEqType._PPM_SLOT) {
                parent = parent.getParent();
            }
        }
        
        switch (parent.getEqType()) {
        	case eEqType._TXP_MR_10G_LINE_CARD: 
        	case eEqType._MXP_2_5G_10G_LINE_CARD :
        	case eEqType._TXP_MR_10E_LINE_CARD:
        	case eEqType._MXP_2_5G_10E_LINE_CARD:
			// trunk ports get the trunk thresholds, all others the client ones
			if (portModel.getEqType() == eEqType._DWDM_TRUNK_PORT){
				objectType = "pmthresholds.trunk";
			}
			else {
				objectType = "pmthresholds.client";
			}
			break;
	    		
	    	case eEqType._TXP_MR_2_5G_LINE_CARD:
        	case eEqType._TXPP_MR_2_5G_LINE_CARD: {
                // the data rate of the lower layer line together with the
                // node's framing type selects the thresholds
                
                InterfaceModel[] xios = interfaceModel.getLowerLayerModels();
                eDataRate dataRate = null;
                try {
					// Only the first lower-layer line is read, and it must be a DWDM line.
					dataRate = eDataRate.from_int(((AbstractDwdmLineModel)xios[0]).getDataRate());
				} catch (NoSuchInterface e1) {
					db.severe(e1.toString());
					return objectType;
				} catch (WrongInterfaceType e1) {
					db.severe(e1.toString());
					return objectType;
				}
                    
                boolean isSdh = FramingType.getFramingType(interfaceModel.getNodeModel().getFramingType()).isSdh();

                // Each pair of rate values maps to the same OC/STM level; other rates log and keep
                // "unknown".
                switch (dataRate.value()) {
                    case 0:
                    case 4: {
                        if (isSdh)
                            objectType = "pmthresholds.stm1";
                        else
                            objectType = "pmthresholds.oc3";
                        break;
                    }
                             
                    case 1:
                    case 5: {
                        if (isSdh)
                            objectType = "pmthresholds.stm4"; 
                        else
                            objectType = "pmthresholds.oc12";
                        break;
                    }
                            
                     case 2:
                     case 6: {
                        if (isSdh)
                            objectType = "pmthresholds.stm16";
                        else
                            objectType = "pmthresholds.oc48";
                        break; 
                     }
                        
                        
                     default:
                        db.severe("Unexpected data rate " + dataRate.value());
                        
                }   
            
            break;
        	}
        	
        	case eEqType._MXP_MR_2_5G_LINE_CARD:
        	case eEqType._MXPP_MR_2_5G_LINE_CARD:
        		
        		boolean isSdh = FramingType.getFramingType(interfaceModel.getNodeModel().getFramingType()).isSdh();
        		
        		if(isSdh)
    				objectType = "pmthresholds.sdh";
            	else
            		objectType = "pmthresholds.sonet";
        		
            	break;
        			
            default:
                objectType = "pmthresholds";
                break; 
        }
        		
        return objectType;
        
    }
    
    /**
     * Returns the SONET path key part from the path width and the port rate in STS-1s, falling
     * back to "sts".
     */
    private String doSomethingHorrible(InterfaceModel interfaceModel) {
    	String sts = "sts";
    	short pathWidth = 0;
    	int eqType=0;
    	if(interfaceModel instanceof TdmHoModel){
    		HoPathDefModel hoPathDefModel = ((TdmHoModel)interfaceModel).getHoPathDefModel();
    		if(hoPathDefModel == null){
    			// A missing path definition is treated as width 1.
    			pathWidth = 1;
    		}
    		else {
    			pathWidth = hoPathDefModel.getPathWidth();               	
    		}
    		IPortModel portModel = null;
			try {
				portModel = interfaceModel.getPortModel();
			} catch (AbstractCmsNoSuchEntityException e) {
				db.severe("doSomethingHorrible(): " + e.toString());	
			}
    		if (portModel != null){
    			eqType = portModel.getEqType();
    			// map the port type to its number of STS-1s
    			switch (eqType){
            	case eEqType._OC192_PORT: 
            		eqType = 192;  
            		break;
            	case eEqType._OC48_PORT: eqType = 48;  break;
            	case eEqType._OC12_PORT: eqType = 12;  break;
            	case eEqType._OC3_PORT: eqType = 3;  break;
            	case eEqType._EC1_PORT: eqType = 1;  break;
            	// Unlisted port types give 0, which leaves width 1 at plain "sts".
            	default: eqType = 0;
            	}
    		}
    	}
    	switch(pathWidth){
    	case 1: 
    		switch (eqType) {
    		case (0):
    			break;
    		default:        		    			
    			sts = "sts1";
    			break;    			
    		}
    		break;
    	case 3:
    		sts = "sts3c-9c";
    		switch (eqType) {
    		case (3):
    		    String sts3c = "sts3c";
    		    break;
    		case (12):    			
    		default:        		    			
    			break;    			
    		}
    		break;
    	case 6:
    	case 9:
    		// add sts3c-9c
    		sts = "sts3c-9c";
    		break;
    	case 12:
    	case 18:
    	case 24:
    	case 36:
    	case 48:
    	case 192:
    		// Widths of 12 and up pick the key by the port rate; for example width 48 on a port
    		// mapped to 48 gives "sts12c-48c".
    		switch (eqType) {
    		// add sts12c    			
    		case (12):
    			sts = "sts12c";
    			break;
    		// add sts12c-48c
    		case (48):   
    			sts = "sts12c-48c";
    			break;
    		// add sts12c-192c
    		case (192):
        		sts = "sts12c-192c";
    			break;
    		default:
    			break;    			
    		}
    		break;
    	default:
    		break;
    	}
    	return sts;
    }
    
    /**
     * set up pm section of the validation name
     */
    private String pmTypeToStr(InterfaceModel interfaceModel, int pmType) {
        String pmTypeStr = "unknown";
        TDMTerminology terminology = interfaceModel.getNodeModel().getTDMTerminology();
        // A pmType of -1 is logged as "-1" and never looked up in the terminology.
        db.fine("pmTypeToStr: " + (pmType > -1 ? terminology.getPmStatType(pmType) : "-1" ));
        
        
        // check if pm is SDH
        if (terminology instanceof SDHTDMTerminology) {
            switch (pmType) {
	            case 0:
	                pmTypeStr = "rs";
	                break;
	                
	            case 1:
	            case 7:
	                pmTypeStr = "ms";
	                break;
	                
	            case 3:
	            case 4:
	                pmTypeStr = "path";
	                break;
	                
	            case 5:
	            case 6:
	                pmTypeStr = "vclo";
	                break;
	                
	            case 9:
	            case 10:
	                pmTypeStr = "path";
	                break;
	                
	            case 12:
	                pmTypeStr = "pbitpath";
	                break;
	            case 13:
	                pmTypeStr = "cpbitpath";
	                break;
	        }
        } else {
            // SONET names used in the pm thresholds
            switch (pmType) {
	            case 0:
	                pmTypeStr = "section";
	                break;
	                
	            case 1:
	            case 7:
	                pmTypeStr = "line";
	                break;
	                
	            case 3:
	            case 4:
	            	pmTypeStr = doSomethingHorrible(interfaceModel);
	                break;
	                
	            case 5:
	            case 6:
	                pmTypeStr = "vt";
	                break;
	                
	            case 9:
	            case 10:
	                pmTypeStr = "path";
	                break;
	                	                
	            case 12:
	                pmTypeStr = "pbitpath";
	                break;                         
	            case 13:
	                pmTypeStr = "cpbitpath";
	                break;
	        }   
        }
        
        return pmTypeStr;
    }
    
    /**
     * set up interval type section of the validation name
     */
    private String intervalToStr( eIntervalType intervalType ){
        String intervalTypeStr = "15min";
        
        // Every interval other than 15 minutes, including null, maps to "1day".
        if (intervalType == eIntervalType.INTERVAL_15_MIN)
            intervalTypeStr= "15min";
        else
            intervalTypeStr= "1day";
        return intervalTypeStr;
    }
    /**
     * set up warning/alarm section of the validation name
     */
    private String intervalToWarningAlarm( eIntervalType intervalType ){
        String warningAlarm = "alarm";
        
        // A null interval means an alarm threshold, any interval a warning.
        if (intervalType == null)
            warningAlarm = "alarm";
        else
            warningAlarm = "warning";
        return warningAlarm;
    }
    
    /**
     * set up near end / far end section of the validation name
     */
    private String endToStr(boolean nearEnd){
        String nearEndFarEndStr = "nearend";
        if (nearEnd)
            nearEndFarEndStr="nearend";
        else
            nearEndFarEndStr="farend";
        return nearEndFarEndStr;
    }   
    
    /**
     * get PM threshold validation name ( excluding pm stat name )
     * @param interfaceModel
     * @param pmType
     * @param intervalType
     * @param nearEnd
     * @return the validation name prefix
     */
    private String getValidationPrefix(InterfaceModel interfaceModel, int pmType, eIntervalType intervalType, boolean nearEnd ) {
        // portType.pmType.nearend/farend.15min/1day.validationstat
        StringBuffer buf = new StringBuffer();
        
        buf.append( lineTypeToStr(interfaceModel));
        buf.append( "." );
        buf.append( pmTypeToStr(interfaceModel, pmType ) );  
        buf.append( "." );
        buf.append( endToStr( nearEnd ) );
        buf.append( "." );
        buf.append( intervalToStr(intervalType) );
        buf.append( "." );
        return buf.toString();
    }
    
    /**
     * get Physical validation name ( excluding pm stat name )
     */
    private String getPhysicalValidationPrefix(eIntervalType intervalType) {
        // physicalthresholds.warning/alarm.intervalType.stat
        StringBuffer buf = new StringBuffer();        
        
        String warningOrAlarm = intervalToWarningAlarm( intervalType );
        buf.append( "physicalthresholds." );
        buf.append( warningOrAlarm );
        
        // intervalType is for warnings only
        if( warningOrAlarm.equals( "warning" )){
            buf.append( "." );
            buf.append( intervalToStr(intervalType) );
        }
        buf.append( "." );
        return buf.toString();        
    }
    
    /**
     * make sure the validation manager is instantiated for this node
     */
    private void updateValidationManager() {
        
        // The manager is fetched lazily once per model and then reused.
        if ( validationManager == null ){
            validationManager = DefaultsManager.getInstance(node);
        }
    }
    
    /**
     * pass entry to the DefaultsManager's validate() method
     * to validate it
     */
    private void validate(eEqType moduleType, eEqType portType, String prefix, String suffix) throws ProvisionError {
        
        updateValidationManager();
        
        // validate - generates exception on error
        validationManager.validate(moduleType, portType, prefix, suffix);
    }
    
    /**
     * do validation of a pm statistic
     * @param pmType pm statistic type
     * @param interfaceModel interface model, used to determine validation names
     * @param thresholdType 15 minute or 1 day threshold
     * @param nearEnd near end or far end
     * @param pmStatName name of the stat
     * @param value as String
     */
    protected void validatePmThresholds(int pmType, InterfaceModel interfaceModel, 
            eThresholdType thresholdType, boolean nearEnd, String pmStatName, String value )
    	throws ProvisionError {
    	// A 15-minute threshold maps to the 15-minute interval; any other maps to the day
    	// interval.
    	validatePmThresholds(pmType,interfaceModel, thresholdType == eThresholdType.THRESHOLD_15_MIN ?
				  eIntervalType.INTERVAL_15_MIN : eIntervalType.INTERVAL_DAY,
				  nearEnd, pmStatName, value);
    }
    
    protected void validatePmThresholds(int pmType, InterfaceModel interfaceModel, 
            eIntervalType intervalType, boolean nearEnd, String pmStatName, String value ) throws ProvisionError {
        
        // pmType -1 skips validation entirely.
        if( pmType > -1 ){
	        String pathPerfUp = getValidationPrefix( interfaceModel, pmType, intervalType, nearEnd ) + pmStatName;
	        try {
	        	if (db.isInfoEnabled())
	        		db.info("Validating " + value + " on " + pathPerfUp + " for " + 
	        				interfaceModel.getClass().getName() + " " +
	        				interfaceModel.getModuleModel().getEqTypeEnum().value() + " " +
	        				interfaceModel.getPortModel().getEqType());
				validate(interfaceModel.getModuleModel().getEqTypeEnum(),
						eEqType.from_int(interfaceModel.getPortModel().getEqType()),
						pathPerfUp, value);
			} catch (AbstractCmsNoSuchEntityException e) {
				db.printStackTrace(e);
			}

	    }
    }
    
    /**
     * do validation for a physical statistic
     * @param pmType pm statistic type
     * @param interfaceModel interface model, used to determine validation names
     * @param intervalType interval type, null for alarms
     * @param pmStatName name of the stat
     * @param value as String
     * @param editor value accessor passed on to the validation
     * @throws ProvisionError 
     */    
    protected void validatePmThresholds(int pmType, InterfaceModel interfaceModel, eIntervalType intervalType, 
            String pmStatName, String value, ValueAccessor editor ) throws ProvisionError {
        updateValidationManager();
        
        String pathPerfUp = null;
        switch( pmType ){
        // Only type 11 gets a key; any other leaves pathPerfUp null, which is still passed to
        // validate.
        case 11:
            pathPerfUp = getPhysicalValidationPrefix(intervalType) + pmStatName;
            break;
        }
		try {
			db.info("Validating " + value + " on " + pathPerfUp);
			validationManager.validate( interfaceModel.getModuleModel().getEqTypeEnum(),
						   eEqType.from_int(interfaceModel.getPortModel().getEqType()), pathPerfUp, value, editor );
		} catch (AbstractCmsNoSuchEntityException e) {
			db.severe("Edit cannot currently be performed " + e);
		}
    }
    
    
    /**
     * return the frame.
     * @return frame
     */
    protected Frame getFrame() {
        return node.getUiToolkit().getApplicationFrame();
    }
    
    /**
     * display a detailed error message.
     * i.e. one where the detail goes behind a "More" button so that you don't swamp
     * the user with lots of information.
     * @param primaryErrText the main error text
     * @param ie exception containing details
     */
    protected void presentProvisionError(String primaryErrText, ProvisionError ie) {
    	ErrorMsg.displayDetailed(getFrame(), EMC.EID_INVALID_COLUMN_NAME_PARAM_1,
                primaryErrText, ie.getMessage());
    }
}
