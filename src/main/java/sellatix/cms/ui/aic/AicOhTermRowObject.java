/*
 * Wraps one OhTermModel and turns its index and code fields into the values the table shows and
 * sorts. Each getter queries the model on every call, and nothing is cached. Lookup failures for
 * missing entities are passed to the caller.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.OhTermModel;
import sellatix.cms.model.PCMCoding;
import sellatix.util.SDebug;

public class AicOhTermRowObject {
    /**
     * Also serves as the row's identity when the data source matches rows against models.
     */
    private OhTermModel ohTermModel;

    private static final SDebug db =
        new SDebug(AicOhTermPane.db, "AicOhTermRowObject");

    public AicOhTermRowObject(OhTermModel ohTermModel) {
        super();
        if (db.on())
            db.finer("<init>");
        this.ohTermModel = ohTermModel;
    }

    public OhTermModel getOhTermModel() {
        return ohTermModel;
    }

    /**
     * The AIC port index is resolved through the node's entity table, and the result is that
     * entity's string form.
     */
    public String getAicPort() throws AbstractCmsNoSuchEntityException {
        try {
            int rowNumber = ohTermModel.getAicPortIndex();
            
            return ohTermModel
                .getNodeModelDelegate()
                .getEntityTableModel()
                .getEntityModelByIndex(rowNumber)
                .toString();

        } catch (AbstractCmsNoSuchEntityException ex) {
            throw ex;
        }
    }

    public String getChannelType() {
        int intObj = ohTermModel.getChannelType();
        // The integer channel code is mapped to its channel type object, and that object's name is
        // returned.
        OhChannelType obj = OhChannelType.getOhChannelTypeObj(intObj);

        return obj.getName();
    }

    public int getOpticalSlot() throws AbstractCmsNoSuchEntityException {
        try {
            int rowNumber = ohTermModel.getOpticalPortIndex();

            // The slot and the port numbers both come from the same optical port index.
            return ohTermModel.getSlotByIndex(rowNumber);
        } catch (AbstractCmsNoSuchEntityException ex) {
            throw ex;
        }
    }

    public int[] getOpticalPortNum()
        throws AbstractCmsNoSuchEntityException {
        try {
            int rowNumber = ohTermModel.getOpticalPortIndex();

            return ohTermModel.getPortNumByIndex(rowNumber);
        } catch (AbstractCmsNoSuchEntityException ex) {
            throw ex;
        }
    }

    public String getName() {
        return ohTermModel.getName();
    }

    public String getCircuitType() {
        int intObj = ohTermModel.getCircuitType();
        // Unlike the channel type, the circuit type is shown by its long name.
        OhCircuitType obj = OhCircuitType.getOhCktTypeObj(intObj);

        return obj.getLongName();
    }

    /**
     * For channel types 5 and 6 the coding comes from getOwTermPCMCoding and is shown by name. Any
     * other type returns the empty string, which sorts before every non-empty name in
     * compareColumn.
     */
    public String getPCM() {
        int intObj = ohTermModel.getChannelType();
        String value = "";
        
        // only channel types 5 and 6 carry a PCM coding
        switch(intObj){
            case 5 :
            case 6 :
                intObj = ohTermModel.getOwTermPCMCoding();
                PCMCoding obj = PCMCoding.getPCMCodingObj(intObj);
                value = obj.getName();
                break;
            default:    
        }
        
        return value;
    }
}
