package sellatix.cms.ui.muxdemux;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.OpticsAmplifiedLineModel;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ampli.AmpliOpticalThresholdTableModel;
import sellatix.cms.ui.oadm.OadmOpticalThresholdProvPane;
import sellatix.cms.ui.oadm.OpticalTableModel;

/**
 * One optical threshold table (15-minute warnings, 1-day warnings or alarms, chosen by
 * <code>thresholdLayer</code>) for the lines of a mux/demux or amplifier card. The table is built
 * on the first visit; the holding pane picks which threshold columns are shown.
 */
public class MuxDmuxOpticalThresholdProvPane extends OadmOpticalThresholdProvPane
  {
    public MuxDmuxOpticalThresholdProvPane(String name, TabbedView view, AbstractOpticsLineModel models[], int thresholdLayer)
      {
        super(name, view, models, thresholdLayer);
      }

    /**
     * The threshold rows come from the amplifier threshold model over the same lines and layer,
     * used here in place of the OADM table model.
     */
    protected OpticalTableModel getDataModel(int thresholdLayer)
      {
        return new AmpliOpticalThresholdTableModel(models, thresholdLayer);
      }

    public CSHelpID getHelpID() {
        // The help topic follows the kind of line in the table.
        if (models != null && models.length > 0) {
            // Only the first line decides the topic, so every line in the table is taken to be of
            // one kind. A null or empty array falls through to the generic line topic.
            if (models[0] instanceof OpticsAmplifiedLineModel)
               return CSHelpConst.MuxDmuxAmpliLineThresholdProvPane;
            else if (models[0] instanceof OpticsMultiplexSectionModel)
               return CSHelpConst.MuxDmuxBandThresholdProvPane;
            else if (models[0] instanceof OpticsChannelModel)
               return CSHelpConst.MuxDmuxChannelThresholdProvPane;
        }
        return CSHelpConst.MuxDmuxLineThresholdProvPane;
    }
  }
