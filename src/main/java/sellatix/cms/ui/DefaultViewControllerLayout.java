/*
 * Lays out a view controller's panel as a vertical split whose top holds a horizontal split, with
 * an optional status bar on the south edge, and keeps both divider positions in Preferences.
 * updateSplitPanes restores the positions, dispose saves them, and destroy releases the components
 * and nulls the split panes, so dispose must run before destroy for the current positions to be
 * kept.
 */
package sellatix.cms.ui;

import sellatix.util.Preferences;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * This class implements the default layout for View Controllers. It's composed of two JSplitPane: one on top of the other.
 * The upper one holds two components side by side. The main one holds the upper splitter at top and another
 * component at bottom. A status bar can be added at south.
 *
 */

public class DefaultViewControllerLayout {

    public DefaultViewControllerLayout(JPanel parentPanel) {
		this(parentPanel, null);
    }

    public DefaultViewControllerLayout(JPanel parentPanel, String uniqueId) {
		this.parent = parentPanel;
		parentPanel.setLayout(new BorderLayout());
		mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		upperSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		mainSplitPane.setDividerSize(2);
		upperSplitPane.setDividerSize(2);
		parentPanel.add(mainSplitPane, BorderLayout.CENTER);
		mainSplitPane.setTopComponent(upperSplitPane);
		String javaVersion = System.getProperty("java.version");
		// When the Java version string starts with 1.2, the stored main divider position is never
		// restored, though the upper one still is.
		if (javaVersion.startsWith("1.2"))  {
			splitterBug = true;
		}
		splitter1Key = PROP_SPLIT1;
		splitter2Key = PROP_SPLIT2;
		// A uniqueId gives each layout its own keys: an id of node7 turns layout.split1 into
		// layout.split1.node7, and likewise for split2.
		if (uniqueId != null) {
			StringBuffer sb = new StringBuffer();
			sb.append(splitter1Key);
			sb.append(".");
			sb.append(uniqueId);
			splitter1Key = sb.toString();
			sb.setLength(0);
			sb.append(splitter2Key);
			sb.append(".");
			sb.append(uniqueId);
			splitter2Key = sb.toString();
		}
    }

    public void setStatusBarArea(JComponent comp) {
    	parent.add(comp, BorderLayout.SOUTH);
    }

    /**
     * Bottom, right, then left are installed before the dividers are positioned; the instanceof
     * test is false only for null, so a null bottom component skips the focus request.
     */
    public void setComponents(JComponent upRight, JComponent bot, JComponent upLeft) {
	mainSplitPane.setBottomComponent(bot);
	upperSplitPane.setRightComponent(upRight);
	upperSplitPane.setLeftComponent(upLeft);
	updateSplitPanes();
	if (bot instanceof JComponent) {
		bot.requestFocus();
	}
    }

    public void updateSplitPanes() {
		upperSplitPane.resetToPreferredSizes();
		mainSplitPane.resetToPreferredSizes();
		try {
			// A missing key returns the empty default, which makes parseInt throw and sends
			// control to the catch. If split1 parses but split2 does not, the main divider is set
			// first and then overwritten with 300.
			int mainSplitPos = Integer.parseInt(pref.getProperty(PROP_PREFIX, splitter1Key, ""));
			if (mainSplitPos > 0 && (!splitterBug)) {
					mainSplitPane.setDividerLocation(mainSplitPos);
				}
			int upperSplitPos = Integer.parseInt(pref.getProperty(PROP_PREFIX, splitter2Key, ""));
			// Stored values below 100 are raised to 100, so the positive check that follows always
			// passes; a stored 40 becomes 100.
			if (upperSplitPos < MIN_UPPER_SPLIT) {
					upperSplitPos = MIN_UPPER_SPLIT;
			}
			if (upperSplitPos > 0) {
				upperSplitPane.setDividerLocation(upperSplitPos);
			}
		} catch (Exception e)  {
			mainSplitPane.setDividerLocation(300);
			upperSplitPane.setDividerLocation(150);
		}
		mainSplitPane.invalidate();
    }

    public void dispose() {
		// Positions are saved as decimal strings under the ctc prefix, using the same keys
		// updateSplitPanes reads.
		pref.setProperty(PROP_PREFIX, splitter1Key, Integer.toString(mainSplitPane.getDividerLocation()));
		pref.setProperty(PROP_PREFIX, splitter2Key, Integer.toString(upperSplitPane.getDividerLocation()));
    }

    public void destroy() {
		parent.removeAll();
		parent = null;
		mainSplitPane.removeAll();
		mainSplitPane = null;
		upperSplitPane.removeAll();
		upperSplitPane = null;
    }

    private JPanel parent;
    private JSplitPane mainSplitPane;
    private JSplitPane upperSplitPane;
    private final Preferences pref = Preferences.instance();
    private String splitter1Key;
    private String splitter2Key;
    private static final String PROP_PREFIX = "ctc";
    private static final String PROP_SPLIT1 = "layout.split1";
    private static final String PROP_SPLIT2 = "layout.split2";
    private static final int MIN_UPPER_SPLIT = 100;

    private boolean splitterBug;
}
