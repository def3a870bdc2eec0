/*
 * Builds the "Line" provisioning sub-tabs of a DWDM module and rebuilds them whenever a line
 * update arrives. createSubTabs gathers the client and trunk line models and keeps those that
 * carry a SONET/SDH payload. It creates every candidate pane once and hands the arrays to
 * setupTabs. setupTabs clears the tab strip and adds only the panes that fit the client and trunk
 * framing types. refreshMyLines reruns setupTabs with the update's arrays and restores the
 * previous selection, and destroy destroys only the panes not currently in the tab strip before
 * calling the superclass.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.DwdmCliLineModel;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TraceMode;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.fcmr.FcmrPortDistExtensionPane;
import sellatix.cms.ui.fcmr.FcmrPortEnhancedFCFiconPane;
import sellatix.cms.ui.trace.GenericTraceProvPane;
import sellatix.util.SDebug;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * This has a set of subtabs which varies depending on the type of payload.
 */
public class DwdmPayloadLinePane extends AbstractSubTabbedPane implements ITabName {

    /**
     * Set when the node framing type is nonzero; it chooses the "SDH" rather than the "SONET"
     * label for the tab and the pane.
     */
    private boolean isSDH = false;
    /**
     * True only for the _MXP_2_5G_10E_LINE_CARD equipment type, and only then do framing types 0
     * and 1 get an extra "Trunk" tab.
     */
    private boolean isMonvisoMxp = false;

	private AbstractPane dwdmLinePane;
	private AbstractPane fcDistExtPane;
	private AbstractPane fcPortEnhPane;
	private AbstractPane sonetLinePane;
	private AbstractPane monvisoTrkPane;
	private AbstractPane comboPane;
	private GenericTraceProvPane sonetTracePane;
	/**
	 * Holds the tab that was selected just before refreshMyLines rebuilt the tab strip, so it can
	 * be selected again afterwards.
	 */
	private AbstractPane currentPane;
	private AbstractPane trkPane;

	public DwdmPayloadLinePane(String name, TabbedView parent, DwdmModuleModel model) {
		super(name, parent);
		registerWithModel();
		// Both flags are computed once here from the module model passed in, not from later
		// updates.
		isSDH = model.getNodeModel().getFramingType() != 0;
		isMonvisoMxp = model.getEqType() == eEqType._MXP_2_5G_10E_LINE_CARD;
	}

	@Override
	public void destroy() {
		// Counts only the panes currently attached as tabs.
		int numSubTabs = subTabs.getComponentCount();
		AbstractPane[] listOfPanes =
			new AbstractPane[] { dwdmLinePane , fcDistExtPane, fcPortEnhPane, sonetLinePane, sonetTracePane ,
					monvisoTrkPane, comboPane, trkPane};
		// The list starts with all eight panes, and each one found among the attached tabs is
		// removed, so only detached panes are destroyed below. For example, if only comboPane and
		// trkPane are showing, the other six are destroyed here.
		ArrayList<AbstractPane> orphanedPanes = new ArrayList<AbstractPane>(Arrays.asList(listOfPanes));
		for (int i = 0; i < numSubTabs; i++) {
			Component tab = subTabs.getComponentAt(i);
			if (orphanedPanes.contains(tab)) {
				orphanedPanes.remove(tab);
			}
		}
		// Entries are still null when createSubTabs has not run yet, so those are skipped.
		for (AbstractPane pane : orphanedPanes) {
			if (pane != null)
				pane.destroy();
		}
		super.destroy();
	}

