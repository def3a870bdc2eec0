/*
 * Applies the card parameters that the wizard collected in NsdWizardInfo.getParams() to the node
 * model, one record at a time. Each record is resolved to a shelf and slot, then to the first
 * child module in that slot. It is then either an OPT_AMP_L amplifier role or a WL trunk
 * wavelength on a supported line card. Every failure is logged and skips to the next record, so
 * one bad record never stops the rest. Progress is reported through the inherited status field:
 * "idle" after construction, "working" during doTask and "completed" at the end, and
 * WzTasksController polls these exact strings.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Optics.eOpticalAmplifierRole;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;

import java.awt.Color;
import java.util.List;
import java.util.Locale;

/**
 * Provides the integration between the Wizard's Parameter Provisioning Pane 
 * and the CMS's model.
 */
public class ParamsManager extends WzTask{
    
    private NsdWizardInfo.ColorPane logArea;
    private NsdWizardInfo.CtmLog logCtm;
    private List lst = null;
    private IEntityModel ient = null;
    private EntityTableModel entm = null;
    private NodeModelDelegate node;
    private NsdWizardInfo wzInfo;
    private static final SDebug db = new SDebug("ParamsManager");
    
    /** Creates a new instance of ParamsManager */
    public ParamsManager(NsdWizardInfo wzInfo, NodeModelDelegate node) {
        
        // Only one logger reference is kept. It matches the one that NsdWizardInfo built for this
        // mode, and the other stays null.
        if(wzInfo.isCtm())
            this.logCtm = wzInfo.getCtmLog();
        else
            this.logArea = wzInfo.getLogArea();
        
        this.node = node;
        this.wzInfo = wzInfo;
        
        // The entity table is fetched once here and reused to look up slots for every record.
        entm = this.node.getEntityTableModel();
        // "idle" makes the task eligible to be started by WzTasksController.checkTasks.
        status = "idle";
    }
    
