package com.cisco.ctc;

import sellatix.cms.ui.AbstractPane;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UFrame;
import sellatix.util.job.JobControllerFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Modal lock screen shared by the whole application; only one instance ever exists, and each call
 * to instance(...) reloads it with the current login.
 */
public class CtcLockDialog extends JDialog
	implements ActionListener {

	private static final int MARGIN = 5;
	private static final String TITLE = "CTC Locked";
	private static final String LOCK_1 = "This session has been locked";
	private static final String LOCK_2 = "due to lack of activity";
	private static final String LOCK_3a = "over ";
	private static final String LOCK_3b = " minutes";
	private static final String LOCK_4 = "by user";

	private static final String PASSWORD = "Password: ";
    
	private static final String UNLOCK = "Unlock";
    private static final String EXIT = "Exit...";

    private JButton unlockButton;
    private JButton exitButton;
	private JLabel userNameLB;
	private JPasswordField passwordTF;
	private String password;
    private int _failedUnlockAttempts = 0;
    private int _allowedUnlockAttempts = DEFAULT_ALLOWED_UNLOCK_ATTEMPTS;
    private int timeoutPeriod;

    private static UFrame _frame;
	private static CtcLockDialog instance_ = null;
    private static final int DEFAULT_ALLOWED_UNLOCK_ATTEMPTS = 5;

    /**
     * Returns the lock dialog, set up for the given login, and hides the
     * frame's windows while the session is locked.
     */
	public static synchronized CtcLockDialog instance(UFrame frame, String userName, String password, 
        int allowedUnlockAttempts, int timeOutPeriod) {
		// The singleton must exist before setLogin is called, because setLogin writes to
		// userNameLB, which the constructor creates.
		if(instance_==null)
			instance_ = new CtcLockDialog(frame);

		// Set new user name... but not before creating the singleton.
		instance_.setLogin(userName, password, allowedUnlockAttempts, timeOutPeriod);

        // Stored statically so tryUnlock can restore the same frame's windows after a correct
        // password.
        _frame = frame; 

        // Hiding UFrame has a different UI effect depending on the current platform.
        if (UFrame.isWindowsPlatform()) 
            _frame.setMinimizeStateForAll();
        else
            _frame.setVisibleStateForAll(false);
		// The dialog is returned but not shown; the caller makes it visible.
		return instance_;
	}

	/**
	 * Defaults to 5 allowed attempts and a timeout of 0, which leaves out the "over N minutes"
	 * line.
	 */
	public static CtcLockDialog instance(UFrame frame, String userName, String password) {
        return instance(frame, userName, password, 5, 0);
    }

	public static CtcLockDialog instance() {
		// Return the singleton.
		return instance_;
	}
	
    /**
     * Asks for confirmation only while the job controller reports it is disposable; otherwise it
     * exits at once without a prompt.
     */
    public static void exitCtc(JDialog dialog) {
        CtcApplication application = CtcApplication.instance();
      
        if (JobControllerFactory.isDisposable())
        {
            if (SellatixDialog.yesNoDialog(dialog, "Really exit CTC?", "Confirm Exit"))
                application.exitCtc(false); 
        }
        else
        {
            // Exit without asking for confirmation.
            application.exitCtc(true);
        }   
    }
       
	/**
	 * Private so that instances come only through instance(...). The dialog is modal, so input to
	 * the owner frame is blocked while it is shown.
	 */
	private CtcLockDialog(UFrame frame) {
		super(frame, TITLE, true);

        // We will handle closing the application...
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);        
	
		// Simple layout.
		JPanel c = (JPanel)this.getContentPane();
		c.setBorder(BorderFactory.createEmptyBorder(
			MARGIN,MARGIN,MARGIN,MARGIN));
		c.setLayout(new BorderLayout(MARGIN,MARGIN));
		c.add(getMainPanel(),BorderLayout.CENTER);
		c.add(getButtonPanel(),BorderLayout.SOUTH);
		
		// Adjust position. Set size AFTER adding components.
        pack();
        setLocationRelativeTo(frame);		
	}
		
	// Main panel with dialog text.
	private JPanel getMainPanel() {

		JPanel p = AbstractPane.createVerticalPanel(null);
        JPanel passwordPanel = AbstractPane.createHorizontalPanel(null);
        
		addLabel(p,LOCK_1);
		addLabel(p,LOCK_2);
        // This runs during construction, before setLogin has assigned timeoutPeriod, so it is
        // still 0 here and the minutes line is never added. A later timeout value does not rebuild
        // this panel.
        if (timeoutPeriod > 0) {
            addLabel(p,LOCK_3a + timeoutPeriod + LOCK_3b);
        }
		addLabel(p,LOCK_4);
		// Created empty; setLogin fills in the quoted user name.
		userNameLB = addLabel(p,null);
		addLabel(p," ");
        				  
        // Password panel
        passwordPanel.add(new JLabel(PASSWORD));
        passwordTF = new JPasswordField(20);
        passwordTF.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            { 
                // If the user pressed the enter key, 
                // then emulate the click of the unlock button    
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                	tryUnlock();
                }
            }
        }); 
            
        // Issued before the field is added to any displayed window.
        passwordTF.requestFocus();
		passwordPanel.add(passwordTF);
        p.add(passwordPanel);

		return p;			
	}
	
	private JLabel addLabel(JPanel p, String s) {
		JLabel l = new JLabel(s);
		p.add(l);
		l.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		return l;
	}	
	
	// Panel with buttons.
	private JPanel getButtonPanel() {
		JPanel p = new JPanel();
		p.setLayout(new FlowLayout(FlowLayout.CENTER,MARGIN,MARGIN));
		p.add(unlockButton = makeActionButton(UNLOCK));
        p.add(exitButton = makeActionButton(EXIT));
		return p;
	}

	// Button helper.
	private JButton makeActionButton(String s) {
		JButton b = new JButton(s);
		b.addActionListener(this);
		return b;
	}

	// Resets the dialog with a new login.
	private void setLogin(String userName, String password, int allowedUnlockAttempts, 
        int timeOutPeriod) {
		// Quoted, so a user name "admin" shows as "admin" with the quotes included.
		userNameLB.setText("\"" + userName + "\"");
		this.password = password;
        this._allowedUnlockAttempts = allowedUnlockAttempts;
        this.timeoutPeriod = timeOutPeriod;
        // Label text changed, so repack.
        pack();
	}
	
	public void actionPerformed(ActionEvent e) {
        Object button = e.getSource();
        
		if (button == unlockButton) {
        	tryUnlock();							
		} else if (button == exitButton) {
            // Exit button was pressed
           exitCtc(this);
        }
	}
    
    private void tryUnlock()
    {
        // Plain string comparison with the stored password; an empty entry matches only an empty
        // stored password. A null stored password never matches.
        if (new String(passwordTF.getPassword()).equals(password))
        {
            // Password was correct. 
            _failedUnlockAttempts = 0;

            // Make a best effort to dispose of resources held by this class.
            dispose();
            
            // Done locking CTC. Restore the windows hidden while locked.
            if (UFrame.isWindowsPlatform()) 
                _frame.setNormalStateForAll();
            else
                _frame.setVisibleStateForAll(true);            
            
        }
        else // password was incorrect
        {
            // The counter is never reset on failure and persists across relocks of the same
            // singleton; only a success clears it.
            _failedUnlockAttempts++;
            // Uses a strict greater-than, so with 5 allowed the sixth wrong entry exits. For
            // example, entries 1 to 5 only beep.
            if(_failedUnlockAttempts > _allowedUnlockAttempts)
            {
                ErrorMsg.displayError(this, 
                    NEMC.EID_ALLOWED_UNLOCK_ATTEMPTS_REACHED, new Integer(_allowedUnlockAttempts) );
                
                CtcApplication application = CtcApplication.instance();
                // Exits without asking for confirmation (false), unlike the Exit button path.
                application.exitCtc(false);
            }
            else
                Toolkit.getDefaultToolkit().beep();  // Indicate to user password is incorrect
        }

        // Clear the password field
        passwordTF.setText("");
    }
}