	protected void createSubTabs() {
		DwdmModuleModel model = (DwdmModuleModel)getUiModel();
        DwdmCliLineModel[] dwdmCliLineModels = model.getDwdmCliLineModels();
        DwdmTrkLineModel[] dwdmTrkLineModels = model.getDwdmTrkLineModels();
        // These are FCMR models derived from the client lines with undefined media filtered out.
        // An empty result keeps the Distance Extension tabs out of the combo layout.
        FcmrLineModel[] fcmrModels = FcmrLineModel.filterUndefinedMedia(DwdmModuleModel.getFcmrLineModels(dwdmCliLineModels));

		// These are parallel lists: sonetList holds each TDM model, and sonetDwdmList holds the
		// DWDM line it came from at the same index.
		ArrayList sonetList = new ArrayList();
		ArrayList sonetDwdmList = new ArrayList();
		
		// Collect the TdmLineModels from both client and trunk ports.
		for (int i=0;i< dwdmCliLineModels.length;i++) {
			try {
				// A line that throws WrongInterfaceType is skipped before either add, so the two
				// lists stay aligned.
				if (dwdmCliLineModels[i].isSonetSdhPayload()) {
					sonetList.add(dwdmCliLineModels[i].getTdmLineModel());
					sonetDwdmList.add(dwdmCliLineModels[i]);
				}
			} catch (WrongInterfaceType e) {
				// Ignore
			}
		}
        for (int i=0;i< dwdmTrkLineModels.length;i++) {
            try {
                if (dwdmTrkLineModels[i].isSonetSdhPayload()) {
					sonetList.add(dwdmTrkLineModels[i].getTdmLineModel());
					sonetDwdmList.add(dwdmTrkLineModels[i]);
                }
            } catch (WrongInterfaceType e) {
                // Ignore
            }
        }
		AbstractDwdmLineModel[] sonetLineModels = (AbstractDwdmLineModel[])sonetDwdmList.toArray(new AbstractDwdmLineModel[0]);
		// add all the sonet lines together
		TdmLineModel[] sonetModels = (TdmLineModel[])sonetList.toArray(new TdmLineModel[0]);

		// All eight panes are built here even though setupTabs shows only some of them, and each
		// keeps the arrays given here. Of these panes, only sonetTracePane is handed new lines
		// later, in setupTabs.
		dwdmLinePane = new DwdmLinePane("Unframed", subTabs, model.getDwdmLineModels(), DwdmLinePane.PaneType.DEFAULT);
		fcDistExtPane = new FcmrPortDistExtensionPane("Distance Extension", subTabs, fcmrModels, !model.supportsDEParams());
		fcPortEnhPane = new FcmrPortEnhancedFCFiconPane("Enhanced FC/FICON ISL", subTabs, fcmrModels, true);
		sonetLinePane = new DwdmSonetLineProvPane((isSDH ? "SDH" : "SONET"), subTabs, sonetModels, sonetLineModels);
		sonetTracePane = new GenericTraceProvPane("Section Trace", subTabs, TraceMode.SECTION, sonetModels, 6);
		monvisoTrkPane = new DwdmLinePane("Trunk", subTabs, dwdmTrkLineModels, DwdmLinePane.PaneType.TRUNK);
		comboPane = new DwdmLinePane("Client", subTabs, dwdmCliLineModels, DwdmLinePane.PaneType.COMBO);
		trkPane = new DwdmTrkWlPane("Wavelength Trunk Settings", subTabs, dwdmTrkLineModels);
		setupTabs(model.getDwdmLineModels(), dwdmTrkLineModels, sonetLineModels, sonetModels, fcmrModels);
	}

	/**
	 * Update objects of any other type are ignored. The null check on sonetTracePane returns early
	 * until createSubTabs has built the panes.
	 */
	protected void refreshMyLines(Object obj) {
		if (! (obj instanceof DwdmLineUpdate))
			return;
		DwdmLineUpdate update = (DwdmLineUpdate) obj;
		if (sonetTracePane == null)
			return;
		// The selection is captured before setupTabs calls removeAll, which detaches every tab.
		currentPane = (AbstractPane)subTabs.getSelectedComponent();
		setupTabs(update.getDwdmLineModels(),
				update.getDwdmTrkLineModels(),
				update.getTdmDwdmLineModels(),
				update.getTdmLineModels(),
				FcmrLineModel.filterUndefinedMedia(update.getFcmrLineModels()));
		if (showing && currentPane != null) {
			try {
				subTabs.setSelectedComponent(currentPane);
			} catch (IllegalArgumentException ex) {
				subTabs.setSelectedIndex(0);
			}
			try {
				currentPane.setShowing(true);
				repaint();
			} catch (Exception ex) {
				SDebug.printStackTrace(ex);
			}
			// Column preferences are looked up under the class name plus '_' plus the pane name.
			if (currentPane.getTable() != null)
				TablePropertyMgr.getColumnPrefs(currentPane.getTable(), getClass().getName() + '_' + currentPane.getName());
		}
	}

