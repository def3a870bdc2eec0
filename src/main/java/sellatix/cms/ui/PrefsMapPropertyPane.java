/*
 * Builds the map preferences pane, whose editors hold the map image file, a use-default-map flag,
 * the four coordinate bounds of the map and a domain membership flag. The constructor calls
 * initialize, which creates the editors, lays them out, loads saved values, enables the file
 * editor only when the default map is off, and resets the parent sheet's apply state. load and
 * store move values between the editors and the "ctc" preferences and cache the coordinates in the
 * c* fields. The domain flag is kept inverted in preferences, so load and store each flip it.
 */
package sellatix.cms.ui;

import sellatix.cms.ui.network.MapPersist;
import sellatix.util.Preferences;
import sellatix.util.gui.AbstractPropertyEditor;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.BooleanPropertyEditor;
import sellatix.util.gui.CoordinatePropertyEditor;
import sellatix.util.gui.FilePropertyEditor;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

/**
 * Map preferences pane.
 * 
 */
public class PrefsMapPropertyPane extends AbstractPrefsPropertyPane {

	/**
	 * Keys under the "ctc" section for the coordinate bounds, the image file and the default-map
	 * flag; load and store use the same keys in the same pairing.
	 */
	private static final String PREFS_MAP_LEFT_LONG = "map.longitude.left";
	private static final String PREFS_MAP_RIGHT_LONG = "map.longitude.right";
	private static final String PREFS_MAP_TOP_LAT = "map.latitude.top";
	private static final String PREFS_MAP_BOTTOM_LAT = "map.latitude.bottom";
	private static final String PREFS_MAP_FILE = "map.file";
	private static final String PREFS_MAP_USE_DEFAULT = "map.usedefault";

	private BooleanPropertyEditor useDfltMapEdit;
	/**
	 * Shows the inverse of the preference stored under the MapPersist prefix and suffix, so a
	 * checked box is stored as false.
	 */
	private BooleanPropertyEditor domainGlobalModeEdit;
	private FilePropertyEditor userMapEdit;
	private CoordinatePropertyEditor bottomLatEdit;
	private CoordinatePropertyEditor leftLongEdit;
	private CoordinatePropertyEditor rightLongEdit;
	private CoordinatePropertyEditor topLatEdit;

	// committed map coordinates
	private String cLLong;
	private String cRLong;
	private String cTLat;
	private String cBLat;

	/**
	 * Kept so initialize can call resetApply once the initial load is done.
	 */
	private AbstractPropertySheet parentSheet;

	public PrefsMapPropertyPane(String which, AbstractPropertySheet sheet,
			Preferences prefs) {
		super(which, sheet, prefs);

		this.parentSheet = sheet;

		// Any exception from building or loading is printed and swallowed, so the pane is still
		// constructed but may lack some editors or values.
		try {
			initialize();
		} catch (Exception e) {
			db.printStackTrace(e);
		}
	}

	public void store() {

		// map file
		store("ctc", PREFS_MAP_FILE, userMapEdit);

		// use default map
		store("ctc", PREFS_MAP_USE_DEFAULT, useDfltMapEdit);

		// left longitude
		store("ctc", PREFS_MAP_LEFT_LONG, leftLongEdit);
		// right longitude
		store("ctc", PREFS_MAP_RIGHT_LONG, rightLongEdit);

		// top latitude
		store("ctc", PREFS_MAP_TOP_LAT, topLatEdit);
		// bottom latitude
		store("ctc", PREFS_MAP_BOTTOM_LAT, bottomLatEdit);

		// The persist domain membership preference is stored as the inverse
		// of the editor's value; the editor value is restored afterwards.

		boolean currentDomainGlobalMode = domainGlobalModeEdit
				.getBooleanValue();
		// Example: with the box checked (true), false is written, then true is put back so the
		// visible editor does not change.
		domainGlobalModeEdit.setValue(!currentDomainGlobalMode);
		store(MapPersist.dpmPrefix, MapPersist.dpmSuffix, domainGlobalModeEdit);
		domainGlobalModeEdit.setValue(currentDomainGlobalMode);

		// commit current CTC map coordinates
		cLLong = (String) leftLongEdit.getValue();
		cRLong = (String) rightLongEdit.getValue();
		cTLat = (String) topLatEdit.getValue();
		cBLat = (String) bottomLatEdit.getValue();
	}

	public void load() {

		// map file
		load("ctc", PREFS_MAP_FILE, userMapEdit);

		// use default map
		load("ctc", PREFS_MAP_USE_DEFAULT, useDfltMapEdit);

		// load coordinates
		load("ctc", PREFS_MAP_LEFT_LONG, leftLongEdit);
		load("ctc", PREFS_MAP_RIGHT_LONG, rightLongEdit);
		load("ctc", PREFS_MAP_TOP_LAT, topLatEdit);
		load("ctc", PREFS_MAP_BOTTOM_LAT, bottomLatEdit);

		// The value just loaded is flipped to undo the inversion applied in store; a stored false
		// shows as checked.
		load(MapPersist.dpmPrefix, MapPersist.dpmSuffix, domainGlobalModeEdit);
		domainGlobalModeEdit.setValue(!domainGlobalModeEdit.getBooleanValue());

		// current coordinates, with defaults when unset
		String str = (String) leftLongEdit.getValue();
		// An empty or unset editor caches a default instead, e.g. empty left longitude gives
		// "-126.0", while the editor itself stays empty.
		cLLong = (str == null || str.length() == 0 ? "-126.0" : str);
		str = (String) rightLongEdit.getValue();
		cRLong = (str == null || str.length() == 0 ? "-65.0" : str);
		str = (String) topLatEdit.getValue();
		cTLat = (str == null || str.length() == 0 ? "52.0" : str);
		str = (String) bottomLatEdit.getValue();
		cBLat = (str == null || str.length() == 0 ? "22.0" : str);
	}

