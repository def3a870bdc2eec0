package sellatix.cms.ui.muxdemux;

import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;

import javax.swing.DefaultCellEditor;

/**
 * Maintenance view of the wavelength selective switch cards: one row per channel with its power,
 * its wavelength, the power at its add port and the add port state, which switches the channel
 * between its add port (Active) and pass-through (Standby).
 */
public class MuxDmuxMaintenancePane extends AbstractMuxDmxParametersProvPane {

    /** The parameter table columns this pane does not show. */
    private static final int[] HIDDEN_COLUMNS = {
        MuxDmuxParametersTableModel.ADMIN_STATE_INDEX,
        MuxDmuxParametersTableModel.SERVICE_STATE_INDEX,
        MuxDmuxParametersTableModel.RING_DIRECTION_INDEX,
        MuxDmuxParametersTableModel.POWER_REF_INDEX,
        MuxDmuxParametersTableModel.POWER_CAL_INDEX,
        MuxDmuxParametersTableModel.VOA_MODE_INDEX,
        MuxDmuxParametersTableModel.VOA_POWREF_INDEX,
        MuxDmuxParametersTableModel.VOA_POWCAL_INDEX,
        MuxDmuxParametersTableModel.VOA_ATTENREF_INDEX,
        MuxDmuxParametersTableModel.VOA_ATTENCAL_INDEX,
        MuxDmuxParametersTableModel.EXPECTED_WAVEL_INDEX,
        MuxDmuxParametersTableModel.INSERTION_LOSS_INDEX,
        MuxDmuxParametersTableModel.ADD_POWER_FAIL_LOW_INDEX,
        MuxDmuxParametersTableModel.SOAK_TIME_INDEX
    };

    public MuxDmuxMaintenancePane(String label, TabbedView parent, OpticsChannelModel[] channels) {
        super(label, parent, channels);
    }

    /**
     * The parent must set up the columns first, so that the add port column exists when its editor
     * is set.
     */
    protected void prepareColumns() {
        super.prepareColumns();
        // JTable.getColumn looks the column up by its header, so this throws
        // IllegalArgumentException if the header differs from columnNames. The editor is set
        // before the hidden columns are removed.
        table.getColumn(MuxDmuxParametersTableModel.columnNames[MuxDmuxParametersTableModel.ADD_PT_STATE_INDEX])
            .setCellEditor(new DefaultCellEditor(getComboBoxForAddPT()));
        // The entries are parameter table model indexes, as listed in HIDDEN_COLUMNS.
        for (int i = 0; i < HIDDEN_COLUMNS.length; i++) {
            removeColumn(HIDDEN_COLUMNS[i]);
        }
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.MuxDmuxMaintenancePane;
    }
}
