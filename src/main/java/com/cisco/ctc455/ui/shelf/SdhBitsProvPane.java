/*
 * Provisioning pane for SDH BITS timing that maps combo-box indices to model values and back for
 * admin state, line coding and framing. It uses the coding and framing arrays from its superclass.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Synchronization.eBits;
import sellatix.cms.model.SynchronizationModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractSppTimingBitsPane;
import sellatix.util.SDHTDMTerminology;

public class SdhBitsProvPane extends AbstractSdhBitsProvPane {
    protected static final String[] stateChoices = {
	    SDHTDMTerminology.instance().getTermForPrimaryState(1),
	    SDHTDMTerminology.instance().getTermForPrimaryState(0) };

    public SdhBitsProvPane(String label, TabbedView view,
	    AbstractSppTimingBitsPane timing, eBits bits,
	    SynchronizationModel model) {
	super(label, view, timing, bits, model);
    }

    protected String[] getStateChoices() {
	return stateChoices;
    }

    protected eAdminState getAdminStateFromSelection(int item) {
	// Index 0, the first entry of stateChoices, maps to out-of-service disabled; every other index
	// maps to in service.
	return item == 0 ? eAdminState.ADMIN_OOS_DSBLD : eAdminState.ADMIN_IS;
    }

    protected eLineCoding getCodingFromSelection(int item) {
	return codingValue[item];
    }

    protected int getCodingIndex(eLineCoding val) {
	// Scans from the end and stops at 0 without comparing, so an absent value maps to 0. Matching
	// is by reference.
	int idx = codingValue.length - 1;
	while (idx > 0 && codingValue[idx] != val) {
	    idx--;
	}
	return idx;
    }

    protected eLineType getFramingFromSelection(int item) {
	return framingValue[item];
    }

    protected int getFramingIndex(eLineType val) {
	// Same backward scan as getCodingIndex: an unmatched framing value yields index 0.
	int idx = framingValue.length - 1;
	while (idx > 0 && framingValue[idx] != val) {
	    idx--;
	}
	return idx;
    }

}
