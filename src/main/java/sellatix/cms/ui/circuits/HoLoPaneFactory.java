package sellatix.cms.ui.circuits;

import sellatix.util.SDebug;

import java.awt.Dimension;

/**
 * Factory class that creates the appropriate HoLoPane.
 * At this time the class handles a request to create
 * an AU4, AU3 or Sonet pane.
 * 
 *
 */
public class HoLoPaneFactory {
    public static HoLoPane createPane(SDebug db, int type) {
        HoLoPane pane = null;
        // The type codes are 0 for SONET, 1 for SDH AU4 and 2 for SDH AU3; any other value returns
        // null.
        switch (type) {
            case 1 :
                pane = new SdhAu4HoLoPane(db);
                pane.setPreferredSize(
                    new Dimension(220, 235));
                break;
            case 2 :
                pane = new SdhAu3HoLoPane(db);
                pane.setPreferredSize(
                    new Dimension(220, 235));
                break;
            case 0 :
                pane = new SonetHoLoPane(db);
                pane.setPreferredSize(
                    new Dimension(220, 180));
                break;
        }
        return pane;
    }
}
