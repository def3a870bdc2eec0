/*
 * Lays out a titled panel of two rows, version then directory, with the captions in grid column 0
 * and the value labels in column 1. The values stay empty until the setters fill them, and a null
 * passed to either setter shows as empty text.
 */
package sellatix.cms.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the version and the directory of the Java runtime in use.
 */
public class JreInfoPane extends JPanel {

    private final JLabel versionLabel = new JLabel();
    private final JLabel dirLabel = new JLabel();
    /**
     * Kept apart from the label so getJreDir returns the value last set, never null, and empty
     * before any call to setJreDir.
     */
    private String jreDir = "";

    public JreInfoPane() {
        super(new GridBagLayout());
        setBorder(BorderFactory.createTitledBorder("Current JRE"));
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 5, 2, 5);
        c.gridx = 0;
        c.gridy = 0;
        add(new JLabel("Version:"), c);
        c.gridy = 1;
        add(new JLabel("Directory:"), c);
        c.gridx = 1;
        c.gridy = 0;
        add(versionLabel, c);
        c.gridy = 1;
        add(dirLabel, c);
    }

    public void setJreVersion(String version) {
        versionLabel.setText(version == null ? "" : version);
    }

    public void setJreDir(String dir) {
        jreDir = (dir == null) ? "" : dir;
        dirLabel.setText(jreDir);
    }

    /** @return the directory shown */
    public String getJreDir() {
        return jreDir;
    }
}
