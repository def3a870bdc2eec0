/*
 * Builds a Swing form for editing a security policy and converts between its controls and an
 * ISecurityPolicy. The constructor lays out five titled sections: idle timeouts, user lockout,
 * password change, password aging and other settings. Idle timeouts and password aging have one
 * row per SecurityLevel string. setSecurityPolicy copies a policy into the controls, and
 * getSecurityPolicy reads them back into a new SecurityPolicy. Every control reports to this
 * panel, which forwards a bare change event to the listener given at construction and marks itself
 * dirty. updateControls enables each dependent editor from its checkbox or radio button, and runs
 * after a load and after those toggles change.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ISecurityPolicy;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityPolicy;
import sellatix.util.EnumStrings;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.gui.TimePeriodPropertyEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SecurityPolicyPanel
	extends JPanel
	implements ActionListener, PropertyChangeListener
{
	/**
	 * Receives a change event for every edit. It may be null, in which case notifyParent sends
	 * nothing.
	 */
	private PropertyChangeListener parent;

	/**
	 * Holds one editor per entry in security, indexed like the policy's per-level getters. Values
	 * are held in seconds here, while the policy stores minutes.
	 */
	private TimePeriodPropertyEditor[] idleTimeouts;

	private SpinPropertyEditor lockoutThreshold;
	private TimePeriodPropertyEditor lockoutDuration;
	private SpinPropertyEditor passwordReuseThreshold;
	private JCheckBox singleSessionCB;
	private JCheckBox forcePasswordChangeCB;

	private JCheckBox passwordFlippingCB;
	private SpinPropertyEditor passwordFlippingDuration;
	private JCheckBox disableInactiveUserPolicyCB;
	private SpinPropertyEditor maxInactiveDuration;
	private JCheckBox passwordExprPolicyCB;
	private SpinPropertyEditor minChangedCharsInPwdEdit;
	/**
	 * Indexed by security level like idleTimeouts. Both aging arrays are filled only by
	 * createPasswordAgingPanel, which the constructor must call before setSecurityPolicy or
	 * updateControls touch them.
	 */
	private SpinPropertyEditor[] passwordExprPeriod;
	private SpinPropertyEditor[] passwordWarningPeriod;

	private JRadioButton manualUnlockRB;
	private JRadioButton autoUnlockRB;

	/**
	 * Set by every control action or property change, and reset only at the end of the
	 * constructor.
	 */
	private boolean isDirty;

	/**
	 * Display names of the SecurityLevel values. Its length sizes every per-level array and loop
	 * in this panel.
	 */
	private static final String[] security = EnumStrings.getStrings(SecurityLevel.class);

	// Lays out an optional label, the component and a trailing text in one row
	private static JPanel createAttributePanel(
		String labelText,
		String appendText,
		Dimension dim,
		JComponent c)
	{
		// Zero gaps keep the label, component and unit text packed together on one line.
		JPanel ap = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		if (labelText != null)
		{
			JLabel l = new JLabel(labelText);
			// A fixed label size lets rows with different label texts line their components up.
			if (dim != null)
			{
				l.setPreferredSize(dim);
			}
			ap.add(l);
		}
		ap.add(c);
		// The trailing label is added in every case, so a unit such as " Days" always sits to the
		// right of the component.
		ap.add(new JLabel(appendText));
		return ap;
	}

	public boolean isDirty()
	{
		return isDirty;
	}

	/**
	 * The event carries no property name or values. The receiver only learns that something
	 * changed and must query this panel for the new state.
	 */
	private synchronized void notifyParent()
	{
		if (parent != null)
		{
			parent.propertyChange(new PropertyChangeEvent(this, null, null, null));
		}
	}

	private JPanel createPasswordAgingPanel()
	{
		JPanel pap = AbstractPane.createVerticalPanel("Password Aging");
		passwordExprPolicyCB = new JCheckBox("Enforce Password Aging");
		passwordExprPolicyCB.setAlignmentX(Component.LEFT_ALIGNMENT);
		passwordExprPolicyCB.addActionListener(this);
		pap.add(passwordExprPolicyCB);

		JPanel gp = new JPanel();
		// Sized for one header row plus four level rows.
		gp.setLayout(new GridLayout(5, 3));
		gp.setAlignmentX(Component.LEFT_ALIGNMENT);
		// An empty corner cell keeps the two headers above the aging and warning columns.
		gp.add(new JLabel(""));
		gp.add(new JLabel("Aging Period"));
		gp.add(new JLabel("Warning Period"));

		passwordExprPeriod = new SpinPropertyEditor[security.length];
		passwordWarningPeriod = new SpinPropertyEditor[security.length];

		for (int i = 0; i < security.length; ++i)
		{
			gp.add(new JLabel("     " + security[i] + ":"));
			gp.add(
				createAttributePanel(
					null,
					" Days",
					null,
					(passwordExprPeriod[i] = new SpinPropertyEditor("", 1, 20, 90))));
			gp.add(
				createAttributePanel(
					null,
					" Days",
					null,
					(passwordWarningPeriod[i] = new SpinPropertyEditor("", 1, 2, 20))));
			passwordExprPeriod[i].addPropertyChangeListener(this);
			passwordWarningPeriod[i].addPropertyChangeListener(this);
		}

		pap.add(gp);
		return pap;
	}

	public SecurityPolicyPanel(PropertyChangeListener n)
	{
		parent = n;
		// Three rows by two columns hold the five section panels added below in reading order.
		setLayout(new GridLayout(3, 2));

		JPanel pi = AbstractPane.createVerticalPanel("Idle User Timeout");
		// A shared label width lines up the per-level timeout editors.
		final Dimension textDim = new Dimension(150, 20);
		idleTimeouts = new TimePeriodPropertyEditor[security.length];
		for (int i = 0; i < security.length; ++i)
		{
			TimePeriodPropertyEditor timeperiod =
				new TimePeriodPropertyEditor(
					security[i] + ":",
					textDim,
					TimePeriodPropertyEditor.DEFAULT_HIGH_ORDER,
					60,
					0,
					59940);
			pi.add(idleTimeouts[i] = timeperiod);
			idleTimeouts[i].addPropertyChangeListener(this);
		}
		add(pi);

		JPanel pl = AbstractPane.createVerticalPanel("User Lockout");
		pl.add(
			createAttributePanel(
				"Failed Logins Allowed Before Lockout:",
				" (Times)",
				new Dimension(220, 20),
				(lockoutThreshold = new SpinPropertyEditor("", 1, 0, 10))));

		JPanel ld = AbstractPane.createVerticalPanel("Lockout Duration");
		JPanel ldInfo = new JPanel(new GridLayout(2, 2));
		// The group makes the manual and automatic unlock choices exclusive. Neither is selected
		// until setSecurityPolicy runs, so reading the policy before a load reports manual unlock
		// as false.
		ButtonGroup bg = new ButtonGroup();
		manualUnlockRB = new JRadioButton("Manual Unlock by SUPERUSER");
		manualUnlockRB.addActionListener(this);
		autoUnlockRB = new JRadioButton("Automatic Unlock After");
		autoUnlockRB.addActionListener(this);
		Dimension dim = new Dimension(40, 20);
		lockoutDuration =
			new TimePeriodPropertyEditor(
				" ",
				dim,
				TimePeriodPropertyEditor.DEFAULT_HIGH_ORDER,
				5,
				0,
				600);
		bg.add(manualUnlockRB);
		bg.add(autoUnlockRB);
		ldInfo.add(manualUnlockRB);
		// This blank cell puts the duration editor on the same row as the automatic unlock button
		// in the 2x2 grid.
		ldInfo.add(new JLabel(""));
		ldInfo.add(autoUnlockRB);
		ldInfo.add(lockoutDuration);
		ld.add(ldInfo);
		pl.add(ld);
		lockoutDuration.addPropertyChangeListener(this);
		lockoutThreshold.addPropertyChangeListener(this);
		add(pl);

		JPanel pc = AbstractPane.createVerticalPanel("Password Change");
		pc.add(
			createAttributePanel(
				"Prevent Reusing Last ",
				" Password(s)",
				null,
				(passwordReuseThreshold = new SpinPropertyEditor("", 1, 1, 10))));
		passwordReuseThreshold.addPropertyChangeListener(this);

		JPanel aCharsChanged =
			createAttributePanel(
				"New Password must Differ from the Old Password by ",
				" Characters",
				null,
				(minChangedCharsInPwdEdit = new SpinPropertyEditor("", 1, 1, 5)));
		minChangedCharsInPwdEdit.addPropertyChangeListener(this);
		pc.add(aCharsChanged);

		JPanel pcInfo = createAttributePanel(
			"Cannot Change New Password for ",
			" Days",
			null,
			(passwordFlippingDuration = new SpinPropertyEditor("", 1, 20, 95)));
		// Index 0 places the checkbox before the row's label text instead of after the unit.
		pcInfo.add(passwordFlippingCB = new JCheckBox(""), 0);
		passwordFlippingCB.addActionListener(this);
		passwordFlippingDuration.addPropertyChangeListener(this);
		pc.add(pcInfo);

		JPanel p3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		forcePasswordChangeCB =
			new JCheckBox("Require Password Change on First Login to New Account");
		p3.add(forcePasswordChangeCB);
		forcePasswordChangeCB.addActionListener(this);
		pc.add(p3);

		add(pc);

		// This call creates passwordExprPolicyCB and both aging arrays, which setSecurityPolicy
		// and updateControls use without null checks.
		add(createPasswordAgingPanel());

		JPanel pd = AbstractPane.createVerticalPanel("Other");
		singleSessionCB = new JCheckBox("Single Session per User");
		singleSessionCB.setAlignmentX(Component.LEFT_ALIGNMENT);
		singleSessionCB.addActionListener(this);
		pd.add(singleSessionCB);

		disableInactiveUserPolicyCB = new JCheckBox("Disable Inactive User");
		disableInactiveUserPolicyCB.setAlignmentX(Component.LEFT_ALIGNMENT);
		disableInactiveUserPolicyCB.addActionListener(this);
		pd.add(disableInactiveUserPolicyCB);

		JPanel pdInfo = createAttributePanel(
			"    Inactive Duration: ",
			" Days",
			null,
			(maxInactiveDuration = new SpinPropertyEditor("", 1, 1, 99)));
		pdInfo.setAlignmentX(Component.LEFT_ALIGNMENT);
		maxInactiveDuration.addPropertyChangeListener(this);
		pd.add(pdInfo);
		add(pd);

		// The panel starts clean, so only edits made after construction count as changes.
		isDirty = false;
	}

	/**
	 * Copies every value of p into the controls; p must not be null. Exactly one unlock button
	 * ends up selected. The final updateControls makes the enabled state match the loaded toggles.
	 */
	public void setSecurityPolicy(ISecurityPolicy p)
	{
		for (int i = 0; i < security.length; ++i)
		{
			// The policy stores minutes and the editor takes seconds, so 5 minutes is shown as
			// 300.
			idleTimeouts[i].setValue(p.getIdleTimeout(i) * 60);
			passwordExprPeriod[i].setValue(Integer.toString(p.getPasswordExprPeriod(i)));
			passwordWarningPeriod[i].setValue(
				Integer.toString(p.getPasswordExprWarningPeriod(i)));
		}
		lockoutThreshold.setValue(Integer.toString(p.getLockoutThreshold()));
		lockoutDuration.setValue(p.getLockoutDuration());

		if (p.isManualUnlock())
		{
			manualUnlockRB.setSelected(true);
		}
		else
		{
			autoUnlockRB.setSelected(true);
		}
		passwordReuseThreshold.setValue(Integer.toString(p.getPasswordReuseThreshold()));
		singleSessionCB.setSelected(p.isSingleSessionPerUser());
		forcePasswordChangeCB.setSelected(p.getForcePasswordChange());
		passwordFlippingDuration.setValue(
			Integer.toString(p.getPasswordFlippingPolicyThreshold()));
		passwordFlippingCB.setSelected(p.getPasswordFlippingPolicyEnabled());

		disableInactiveUserPolicyCB.setSelected(p.getDisableInactiveUserPolicyEnabled());
		maxInactiveDuration.setValue(Integer.toString(p.getMaxInactiveDaysBeforeDisable()));
		passwordExprPolicyCB.setSelected(p.isPasswordExprPolicyEnabled());

		// A stored value of zero or less is shown as 1.
		minChangedCharsInPwdEdit.setValue(
			Integer.toString(p.getMinChangedCharsInPwd() > 0 ? (int) p.getMinChangedCharsInPwd() : 1));

		updateControls();
	}

	/**
	 * Changing the unlock choice or one of the three enabling checkboxes re-runs updateControls.
	 * Every action, including the other checkboxes, notifies the parent and marks the panel dirty.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object s = e.getSource();
		if (s == autoUnlockRB
			|| s == manualUnlockRB
			|| s == passwordFlippingCB
			|| s == disableInactiveUserPolicyCB
			|| s == passwordExprPolicyCB)
		{
			updateControls();
		}
		notifyParent();
		isDirty = true;
	}

	/**
	 * Each spin and time-period editor registers this method, so any edit notifies the parent and
	 * sets the dirty flag.
	 */
	public void propertyChange(PropertyChangeEvent e)
	{
		notifyParent();
		isDirty = true;
	}

	/**
	 * Reports that editor's own dirty state, which is separate from this panel's isDirty flag.
	 */
	public boolean isMinChangedCharsInPwdDirty()
	{
		return minChangedCharsInPwdEdit.isDirty();
	}
	/**
	 * Builds a new SecurityPolicy on each call, reading disabled editors too. Idle timeouts are
	 * divided by 60 with integer division, so 150 seconds becomes 2 minutes. Numeric text fields
	 * go through getIntValue, so unparsable text is stored as 0.
	 */
	public ISecurityPolicy getSecurityPolicy()
	{
		SecurityPolicy p = new SecurityPolicy();
		for (int i = 0; i < idleTimeouts.length; ++i)
		{
			p.setIdleTimeout(
				i,
				TimePeriodPropertyEditor.toIntValue((String) idleTimeouts[i].getValue())
					/ 60);
			p.setPasswordExprPolicy(
				i,
				getIntValue((String) passwordExprPeriod[i].getValue()),
				getIntValue((String) passwordWarningPeriod[i].getValue()));
		}
		p.setLockoutThreshold(getIntValue((String) lockoutThreshold.getValue()));
		p.setManualUnlock(manualUnlockRB.isSelected());
		p.setLockoutDuration(
			TimePeriodPropertyEditor.toIntValue((String) lockoutDuration.getValue()));
		p.setPasswordReuseThreshold(
			getIntValue((String) passwordReuseThreshold.getValue()));

		p.setSingleSessionPerUser(singleSessionCB.isSelected());
		p.setForcePasswordChange(forcePasswordChangeCB.isSelected());
		p.setPasswordFlippingPolicyEnabled(passwordFlippingCB.isSelected());
		p.setPasswordFlippingPolicyThreshold(
			getIntValue((String) passwordFlippingDuration.getValue()));
		p.setDisableInactiveUserPolicyEnabled(disableInactiveUserPolicyCB.isSelected());
		p.setMaxInactiveDaysBeforeDisable(
			getIntValue((String) maxInactiveDuration.getValue()));
		p.setPasswordExprPolicyEnabled(passwordExprPolicyCB.isSelected());

		// The policy takes a short, so the parsed int is narrowed here.
		p.setMinChangedCharsInPwd(
			(short) getIntValue((String) minChangedCharsInPwdEdit.getValue()));

		return p;
	}

	/**
	 * Returns the parsed integer, or 0 when the text is not a valid integer. A null string also
	 * yields 0, because Integer.parseInt reports it as a NumberFormatException.
	 */
	private int getIntValue(String s)
	{
		int val;
		try
		{
			val = Integer.parseInt(s);
		}
		catch (NumberFormatException nfe)
		{
			val = 0;
		}
		return val;
	}

	/**
	 * Each dependent editor follows its toggle. The lockout duration is enabled only with
	 * automatic unlock, the flipping and inactive durations with their checkboxes, and all
	 * per-level aging and warning editors with the aging checkbox.
	 */
	private void updateControls()
	{
		lockoutDuration.setEnabled(autoUnlockRB.isSelected());
		passwordFlippingDuration.setEnabled(passwordFlippingCB.isSelected());
		maxInactiveDuration.setEnabled(disableInactiveUserPolicyCB.isSelected());

		boolean isPasswordExprPolicyEnabled = passwordExprPolicyCB.isSelected();
		for (int i = 0; i < security.length; ++i)
		{
			passwordExprPeriod[i].setEnabled(isPasswordExprPolicyEnabled);
			passwordWarningPeriod[i].setEnabled(isPasswordExprPolicyEnabled);
		}
	}

}