	private void setupTabs(AbstractDwdmLineModel[] lines,
			DwdmTrkLineModel[] trkLines,
			AbstractDwdmLineModel[] sonetDwdmLines,
			TdmLineModel[] sonetLineModels, FcmrLineModel[] fcmrModels) {
		try {
			subTabs.removeAll();
			// Both arrays must hold at least one element, because element zero of each supplies
			// the framing type.
			int framingType = lines[0].getFramingType();
			int trkFramingType = trkLines[0].getFramingType();
			DwdmModuleModel model = (DwdmModuleModel)getUiModel();

			// Differing client and trunk framing, for example client 1 and trunk 2, gives the
			// combo layout. It shows Client, then the FC tabs when FCMR models exist, then
			// SONET/SDH and Section Trace when TDM models exist.
			if (framingType != trkFramingType) {
				subTabs.addTab("Client", comboPane);
				if (fcmrModels != null && fcmrModels.length > 0) {
					subTabs.addTab("Distance Extension", fcDistExtPane);
					if (model.supportsDEParams())
						subTabs.addTab("Enhanced FC/FICON ISL", fcPortEnhPane);
				}
                if (sonetLineModels != null && sonetLineModels.length > 0) {
                    subTabs.addTab((isSDH ? "SDH" : "SONET"), sonetLinePane);
                    // The trace pane is given the new TDM models and reloaded before it is
                    // attached.
                    sonetTracePane.refreshMyLines(sonetLineModels);
                    sonetTracePane.refreshFromModel();
                    subTabs.addTab("Section Trace", sonetTracePane);
				} 
			} else {
				new EntityCellRenderer();
				// This label is used only for framing types 3 and 4, and it comes from the first
				// line's payload type.
				String paneName = EntityCellRenderer.getPayloadTypeStr(lines[0]);
				// For equal framing, types 0 and 1 show the SONET/SDH panes (plus Trunk on the MXP
				// card), 2 shows the unframed pane as "Ethernet", and 3 and 4 show it under the
				// payload label. Any other type is logged and gets no payload tab.
				switch(framingType) {
				case 0:
				case 1:
					if (sonetLineModels != null && sonetLineModels.length > 0) {
						subTabs.addTab((isSDH ? "SDH" : "SONET"), sonetLinePane);
						sonetTracePane.refreshMyLines(sonetLineModels);
						sonetTracePane.refreshFromModel();
						subTabs.addTab("Section Trace", sonetTracePane);						
					}
					if (isMonvisoMxp)
						subTabs.addTab("Trunk", monvisoTrkPane);
					break;
				case 2:
					subTabs.addTab("Ethernet", dwdmLinePane);
					break;
				case 3:
				case 4:
					subTabs.addTab(paneName, dwdmLinePane);
					break;
				default:
					db.println("Unknown payload type " + framingType);
					break;
				}
			}
			// Wavelength Trunk Settings is appended last in both branches, unless an exception was
			// thrown earlier.
			subTabs.addTab("Wavelength Trunk Settings", trkPane);
		} catch (NoSuchInterface e) {
			e.printStackTrace();
			SDebug.printStackTrace(e);
		} catch (WrongInterfaceType e) {
			e.printStackTrace();
			SDebug.printStackTrace(e);
		}
	}
}
