package sellatix.cms.ui.network;

import sellatix.cms.model.event.NetworkAlarmStore;
import sellatix.cms.ui.VitalStatsPane;

import java.awt.Dimension;

/**
 * Vitalstats pane for the network view, backed by the network alarm store.
 */

public class NetworkVitalStatsPane extends VitalStatsPane {

    public static final Dimension NETWORK_VITALSTATS_DIM = new Dimension(150, 300);

    public NetworkVitalStatsPane() {
        super(NetworkAlarmStore.instance());

        // Passing null goes through the override below, which supplies the default title.
        setTitle(null); // set the default title
    }

    // A null title falls back to the default title.
    public void setTitle(String title) {
        if(title==null) {
            title = "Network View";
        }
        super.setTitle(title);
    }
}
