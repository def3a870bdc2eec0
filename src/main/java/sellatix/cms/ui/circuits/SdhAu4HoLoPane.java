/*
 * Swing pane for picking a position in an SDH AU4 frame: a source VC4 number and, for low-order
 * circuit types, a VC3 or TUG3, a TUG2 and a VC11/VC12. initCB asks the current net link for the
 * free low-order numbers under the chosen VC4 and folds them into nested sorted maps keyed vc3 ->
 * tug2 -> vc11/12. actionPerformed then fills each combo's model from the map level above it. The
 * maps in vc3Map, tug2Map and vc11_12Map are shared, so a TUG2 change reads whichever tug2Map the
 * last VC3 change stored. getNetLinkSpan turns the selections back into a NetLinkSpan, and enable
 * shows an existing span's values.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.SdhAu4LoNum;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class SdhAu4HoLoPane extends AbstractSdhHoLoPane {

	private SDebug dbg;

	public SdhAu4HoLoPane(SDebug dbg) {
		super(dbg);
		this.dbg = dbg;
	}

	@Override
	protected void addMoreRows() {
		vc4LB = new JLabel("Source VC4");
		vc4CB = new JComboBox<>();
		vc4CB.addActionListener(this);
		gridPanel.addRow(vc4LB, vc4CB);

		vc3LB = new JLabel("TUG3");
		vc3CB = new JComboBox<>();
		vc3CB.addActionListener(this);
		gridPanel.addRow(vc3LB, vc3CB);

		tug2LB = new JLabel("TUG2");
		tug2CB = new JComboBox<>();
		tug2CB.addActionListener(this);
		gridPanel.addRow(tug2LB, tug2CB);

		// The VC12 combo gets no listener because it is the last level; the TUG2 handler updates
		// addButton from its selection instead.
		vc11_12LB = new JLabel("VC12");
		vc11_12CB = new JComboBox<>();
		gridPanel.addRow(vc11_12LB, vc11_12CB);
	}

	@Override
	public void disablePane() {
		cleanupControls();
		super.disablePane();
	}

	protected void initCB() {
		// LO controls are only used for LO circuit types
		boolean fillLO = false;
		if (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType()) {
			fillLO = true;
		}
		setComponentsVisible(VC3_LEVEL, fillLO);
		// Size enum 11 is labelled as a whole VC3, so it has no TUG2 or VC11/VC12 levels below it.
		boolean vc3Flag = ((circuitSize.getEnum() == 11) ? true : false);
		if (fillLO) {
			// This runs only for LO types, because the VC3_LEVEL call above has already hidden the
			// TUG2 controls otherwise.
			setComponentsVisible(TUG2_LEVEL, !vc3Flag);
		}
		if (vc3Flag) {
			vc3LB.setText("VC3");
		} else {
			vc3LB.setText("TUG3");
			vc11_12LB.setText((circuitSize.getEnum() == 9 ? "VC11" : "VC12"));
		}
		if (fillLO) {
			// build the vc3 -> tug2 -> vc11/12 map of the available LO numbers
			IHoNum hoNum;
			// A disabled or empty VC4 combo yields a null HO number, which is passed to
			// getAvailableLoNumbers as it is.
			if (vc4CB.isEnabled() && (vc4CB.getSelectedIndex() >= 0)) {
				hoNum = (IHoNum) vc4CB.getSelectedItem();
			} else {
				hoNum = null;
			}
			List loList = getNetLink().getAvailableLoNumbers(hoNum, circuitSize.getEnum());
			if (circuitType.isLoVcatCircuitType()) {
				filterLoNumbersForVcat(loList, hoNum);
			}
			if (dbg.on()) {
				dbg.println("SdhAu4Pane: got LO list size=" + loList.size() + " for ho#"
						+ (hoNum == null ? "null" : hoNum.prettyString()));
			}
			if (loList.isEmpty() == false) {
				vc3Map = new TreeMap<>();
				// For example, LO numbers (vc3 1, tug2 2, vc12 3) and (1, 2, 1) build {1: {2: {1,
				// 3}}}. In VC3 mode only the vc3 keys are stored, with null values.
				for (Iterator it = loList.iterator(); it.hasNext();) {
					ILoNum loNum = (ILoNum) it.next();
					Integer vc3Key = new Integer(((SdhAu4LoNum) loNum).getVc3());
					if (vc3Flag) {
						vc3Map.put(vc3Key, null);
					} else {
						Integer tug2Key = new Integer(((SdhAu4LoNum) loNum).getTug2());
						Integer vc11_12Key = new Integer(((SdhAu4LoNum) loNum).getVc11_12());
						tug2Map = (SortedMap) ((SortedMap) vc3Map).get(vc3Key);
						if (tug2Map == null) {
							tug2Map = new TreeMap<>();
							vc3Map.put(vc3Key, tug2Map);
						}
						vc11_12Map = (SortedMap) tug2Map.get(tug2Key);
						if (vc11_12Map == null) {
							vc11_12Map = new TreeMap<>();
							tug2Map.put(tug2Key, vc11_12Map);
						}
						vc11_12Map.put(vc11_12Key, null);
					}
				}
				// TreeMap keys come out in ascending order. setSelectedIndex(0) fires an action
				// event, which fills the TUG2 combo and then the VC12 combo before addButton is
				// checked below.
				vc3CB.setModel(new DefaultComboBoxModel(vc3Map.keySet().toArray()));
				// A combo is switched on only when there is a real choice; with a single key its
				// enabled state is left unchanged.
				if (vc3Map.keySet().size() > 1) {
					vc3CB.setEnabled(true);
				}
				vc3CB.setSelectedIndex(0);
			} else {
				vc3CB.removeAllItems();
				tug2CB.removeAllItems();
				vc11_12CB.removeAllItems();
			}
			addButton.setEnabled((vc3CB.getSelectedIndex() >= 0)
					&& (vc3Flag || (tug2CB.getSelectedIndex() >= 0) && (vc11_12CB.getSelectedIndex() >= 0)));
		} else {
			addButton.setEnabled(true);
		}
	}

	@Override
	protected JComboBox getHoCB() {
		return vc4CB;
	}

	@Override
	protected void selectHoCB(IHoNum ho) {
		vc4CB.setSelectedItem(ho);
	}

	@Override
	protected void selectLoCB(sellatix.util.ILoNum lo) {
		if (lo != null) {
			SdhAu4LoNum sdhLoNum = (SdhAu4LoNum) lo;
			// Selection relies on Integer equality with the keys stored in the combo models.
			vc3CB.setSelectedItem(new Integer(sdhLoNum.getVc3()));
			if (!sdhLoNum.isVc3Num()) {
				tug2CB.setSelectedItem(new Integer(sdhLoNum.getTug2()));
				vc11_12CB.setSelectedItem(new Integer(sdhLoNum.getVc11_12()));
			}
		}
	}

	protected void cleanupControls() {
		// The listener is taken off while the VC4 combo is cleared, so that removing items does
		// not fire actionPerformed and rerun initCB.
		vc4CB.removeActionListener(this);
		vc4CB.removeAllItems();
		vc4CB.addActionListener(this);
		vc3CB.removeAllItems();
		tug2CB.removeAllItems();
		vc11_12CB.removeAllItems();
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == getHoCB()) {
			if (circuitType != null && (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType())) {
				initCB();
			}
			return;
		}
		if (event.getSource() == vc3CB) {
			if (vc3CB.getSelectedIndex() >= 0) {
				Integer selectedKey = (Integer) vc3CB.getSelectedItem();

				// A VC3-sized circuit has no TUG2 level to fill.
				if (circuitSize.getEnum() == 11) {
					return;
				}

				// This overwrites the shared tug2Map that the TUG2 branch reads later.
				tug2Map = (SortedMap) ((SortedMap) vc3Map).get(selectedKey);

				tug2CB.setModel(new DefaultComboBoxModel(tug2Map.keySet().toArray()));
				if (tug2Map.keySet().size() > 1)
					tug2CB.setEnabled(true);
				tug2CB.setSelectedIndex(0);
			}
			return;
		}
		if (event.getSource() == tug2CB) {
			if (tug2CB.getSelectedIndex() >= 0) {
				Integer selectedKey = (Integer) tug2CB.getSelectedItem();
				vc11_12Map = (SortedMap) ((SortedMap) tug2Map).get(selectedKey);

				vc11_12CB.setModel(new DefaultComboBoxModel(vc11_12Map.keySet().toArray()));
				if (vc11_12Map.keySet().size() > 1)
					vc11_12CB.setEnabled(true);
				vc11_12CB.setSelectedIndex(0);
			}
			addButton.setEnabled(vc11_12CB.getSelectedIndex() >= 0);
			return;
		}
	}

	public void enable(INetLinkSpan span) {
		setEnabledControls(false);
		from.setEnabled(false);
		addButton.setEnabled(false);

		setNetLink(span.getLink());
		// Each level, from the VC4 down, is filled with the span's own value; the VC12 level alone
		// is passed false as the last argument.
		setUniqueItem(getHoCB(), span.getSrcHoNum(), true);
		SdhAu4LoNum loNum = (SdhAu4LoNum) span.getLoNum();
		if (loNum != null) {
			setUniqueItem(vc3CB, new Integer(loNum.getVc3()), true);
			if (!loNum.isVc3Num()) {
				setUniqueItem(tug2CB, new Integer(loNum.getTug2()), true);
				setUniqueItem(vc11_12CB, new Integer(loNum.getVc11_12()), false);
			}
		}
	}

	public INetLinkSpan getNetLinkSpan() {
		NetLinkSpan span = null;
		if (getNetLink() != null) {
			IHoNum srcHo = null;
			IHoNum dstHo = null;
			SdhAu4LoNum loNum = null;
			// An LO tunnel takes its HO numbers from the link, so the two ends may differ.
			// Otherwise the selected VC4 is used at both ends.
			if (getNetLink().isLOTunnel()) {
				srcHo = getNetLink().getSrcHo();
				dstHo = getNetLink().getDstHo();
			} else if (getHoCB().getSelectedIndex() >= 0) {
				srcHo = ((IHoNum) getHoCB().getSelectedItem());
				dstHo = srcHo;
			}

			boolean fillLO = false;
			if (circuitType != null && (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType())) {
				fillLO = true;
			}

			if (circuitType != null && fillLO == true) {
				// An incomplete LO selection yields null instead of a span. TUG2 is not checked
				// because the VC12 combo is only filled after a TUG2 is chosen.
				if (vc3CB.getSelectedIndex() == -1 || (vc11_12CB.getSelectedIndex() == -1 && circuitSize.getEnum() != 11)) {
					return null;
				}
				if (circuitSize != null) {
					// Levels with no selection stay 0. A VC3-sized circuit, for example, passes
					// tug2Num and vc11_12Num as 0.
					int vc3Num = 0;
					int tug2Num = 0;
					int vc11_12Num = 0;

					if (vc3CB.getSelectedIndex() >= 0) {
						vc3Num = (Integer) vc3CB.getSelectedItem();
					}
					if (tug2CB.getSelectedIndex() >= 0) {
						tug2Num = (Integer) tug2CB.getSelectedItem();
					}
					if (vc11_12CB.getSelectedIndex() >= 0) {
						vc11_12Num = (Integer) vc11_12CB.getSelectedItem();
					}
					loNum = HoLoFactory.createSdhAu4LoNum(circuitSize.getEnum(), vc3Num, tug2Num, vc11_12Num);
				}
			}
			// The span also carries the reverse link that cktMap finds for the current link.
			span = new NetLinkSpan(getNetLink(), cktMap.findReverseLink(getNetLink()), srcHo, dstHo, loNum);
		}
		return span;
	}

	private static final int VC3_LEVEL = 0;
	private static final int TUG2_LEVEL = 1;

	// VC3_LEVEL falls through so that it also covers the TUG2 level controls
	private void setComponentsVisible(int level, boolean visible) {
		switch (level) {
		case VC3_LEVEL:
			vc3LB.setVisible(visible);
			vc3CB.setVisible(visible);
		case TUG2_LEVEL:
			tug2LB.setVisible(visible);
			tug2CB.setVisible(visible);
			vc11_12LB.setVisible(visible);
			vc11_12CB.setVisible(visible);
			break;
		default:
			break;
		}
	}
}
