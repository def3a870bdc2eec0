package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.TabbedView;

/**
 * Supplies the E4 versions of the three threshold panes in place of the STM1E12 ones.
 */
public class E4ThresholdProvPane extends STM1E12ThresholdProvPane {
	public E4ThresholdProvPane(
		String label,
		TabbedView tw,
		TdmLineModel[] ieLineModels) {
		super(label, tw, ieLineModels);
	}

	/** Get the Sonet Multiplex Section PM Threasholds Pane
	 * @param label The Pane label
	 * @param interval the interval type @see sellatix.cms.idl.Common.eIntervalType
	 * @param nearEnd to display near/far data.
	 * @return the Pane
	 */
	protected STM1E12MSPmThresholdsPane getSonetPmThresholdsPane(
		String label,
		eIntervalType interval,
		boolean nearEnd) {
		return new E4MSPmThresholdsPane(
			label,
			getParentView(),
			models,
			interval,
			nearEnd);
	}

	/** Get the Sonet Regenerator Section PM Threasholds Pane
	 * @param label The Pane label
	 * @param interval the interval type @see sellatix.cms.idl.Common.eIntervalType
	 * @param nearEnd to display near/far data.
	 * @return the Pane
	 */
	protected STM1E12RSPmThresholdsPane getSonetSectionPmThresholdsPane(
		String label,
		eIntervalType interval,
		boolean nearEnd) {
		return new E4RSPmThresholdsPane(
			label,
			getParentView(),
			models,
			interval,
			nearEnd);
	}

	/** Get the Sonet Path PM Threasholds Pane
	 * @param label The Pane label
	 * @param interval the interval type @see sellatix.cms.idl.Common.eIntervalType
	 * @param nearEnd to display near/far data.
	 * @return the Pane
	 */
	protected STM1E12PathPmThresholdsPane getSonetPathPmThresholdsPane(
		String label,
		eIntervalType interval,
		boolean nearEnd) {
		// The path pane is always built for port 1.
		return new E4PathPmThresholdsPane(
			label,
			getParentView(),
			models,
			interval,
			nearEnd,
			1);
	}

	/**
	 * Far-end line thresholds are not offered, while far-end path thresholds are.
	 */
	protected boolean supportsFELine() {
		return false;
	}

	protected boolean supportsFEPath() {
		return true;
	}
}