	/**
	 * The superclass handles the event first; only changes from the default-map editor change the
	 * file editor's enabled state.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);

		if (evt.getSource() == useDfltMapEdit) {
			// Only the string "0" enables the file editor; any other value, including "1",
			// disables it.
			if (useDfltMapEdit.getValue().equals("0")) {
				toggleMapButtons(true);
			} else {
				toggleMapButtons(false);
			}
		}
	}

	/**
	 * Enables or disables the user map editor.
	 */
	private void toggleMapButtons(boolean state) {
		userMapEdit.setEnabled(state);
	}

	/**
	 * The horizontal glue after the editor pushes it to the left edge of the vertical panel.
	 */
	private JPanel makeWestAlignPane(AbstractPropertyEditor ape) {
		JPanel p = AbstractPane.createVerticalPanel(null);

		JPanel hp = AbstractPane.createHorizontalPanel(null);
		hp.add(ape);
		hp.add(Box.createHorizontalGlue());

		p.add(hp);

		return p;
	}

	private JPanel makeMapPane() {
		JPanel p = AbstractPane.createVerticalPanel("Network Map Settings");
		p.add(makeWestAlignPane(useDfltMapEdit));
		p.add(makeWestAlignPane(userMapEdit));
		p.add(makeCoordinatesPane());

		return p;
	}

	private JPanel makeDomainPane() {
		JPanel p = AbstractPane.createVerticalPanel("Domain Settings");
		p.add(makeWestAlignPane(domainGlobalModeEdit));

		return p;
	}

	/**
	 * Creates the optional gui elements for entering a map's map coordinates.
	 */
	private JPanel makeCoordinatesPane() {
		// Builds two rows: left longitude and top latitude, where REMAINDER ends the first row,
		// then right longitude and bottom latitude; gridwidth goes back to 1 so later cells do not
		// each end a row.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		JPanel p_pane = new JPanel(gbl);
		p_pane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		gbc.anchor = GridBagConstraints.NORTH;
		JLabel label1 = new JLabel("Left Longitude:");
		JLabel label2 = new JLabel("Top Latitude:");
		JLabel label3 = new JLabel("Right Longitude:");
		JLabel label4 = new JLabel("  Bottom Latitude:");
		p_pane.add(label1, gbc);
		p_pane.add(leftLongEdit, gbc);
		p_pane.add(label2, gbc);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		p_pane.add(topLatEdit, gbc);
		gbc.gridwidth = 1;
		p_pane.add(label3, gbc);
		p_pane.add(rightLongEdit, gbc);
		p_pane.add(label4, gbc);
		p_pane.add(bottomLatEdit, gbc);

		return p_pane;
	}

	/**
	 * Editors must exist before the sub-panes are built and before load fills them.
	 */
	private void initialize() throws Exception {

		// create main pane and add panes

		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		this.add(p, BorderLayout.CENTER);

		// create the editors

		useDfltMapEdit = new BooleanPropertyEditor("Use Default Map");

		domainGlobalModeEdit = new BooleanPropertyEditor(
				"Persist Domain Membership Globally (effective when CTC is restarted)");

		userMapEdit = new FilePropertyEditor("Image Name:");

		leftLongEdit = new CoordinatePropertyEditor("",
				CoordinatePropertyEditor.LONGITUDE);
		rightLongEdit = new CoordinatePropertyEditor("",
				CoordinatePropertyEditor.LONGITUDE);
		topLatEdit = new CoordinatePropertyEditor("",
				CoordinatePropertyEditor.LATITUDE);
		bottomLatEdit = new CoordinatePropertyEditor("",
				CoordinatePropertyEditor.LATITUDE);

		userMapEdit.setEditorSize(25);

		// Removing the accept-all filter leaves only the JPEG and GIF filters in the chooser.
		FileFilter oldFilter = userMapEdit.getAcceptAllFileFilter();
		userMapEdit.removeChoosableFileFilter(oldFilter);

		final String jpgTxt = "JPEG files (*.jpg)";
		final String jpgExt = "jpg";
		userMapEdit.setFilter(jpgTxt, jpgExt);

		final String gifTxt = "Gif files (*.gif)";
		final String gifExt = "gif";
		userMapEdit.setFilter(gifTxt, gifExt);

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		p.setLayout(gbl);

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		gbl.setConstraints(p, gbc);

		p.add(makeMapPane(), gbc);
		p.add(makeDomainPane(), gbc);

		// Must run before the enable check below, which reads the loaded default-map value.
		load();

		notifyAllPropertyEditors(this);

		// setup button details

		if (useDfltMapEdit.getValue().equals("0"))
			toggleMapButtons(true);
		else
			toggleMapButtons(false);

		// Called last, after loading and notifying, so the sheet's apply state starts from the
		// loaded values.
		parentSheet.resetApply();

	}

	/**
	 * Get the help ID for this property pane. Can be overridden by sub-classes.
	 * 
	 * @return the help ID, or null if no help is available
	 */
	public CSHelpID getHelpID() {
		return NetCSHelpConst.PrefsMapPropertyPane;
	}

}
