/*
 * Asks, in a modal dialog, whether to set or unset baseline statistics for one port or a whole
 * card, and encodes the answer as an action value plus a scope value. Set with card scope gives 4
 * + 2 = 6, Unset with port scope gives 8 + 1 = 9, and Cancel gives 0. The buttons and the close
 * box only hide the dialog, so the caller shows it and then reads getChoice once it returns.
 */
package sellatix.cms.ui;

import sellatix.cms.ui.helper.PortHelper;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class BaselineStatsDialog extends JDialog implements ActionListener{

	/**
	 * The sums SET or UNSET plus a scope never collide with each other or with CANCEL, so a caller
	 * can test the flags separately.
	 */
	public static final int CANCEL = 0;
	//scope values, added to the chosen action
	public static final int SCOPE_PORT = 1;
	public static final int SCOPE_CARD = 2;
	//action values
    public static final int SET = 4;
	public static final int UNSET = 8;

	private static final String TITLE = "Baseline Statistics";

	private JRadioButton scopePortRB;
	private JRadioButton scopeCardRB;
	private ButtonGroup radioButtonGroup;
	private JPanel radioButtonPanel;
	
	private JButton setButton   = new JButton("Set Baseline");
	private JButton unsetButton = new JButton("Unset Baseline");
	private JButton cancelButton = new JButton("Cancel");
	
	private int choice = CANCEL; //initialized to this

	private static final String ALL_PORT = "All statistics for port ";
	private static final String ALL_CARD = "All statistics for card";

	/**
	 * idArr must hold at least one element, since its last entry decides the scope. A negative
	 * last entry disables the port option and preselects the card option; otherwise port is
	 * preselected.
	 */
	public BaselineStatsDialog(Frame parent,
							   int[] idArr){

		super(parent, TITLE, true);

		String portWord = PortHelper.getConcatenatedString(idArr);

		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());

		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

		//init the radiobutton
		scopePortRB = new JRadioButton(ALL_PORT + portWord,false);
		scopeCardRB = new JRadioButton(ALL_CARD, false);

		radioButtonGroup = new ButtonGroup();
		radioButtonGroup.add(scopePortRB);
		radioButtonGroup.add(scopeCardRB);

		//if it is less than 0, the user sent us a card
		if(idArr[idArr.length - 1] < 0){
			scopePortRB.setEnabled(false);
			scopeCardRB.setSelected(true);
		}else{
			scopePortRB.setSelected(true);
		}


		setButton.addActionListener  (this);
		unsetButton.addActionListener(this);
		cancelButton.addActionListener(this);

		//init the radiobutton panel
		radioButtonPanel = new JPanel(new GridLayout(0, 1));
		radioButtonPanel.add(scopePortRB);
		radioButtonPanel.add(scopeCardRB);
		radioButtonPanel.setBorder(BorderFactory.createTitledBorder("Scope"));

		//init the button panel
		JPanel buttonPanel = new JPanel(new GridLayout(1, 0, 10, 0));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));
		buttonPanel.add(setButton);
		buttonPanel.add(unsetButton);
		buttonPanel.add(cancelButton);

        mainPanel.add(radioButtonPanel, BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

		cp.add(mainPanel, BorderLayout.CENTER);

		//add a window event so that when the user closes the dialog get
		//the particular button
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				setVisible(false); //hides the window
			}
		});


		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Replaces the text of the card-scope radio button; a null title keeps the current text.
	 */
	public void setAllPortRadioButtonTitle(String title){
		if (title != null){
			scopeCardRB.setText(title);
		}
	}
	
	public int getChoice(){
		return choice;
	}

	/**
	 * Set and Unset overwrite choice before adding the scope, so pressing a button again on a
	 * reused dialog does not accumulate values. Cancel resets choice to 0 with no scope added.
	 */
	public void actionPerformed(ActionEvent ae){
		Object source = ae.getSource();
		if(source == cancelButton){
			choice = CANCEL;
		}else{
			if(source == setButton){
				choice = SET;
			}else if (source == unsetButton){
				choice = UNSET;
			}

			if(scopeCardRB.isSelected()){
				choice += SCOPE_CARD;
			}else{
				choice += SCOPE_PORT;
			}
		}

		setVisible(false);
	}

}
