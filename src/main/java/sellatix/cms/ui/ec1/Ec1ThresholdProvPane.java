/*
 * Edits EC1 threshold settings by choosing among line, path and section PM threshold panes built
 * from the current models array. Its button panel enables the Section choice only while the
 * near-end button is selected. When near-end is cleared, a Section selection moves to Line. An
 * Ec1LineUpdate only replaces models, which the factories read when they build a pane; the section
 * pane also handles updates itself.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmSectionPmThresholdsPane;
import sellatix.cms.ui.sonet.TdmThresholdProvPane;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

public class Ec1ThresholdProvPane extends TdmThresholdProvPane
{

	public Ec1ThresholdProvPane(String name, TabbedView parentArg,
	    					 TdmLineModel[] linesArg)
	{
		super(name, parentArg, linesArg);
	}	

	protected TdmThresholdProvPane.TdmThresholdButtonPanel getButtonPanel()
	{
		// Created on the first call and reused after that, so repeated calls return the same
		// panel.
		if (null == buttonPanel)
			buttonPanel = new Ec1ThresholdButtonPanel();
		return buttonPanel;
	}
	/* an extended button panel that adds an item listener */
	protected class Ec1ThresholdButtonPanel extends TdmThresholdButtonPanel
	{
		public Ec1ThresholdButtonPanel()
		{
			super();
		}

		protected void initButtonListeners()
		{
			buttonNE.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
					JRadioButton source = (JRadioButton) e.getSource();
					// Example: clearing near-end while Section is selected selects Line and
					// disables Section; selecting near-end again re-enables Section but leaves
					// Line selected.
					if (source.isSelected())
						buttonSection.setEnabled(true);
					else
					{
						if (buttonSection.isSelected())
						{
							buttonSection.setSelected(false);
							buttonLine.setSelected(true);
						}
						buttonSection.setEnabled(false);
					}
                }
            });
		}
	}
	protected boolean supportsPhysPm() { return false; }

	protected void refreshMyLines(Object lineUpdate)
	{
		if (lineUpdate instanceof Ec1LineUpdate)
			models = (TdmLineModel[]) ((Ec1LineUpdate) lineUpdate).getModels();
	}
	
	protected AbstractPane getSonetLinePmThresholdsPane(String name,
	            				       eIntervalType intervalType, boolean isProv)
	{
		return new Ec1LinePmThresholdsPane(name, getParentView(), models, intervalType, isProv);
	}
	protected AbstractPane getSonetPathPmThresholdsPane(String name,
	        					  eIntervalType intervalType, boolean isProv)
	{
		// The final 1 is the path level passed to Ec1HoPathPmThresholdsPane.
		return new Ec1HoPathPmThresholdsPane(name, getParentView(), models, intervalType, isProv, 1);
	}
	protected AbstractPane getSonetSectionPmThresholdsPane(String name, eIntervalType intervalType,
	        														 boolean isProv)
	{

		return new TdmSectionPmThresholdsPane(name, getParentView(), models, intervalType, isProv)
		{
			protected void refreshMyLines(Object lineUpdate)
			{
				if (lineUpdate instanceof Ec1LineUpdate)
				{
					// Unregister, swap, register, then refresh, so listeners move to the new
					// models before the table reloads.
					unregisterWithModel();
					lineModels = (TdmLineModel[]) ((Ec1LineUpdate)lineUpdate).getModels();
					registerWithModel();
					dataModel.refreshMyLines(lineModels);
				}
			}
		};
	}
}