    // provisions the card parameters
    public synchronized void doTask() {            
        ModuleModel m = null;
        
        String wl = null;
        int slot = 0;        
        int shelf = 0;
        // Read once and used for every log call, so each message goes to CtmLog in CTM mode and
        // otherwise to the coloured pane.
        boolean isCtm = wzInfo.isCtm();
        
        status = "working";
        
        if(isCtm)
            logCtm.append(">> Starting Card Parameters Provisioning...\n");
        else
            logArea.append(Color.BLUE, ">> Starting Card Parameters Provisioning...\n");
        
        // The Vector's size is read again on each pass, and records are handled in insertion
        // order.
        for(int i = 0; i < wzInfo.getParams().size(); i++){
            
            NsdWizardInfo.ParamStructure tempPs = 
                    (NsdWizardInfo.ParamStructure) wzInfo.getParams().elementAt(i);
            
            // get the values of the record
            String paramVal = tempPs.paramValue;
            String paramName = tempPs.paramName;
            String paramPort = tempPs.port;
            
            try
            {
                // A non-numeric slot, or a non-numeric shelf on a multishelf node, lands in the
                // NumberFormatException handler and skips the record.
                slot = Integer.parseInt(tempPs.slot);
                // On a single-shelf node the record's shelf text is ignored and shelf 1 is used,
                // so an empty shelf field is accepted there.
                if(node.isMultishelf())
                    shelf = Integer.parseInt(tempPs.shelf);
                else
                    shelf = 1;
            }
            catch(NumberFormatException e)
            {
                if(isCtm)
                    logCtm.append(">> " + paramName + 
                            " could not be provisioned: wrong slot or shelf\n");
                else
                    logArea.append(Color.RED, ">> " + paramName + 
                            " could not be provisioned: wrong slot or shelf\n");
                continue;
            }
            
            // find equipment
            try 
            {
                // A missing slot throws AbstractCmsNoSuchEntityException, which is logged as "no
                // slot found", and the record is skipped.
                ient = entm.getEntityModelBySlot(shelf,slot);
            }
            catch(AbstractCmsNoSuchEntityException e)
            {
                if(db.on)
                {
                    db.println("No slot found");
                    db.printStackTrace(e);    
                }
                if(isCtm)
                    logCtm.append(">> " + paramName + 
                            " could not be provisioned: no slot found\n");
                else
                    logArea.append(Color.RED, ">> " + paramName + 
                            " could not be provisioned: no slot found\n");
                continue;
            }
            
            // get the children of the slot
            lst = ient.getChildren();
            
            // get the card found in slot
            if(lst != null && lst.size() > 0)
            {
                try
                {
                    // Only the first child of the slot is examined. The parameter name chooses the
                    // cast, so an OPT_AMP_L record on a non-optics module or a WL record on a
                    // non-DWDM module throws ClassCastException and is reported as "wrong card
                    // found".
                    if(paramName.equalsIgnoreCase("OPT_AMP_L"))
                        m = (OpticsModuleModel) lst.get(0);
                    else if(paramName.equalsIgnoreCase("WL"))
                        m = (DwdmModuleModel) lst.get(0);
                    else
                    {
                        if(isCtm)
                            logCtm.append(">> " + paramName + 
                                    " could not be provisioned: wrong parameter name\n");
                        else
                            logArea.append(Color.RED, ">> " + paramName + 
                                    " could not be provisioned: wrong parameter name\n");
                        continue;
                    }
                }catch(ClassCastException e)
                {
                    if(db.on)
                    {
                        db.println("Wrong card found");
                        db.printStackTrace(e);
                    }
                    if(isCtm)
                        logCtm.append(">> " + paramName + " could not be provisioned: wrong card found\n");
                    else
                        logArea.append(Color.RED, ">> " + paramName + 
                                " could not be provisioned: wrong card found\n");
                    continue;
                }
                
                // if card present is the same as the record
                if((m.getEqType() == eEqType._OPT_AMP_L) && 
                        paramName.equalsIgnoreCase("OPT_AMP_L"))
                {
                    // set param value for the card found
                    if(isCtm) 
                        logCtm.append(">> Provisioning parameter OPT_AMP_L with value " + 
                                paramVal + "\n");
                    else
                        logArea.append(Color.BLUE, ">> Provisioning parameter OPT_AMP_L with value " + 
                                paramVal + "\n");
                    // Only the two listed values are accepted, compared without regard to case;
                    // any other value is reported and skipped before "Applied" is logged.
                    try
                    {
                        if(paramVal.equalsIgnoreCase("PRE_AMPLI"))
                            ((OpticsModuleModel)m).setAmpliRole(eOpticalAmplifierRole.PRE_AMPLI);
                        else if(paramVal.equalsIgnoreCase("BST_AMPLI"))
                            ((OpticsModuleModel)m).setAmpliRole(eOpticalAmplifierRole.BST_AMPLI);
                        else
                        {
                            if(isCtm) 
                                logCtm.append(">> " + paramName + 
                                        " could not be provisioned: wrong parameter value\n");
                            else
                                logArea.append(Color.RED, ">> " + paramName + 
                                        " could not be provisioned: wrong parameter value\n");
                            continue;   
                        }
                        
                        // Reached only when setAmpliRole returned without throwing.
                        if(isCtm) logCtm.append(">> Applied...\n");                    
                        else logArea.append(Color.BLUE, ">> Applied...\n");
                    }
                    catch(Exception ex)
                    {
                        if(db.on) 
                        {
                            db.println("Exception in provisioning parameter OPT_AMP_L");
                            db.printStackTrace(ex);
                        }
                        if(isCtm) logCtm.append(">> Exception in provisioning parameter OPT_AMP_L\n"); 
                        else logArea.append(Color.RED, ">> Exception in provisioning parameter OPT_AMP_L\n");
                    }
                }
                else if((m.getEqType() == eEqType._MXPP_MR_2_5G_LINE_CARD || 
                        m.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD || 
                        m.getEqType() == eEqType._MXP_2_5G_10G_LINE_CARD || 
                        m.getEqType() == eEqType._MXP_MR_10DME_LINE_CARD || 
                        m.getEqType() == eEqType._MXP_MR_2_5G_LINE_CARD || 
                        m.getEqType() == eEqType._TXPP_MR_2_5G_LINE_CARD || 
                        m.getEqType() == eEqType._TXP_MR_10E_LINE_CARD || 
                        m.getEqType() == eEqType._TXP_MR_10G_LINE_CARD || 
                        m.getEqType() == eEqType._TXP_MR_2_5G_LINE_CARD)  && 
                        (paramName.equalsIgnoreCase("WL")))
                {
                    if(isCtm)  
                        logCtm.append(">> Provisioning parameter WL with value "+ 
                                paramVal + "nm\n");
                    else
                        logArea.append(Color.BLUE, ">> Provisioning parameter WL with value "+ 
                                paramVal + "nm\n");
                    
                    // line keeps the last DwdmTrkLineModel examined, which is the matching one
                    // whenever hasRightPort becomes true.
                    DwdmTrkLineModel line = null;
                    String port = null;
                    InterfaceModel[] lines = null;
                    // Stays false if no trunk is a DwdmTrkLineModel or if none has a port number
                    // equal to the record's port.
                    boolean hasRightPort = false;
                    eWavelength eWl = null;
                    
                    // get the trunks
                    lines = m.getLineModels();
                    
                    // for each trunk port
                    for(int j = 0; j < lines.length; j++)
                    {
                        // search for the right port
                        try
                        {
                            // Line models of other classes are passed over silently.
                            if(lines[j] instanceof DwdmTrkLineModel)
                            {
                                line = (DwdmTrkLineModel) lines[j];    
                                // Both the port string and the record's port are parsed as
                                // integers, so "01" matches 1. A parse failure or a missing port
                                // model only logs "no port model found" for that line, and the
                                // search goes on.
                                port = PortHelper.getPortNumString(line.getPortModel());
                                
                                if(Integer.parseInt(port) == Integer.parseInt(paramPort))
                                {                                         
                                    hasRightPort = true;
                                    break;
                                }
                            }
                        }catch(Exception e)
                        {
                            if(db.on)
                            {
                                db.println("No port model found");
                                db.printStackTrace(e);    
                            }
                            if(isCtm)
                                logCtm.append(">> " + paramName + 
                                        " could not be provisioned: no port model found\n");
                            else
                                logArea.append(Color.RED, ">> " + paramName + 
                                        " could not be provisioned: no port model found\n");
                        } 
                    }
                    
                    // Without a matching DWDM trunk there is no line to set, so the record is
                    // dropped here.
                    if(!hasRightPort)
                    {
                        if(isCtm)
                            logCtm.append(">> " + paramName + " could not be provisioned: wrong port\n");
                        else
                            logArea.append(Color.RED, ">> " + paramName + " could not be provisioned: wrong port\n");
                        continue;
                    }
                    
                    // The raw value is kept in paramVal for the debug messages, and wl is
                    // rewritten into a field name below.
                    wl = paramVal;
                    
                    // wavelength mapping: round to two decimals and look up the WV_ constant
                    if (wl != null) 
                    {
                        // A non-numeric wavelength is reported as "wrong wavelength data" before
                        // any lookup is tried.
                        double alarmWl;
                        try {
                            alarmWl = Double.parseDouble(wl);
                        } catch (NumberFormatException e) {
                            if(isCtm) 
                                logCtm.append(">> " + paramName + 
                                        " could not be provisioned: wrong wavelength data\n");
                            else
                                logArea.append(Color.RED, ">> " + paramName + 
                                        " could not be provisioned: wrong wavelength data\n");
                            continue;
                        }
                        // The third decimal rounds half up. For example, 1546.125 gives 1000 ×
                        // 0.125 = 125, then (125 + 5) / 10 = 13 in long division, then 13 / 100.0
                        // = 0.13, so the result is 1546.13.
                        long wlLong = (long) alarmWl;
                        // Rounds the fraction to two decimals: 1530.334 -> 1530 + (333+5)/10/100.0
                        // = 1530.33. Two decimals are always kept, so 1530.30 stays "1530.30".
                        alarmWl = wlLong + ((long)(1000.0 * (alarmWl - wlLong)) +5 ) / 10 / 100.0;
                        // Locale.ROOT keeps '.' as the decimal separator whatever the default
                        // locale is.
                        wl = String.format(Locale.ROOT, "%.2f", alarmWl);
                        // Turns "1546.13" into "1546_13", and the prefix added below gives the
                        // constant name "WV_1546_13".
                        wl = wl.replaceAll("\\.", "_");
                        wl = wl.replaceAll(",", "_");
                        wl = "WV_" + wl;
                        
                        try {
                            // Reads the public static field of eWavelength with that name through
                            // reflection. A value with no matching constant throws and is reported
                            // as "wrong wavelength data".
                            eWl = (eWavelength) eWavelength.class.getField(wl).get(null);                                
                            if(db.on()) {
                                db.println("Found WL from mfg data: " + paramVal 
                                + " == " + eWl.value());
                            }
                        } catch (Throwable t) {
                            if(db.on()) {
                                db.println("Cannot translate WL found in mfg data: " 
                                        + paramVal + ": " + t.getMessage());
                                db.printStackTrace(t);
                            }
                            if(isCtm) 
                                logCtm.append(">> " + paramName + 
                                        " could not be provisioned: wrong wavelength data\n");
                            else
                                logArea.append(Color.RED, ">> " + paramName + 
                                        " could not be provisioned: wrong wavelength data\n");
                            continue;                                    
                        }
                    } 
                    // end mapping
                    
                    try
                    {
                        // Applies the enum to the trunk found by the port search above.
                        line.setWavelengthEnum(eWl);
                    }catch(Exception e)
                    {
                        if(db.on)
                        {
                            db.printStackTrace(e);
                            db.println("Setting WL failed");
                        }
                        if(isCtm) logCtm.append(">> Exception in provisioning parameter WL\n"); 
                        else logArea.append(Color.RED, ">> Exception in provisioning parameter WL\n"); 
                        continue;
                    }
                   
                    if(isCtm) logCtm.append(">> Applied...\n");                    
                    else logArea.append(Color.BLUE, ">> Applied...\n");
                }
                else
                {
                    // Reached when the module's equipment type does not fit the parameter name,
                    // for example a WL record on a DWDM module whose type is not one of the listed
                    // line cards.
                    if(isCtm) 
                        logCtm.append(">> " + 
                                paramName + " could not be provisioned: card not present\n");
                    else
                        logArea.append(Color.RED, ">> " + 
                                paramName + " could not be provisioned: card not present\n");
                }
            }
            else
            {
                // The slot exists but holds no child module.
                if(isCtm) 
                    logCtm.append(">> " + 
                            paramName + " could not be provisioned: no card found\n");
                else
                    logArea.append(Color.RED, ">> " + 
                            paramName + " could not be provisioned: no card found\n");
            }
        }
        // The separator line has no trailing newline.
        if(isCtm)
        {
            logCtm.append("------------------------------------------------");            
        }
        else 
            logArea.append(Color.BLUE, 
                    "------------------------------------------------");
        
        // Set only after every record has been handled. The controller then removes this task on
        // its next poll.
        status = "completed";
    }
    
    /**
     * Reports the progress string from WzTask.status.
     */
    public String getStatus() {             
        return status;
    }
}
