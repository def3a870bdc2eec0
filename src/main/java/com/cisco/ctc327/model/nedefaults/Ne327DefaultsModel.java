package com.cisco.ctc327.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.XtcModuleModel;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

/**
 <i>Implement override to set defaults for 327 node.</i>
 */
public class Ne327DefaultsModel extends NeDefaultsModel {
    /**
     * Returns null if the entity lookup fails. The failure is logged rather than thrown.
     */
    private XtcModuleModel getXtcModuleModel() {
        XtcModuleModel xtcm = null;
        try {
            // entity index of the XTC card
            xtcm = (XtcModuleModel)( nmd.getEntityTableModel().getEntityModelByIndex(24577) );
        } catch (AbstractCmsNoSuchEntityException e) {
            db.severe( e.toString() );
        }
        return xtcm;
    }

    /**
     * Only DS1_VT_MAPPED and DS3 resolve to lines. Any other type is logged and returns null, and
     * callers treat null as "nothing to push".
     */
    private Ds123LineModel[] getLineModels( eEqType lineType ) {
        Ds123LineModel[] lineModels = null;
        if (lineType.equals(eEqType.DS1_VT_MAPPED)) {
            XtcModuleModel xtcModuleModel = getXtcModuleModel();
            lineModels = (xtcModuleModel == null) ? null : xtcModuleModel.getDs1Lines();
        } else if (lineType.equals(eEqType.DS3)) {
            XtcModuleModel xtcModuleModel = getXtcModuleModel();
            lineModels = (xtcModuleModel == null) ? null : xtcModuleModel.getDs3Lines();
        } else db.severe("getLineModels(): unexpected eqType " + lineType);
        return lineModels;
    }

    /**
     * Each setter first stores the node default through super, then copies the value onto every
     * existing line of the XTC card. Other equipment types stop after the super call.
     */
    public void setDefConfig(eEqType eqType, eEqType lineType,
                             sConfig config ) throws Exception {
        db.fine( this.getClass().getName() );
        // Runs before the per-line loop, so the stored default is set even if updating a line
        // throws.
        super.setDefConfig( eqType, lineType, config );
        // Per-line propagation applies only when the defaults target the XTC card.
        if (eqType.equals(eEqType.XTC_CARD)) {
            Ds123LineModel[] lines = getLineModels(lineType);
            if (lines == null) return;
            for (int l = 0; l < lines.length; ++l) {
                lines[l].setConfig(config);
            }
        }
    }

    /**
     * Same pattern as setDefConfig, applied to the AINS soak time.
     */
    public void setDefAinsSoakTime( eEqType parentType, eEqType lineType,
                                    short soakTime ) throws Exception {
        db.fine( this.getClass().getName() );
        super.setDefAinsSoakTime(parentType, lineType, soakTime);
        if (parentType.equals(eEqType.XTC_CARD)) {
            Ds123LineModel[] lines = getLineModels(lineType);
            if (lines == null) return;
            for (int l = 0; l < lines.length; ++l) {
                lines[l].setSoakTime(soakTime);
            }
        }
    }

    /**
     * Same pattern, applied to the admin state of each line.
     */
    public void setDefAdminState( eEqType childType, eEqType lineType,
                                     eAdminState adminState ) throws Exception {
        db.fine( this.getClass().getName() );
        super.setDefAdminState(childType, lineType, adminState);
        if (childType.equals(eEqType.XTC_CARD)) {
            Ds123LineModel[] lines = getLineModels(lineType);
            if (lines == null) return;
            for (int l = 0; l < lines.length; ++l) {
                lines[l].setAdminState(adminState);
            }
        }
    }

    /**
     * This overload forwards to super.setDefDeclareSfBerLevel, so the base class stores the value
     * under that name.
     */
    public void setDefDeclareDSnSfBerLevel(eEqType eqType, eEqType lineType,
                                      short sfBerLevel ) throws Exception {
        db.fine( this.getClass().getName() );
        super.setDefDeclareSfBerLevel(eqType, lineType, sfBerLevel);
        if (eqType.equals(eEqType.XTC_CARD)) {
            Ds123LineModel[] lines = getLineModels(lineType);
            if (lines == null) return;
            for (int l = 0; l < lines.length; ++l) {
                lines[l].setSfBerLevel(sfBerLevel);
            }
        }
    }

    /**
     * This overload forwards to super.setDefDeclareSdBerLevel.
     */
    public void setDefDeclareDSnSdBerLevel(eEqType eqType, eEqType lineType,
                                      short sdBerLevel ) throws Exception {
        db.fine( this.getClass().getName() );
        super.setDefDeclareSdBerLevel(eqType, lineType, sdBerLevel);
        if (eqType.equals(eEqType.XTC_CARD)) {
            Ds123LineModel[] lines = getLineModels(lineType);
            if (lines == null) return;
            for (int l = 0; l < lines.length; ++l) {
                lines[l].setSdBerLevel(sdBerLevel);
            }
        }
    }

    /**
     * Line PM thresholds. isNearEnd and pthType pass through unchanged, so each line updates the
     * same near/far end and threshold type as the stored default.
     */
    public void setDefPmThr( eEqType eqType, eEqType lineType,
                             boolean isNearEnd, eThresholdType pthType,
                             sThresholds ptlThresholds ) throws Exception
    {
        db.fine( this.getClass().getName() );
        super.setDefPmThr( eqType, lineType, isNearEnd, pthType, ptlThresholds );
        if (eqType.equals(eEqType.XTC_CARD)) {
            Ds123LineModel[] lines = getLineModels(lineType);
            if (lines == null) return;
            for ( int l=0; l < lines.length; ++l ) {
                lines[l].setPmThresholds(isNearEnd, pthType, ptlThresholds);
            }
        }
    }

    /**
     * Path PM thresholds, same pattern as setDefPmThr, calling setPmPathThresholds on each line.
     */
    public void setDefPmPathThr( eEqType eqType, eEqType lineType,
                             boolean isNearEnd, eThresholdType pthType,
                             sThresholds pthThresholds ) throws Exception
    {
        db.fine( this.getClass().getName() );
        super.setDefPmPathThr( eqType, lineType, isNearEnd, pthType, pthThresholds );
        if (eqType.equals(eEqType.XTC_CARD)) {
            Ds123LineModel[] lines = getLineModels(lineType);
            if (lines == null) return;
            for (int l = 0; l < lines.length; ++l) {
                lines[l].setPmPathThresholds(isNearEnd, pthType, pthThresholds);
            }
        }
    }

    // canonicalize instance per target
    public static synchronized NeDefaultsModel getInstance( NodeModelDelegate nmd ) {
        // Returns the instance already registered for nmd, or null if there is none yet.
        NeDefaultsModel retVal = helpGetInstancePart1(nmd);

        // need new instance?
        if (retVal == null) {
            // Registers the new instance for nmd. Because the method is synchronized, two callers
            // cannot both create an instance for the same target.
            retVal = helpGetInstancePart2(nmd, new Ne327DefaultsModel(nmd));
        }

        return retVal;
    }

    /**
     * Private so that instances are created only through getInstance.
     */
    private Ne327DefaultsModel( NodeModelDelegate nmd ) {
        super(nmd);
    }
}
