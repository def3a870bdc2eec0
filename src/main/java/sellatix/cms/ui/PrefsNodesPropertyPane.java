package sellatix.cms.ui;

import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractPropertyPane;
import sellatix.util.gui.AbstractPropertySheet;
import sellatix.util.gui.SellatixDialog;

import com.cisco.ctc.CtcApplication;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Nodes preferences pane.
 */
public class PrefsNodesPropertyPane extends AbstractPropertyPane implements
		ActionListener {

	public static final String DEF_TOPO_HOSTS = "Topology Hosts";
	/**
	 * Groups are stored as PATH.<n> = name and PATH.<n>.members = hosts, with n running 0,1,2...
	 * without gaps; readers stop at the first missing index.
	 */
	private static final String PATH = "ctc.nodes";

	/**
	 * key that represents a group's list of member nodes is represented
	 * numerically, by "[groupid].members"
	 */
	public static final String MEMBERS = ".members";

	/**
	 * preference location of the legacy topology host list
	 */
	private static final String TOPO_HOSTS_PATH = "ctc";
	private static final String TOPO_HOSTS_KEY = "topology.hosts";

	/**
	 * Appended to group name when putting group name into the list.
	 */
	private static final String CUR_LOGIN_POSTFIX = " (current login node group)";

	private static Preferences prefs = Preferences.instance();

	private JTabbedPane tp = new JTabbedPane();
	private TreeMap map = new TreeMap();
	private JButton createPB;
	private JButton deletePB;
	private JButton renamePB;

	private static final SDebug db = new SDebug("PrefsNodePropertyPane");

	public PrefsNodesPropertyPane(String name, AbstractPropertySheet parent) {
		super(name, parent);
		setLayout(new BorderLayout());
		add(tp);
		createPB = new JButton("Create Group");
		deletePB = new JButton("Delete Group");
		renamePB = new JButton("Rename Group");

		JPanel p = new JPanel(new FlowLayout());

		p.add(createPB);
		p.add(deletePB);
		p.add(renamePB);
		createPB.addActionListener(this);
		deletePB.addActionListener(this);
		renamePB.addActionListener(this);

		add(p, "North");
		load();
	}

	public void store() {
		// Everything under PATH is wiped first so the indices are rewritten densely; a deleted or
		// renamed group leaves no stale entries behind.
		prefs.removeAllProperties(PATH, "");
		int count = 0;

		for (Iterator iter = map.keySet().iterator(); iter.hasNext(); count++) {
			String s = Integer.toString(count);
			String name = (String) iter.next();
			PrefsStringArrayPropertyPane p = (PrefsStringArrayPropertyPane) map
					.get(name);

			int pos = -1;
			// The current-login marker exists only for display and is stripped before the name is
			// saved; it never appears at index 0, so "> 0" is enough.
			if ((pos = name.indexOf(CUR_LOGIN_POSTFIX)) > 0) {
				name = name.substring(0, pos);
			}

			prefs.setProperty(PATH, s, name);
			// Marked dirty so the member list is always written under its new index, even when
			// left unedited.
			p.setDirty(true);
			p.store(PATH, s + MEMBERS);

			// if a "Topology Hosts" group exists, also write its list of
			// hosts to topology.hosts for backward compatibility
			if (name.equals(DEF_TOPO_HOSTS))
				p.store(TOPO_HOSTS_PATH, TOPO_HOSTS_KEY);
		}

		try {
			prefs.store();
		} catch (FileNotFoundException e1) {
			db.printStackTrace(e1);
		} catch (IOException e1) {
			db.printStackTrace(e1);
		}
	}

	public void load() {

		// Listeners are detached before the panes are rebuilt, then reattached by
		// notifyAllPropertyEditors.
		removePropertyChangeListener((Container) this);
		tp.removeAll();
		map.clear();

		String s = null;
		String comp = null;
		int count = 0;

		// Reads consecutive indices until the first missing one.
		do {
			s = Integer.toString(count);

			comp = prefs.getProperty(PATH, s, null);

			if (comp == null)
				break;

			PrefsStringArrayPropertyPane p = createPane(comp);

			p.load(PATH, s + MEMBERS);

			count++;
		} while (true);

		// add panels to tab pane
		for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
			s = (String) iter.next();
			tp.add(s, (PrefsStringArrayPropertyPane) map.get(s));
		}

		notifyAllPropertyEditors(this);
		syncPB();

	}

	private void syncPB() {
		boolean enable = true;
		// Delete and rename require a selected group, so they are disabled when no groups exist.
		if (map.size() <= 0)
			enable = false;
		deletePB.setEnabled(enable);
		renamePB.setEnabled(enable);

	}

	public void actionPerformed(ActionEvent evt) {
		String str = null;
		Object obj;

		if (evt.getSource() == createPB) {
			obj = SellatixDialog.inputDialog(this, "Enter New Login Group Name",
					"Create New Login Group", null, "");
			if (obj != null) {
				PrefsStringArrayPropertyPane p = createPane(getUniqueGroup(obj
						.toString()));
				removePropertyChangeListener((Container) this);
				insertPane(p);
				notifyAllPropertyEditors(this);
				p.setDirty(true);
			}

		} else if (evt.getSource() == deletePB) {
			PrefsStringArrayPropertyPane p = (PrefsStringArrayPropertyPane) tp
					.getSelectedComponent();
			str = p.getName();
			map.remove(str);
			p.setDirty(true);
			removePropertyChangeListener((Container) this);
			tp.remove(p);
			notifyAllPropertyEditors(this);

		} else if (evt.getSource() == renamePB) {
			PrefsStringArrayPropertyPane p = (PrefsStringArrayPropertyPane) tp
					.getSelectedComponent();
			str = p.getName();

			obj = SellatixDialog.inputDialog(this, "Enter New Login Group Name",
					"Create New Login Group For " + str, null, str);

			if (obj != null) {
				map.remove(str);
				tp.remove(p);
				str = getUniqueGroup(obj.toString());
				map.put(str, p);
				p.setName(str);
				insertPane(p);
				p.setVisible(true);
				p.setDirty(true);
			}

		}

		syncPB();
	}

	/**
	 * inserts a string array editor in the correct tab location
	 */
	private void insertPane(PrefsStringArrayPropertyPane p) {
		String name = p.getName();
		map.put(name, p);
		int count = 0;
		for (Iterator iter = map.keySet().iterator(); iter.hasNext(); count++) {
			// Reference comparison works because name is the same String object that was just put
			// into the map. The TreeMap's sorted order gives the tab index.
			if (name == (String) iter.next()) {
				tp.insertTab(name, null, p, null, count);
				tp.setSelectedComponent(p);
				break;
			}
		}
	}

	private PrefsStringArrayPropertyPane createPane(String name) {
		PrefsStringArrayPropertyPane p = new PrefsStringArrayPropertyPane(name,
				(AbstractPropertySheet) parent, prefs);

		// mark the group used as the current login node group
		CtcApplication ctc = CtcApplication.instance();
		if (name.equals(ctc.getAdditionalNodeGroup())) {
			// The map key and tab title carry the marker, so lookups by the plain group name miss
			// this group.
			name = name + CUR_LOGIN_POSTFIX;
		}

		p.setName(name);
		map.put(name, p);
		return p;
	}

	private String getUniqueGroup(String name) {
		Set check = map.keySet();
		String s = name;
		int count = 0;

		// Appends -0, -1, ... until the name is unused: for example, "A" taken gives "A-0", and
		// then "A-1".
		while (map.get(s) != null) {
			s = name + "-" + count;
			count++;
		}
		return s;
	}

	/**
	 * gets list of group names of this preference returns a Set of group names
	 * in string format.
	 */
	public static Set getGroupNames() {
		TreeSet ts = new TreeSet();
		String s = null;
		String comp = null;
		int count = 0;

		do {
			s = Integer.toString(count);

			comp = prefs.getProperty(PATH, s, null);

			if (comp == null)
				break;

			ts.add(comp);
			count++;
		} while (true);

		// check if tree is empty, if so create group named Topology hosts
		// which uses the old preference setting to populate this tree
		if (ts.isEmpty()) {
			try {
				String[] gnes = prefs.getPropertyArray(TOPO_HOSTS_PATH,
						TOPO_HOSTS_KEY, null);
				if (gnes != null) {
					prefs.setProperty(PATH, "0", DEF_TOPO_HOSTS);
					prefs.setPropertyArray(PATH, "0" + MEMBERS, gnes);
					ts.add(DEF_TOPO_HOSTS);
				}
			} catch (Exception e) {
				db.finer("Exception in getGroupNames() " + e);
			}
		}

		return ts;
	}

	/**
	 * gets list of nodes for this preference returns a string array of nodes If
	 * the group does not exist, returns a string array of length 0.
	 */
	public static String[] getGroupMembers(String group) {
		String s = null;
		String comp = null;
		int count = 0;

		do {
			s = Integer.toString(count);

			comp = prefs.getProperty(PATH, s, null);

			if (comp == null) {
				// The scan stops at the first gap, so a missing group gives an empty array rather
				// than null.
				return new String[0];
			}

			if (comp.equals(group)) {
				try {
					return prefs.getPropertyArray(PATH, s + MEMBERS, null);
				} catch (Exception e) {
					return new String[0];
				}
			}

			count++;
		} while (true);

	}

	/**
	 * Get the help ID for this property pane. Can be overridden by sub-classes.
	 * 
	 * @return the help ID, or null if no help is available
	 */
	public CSHelpID getHelpID() {
		return NetCSHelpConst.PrefsNodesPropertyPane;
	}
}
