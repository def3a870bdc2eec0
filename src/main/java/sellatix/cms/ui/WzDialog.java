package sellatix.cms.ui;

import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.SellatixDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/** This abstract class implements and automates a Wizard-like dialog. Subclassed by the
  * specialized wizards. This class provides most of the navigation functionality,
  * requiring the the buttons (next, back, finish, cancel) to be pushed to navigate
  * between the panes. The methods pushStatusInfo and popStatusInfo operate on the 
  * status panel, which is the column on the left, listing the names of each pane
  * visted in the wizard. This provides current status of the wizard, active pane 
  * emphasized, previous wizard panes in bold text. */
public abstract class WzDialog extends JDialog implements ActionListener
{
    /** Margin between components and borders (px?) */
    public static final int MARGIN = 5;

    /** Operate on the back button */
    protected static final int OP_BACK = 0;
    /** Operate on the next button */
    protected static final int OP_NEXT = 1;

    protected JPanel mainPanel = new JPanel();
    protected JPanel currentPanel = new JPanel();
    protected JPanel buttonPanel = new JPanel();
    protected JLabel statusLabel = new JLabel("");
    private static final String FINISH = "Finish";
    private static final String BACK = "<Back";
    private static final String NEXT = "Next>";
    private static final String CANCEL = "Cancel";
    private static final String APPLY = "Apply";
    protected JButton finishButton, backButton, nextButton, cancelButton, applyButton;
    protected CSHelpButton helpButton;
    /** Control enabling of the Help button.  TRUE==enable/show the button.
      * @see SellatixDialog */
    protected boolean enableCSH;
    protected WzStatusPanel statusPanel = new WzStatusPanel();
    protected JScrollPane statusScrollPane = new JScrollPane(statusPanel,
        javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    /** Allow the user to change the relative size of the icon panel
     * and the main working panes
     */
    protected JSplitPane splitter;
    /**
     * Holds every pane, keyed by page name. The panes are created once and reused on each visit.
     */
    protected HashMap/*<String pageName, WzPane page>*/ wzPaneMap = new HashMap();
    /**
     * Holds the panes visited before the current one. Back pops from it, and Next pushes onto it.
     */
    protected Stack/*<WzPane>*/ wzPaneStack = new Stack();
    protected WzPane currentWzPane;
    protected WzDiagDebug db;
    protected WzDriver driver = null;
    protected int pageCount = 0;
    private boolean disposed = false;

    /** Creates a debug object that is a child of this dialog's debug object. */
    protected WzDiagDebug makeChildDebug(String name)
    {
        return new WzDiagDebug(db, name);
    }

    /** Creates the wizard dialog.
    * @param parentFrame parent frame of this dialog */

    public WzDialog(Frame parentFrame, String title, WzDiagDebug wzDebug, boolean modal,
        boolean enableHelp)
    {
        super(parentFrame, title, modal);

        db = wzDebug;
        db.setDialog(this);

        enableCSH = enableHelp;

        buttonPanel = getButtonPanel();

        // Used for custom subclass panels to allow for complete control on entire page
        currentPanel.setLayout(new BorderLayout());
        mainPanel.setLayout(new BorderLayout());

        // The status column sits on the left and the current pane on the right.
        splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, statusScrollPane, currentPanel);
        // initial divider position, in pixels
        splitter.setDividerLocation(225);

        mainPanel.add(splitter, BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel);

        /* Use our own mechanism to close or cancel the dialog
         * so we have control of closing properly. */
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                cancel(true);
            }

            public void windowClosed(WindowEvent evt)
            {
            }
        });
    }

    private JPanel getButtonPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        applyButton = new JButton(APPLY);
        backButton = new JButton(BACK);
        nextButton = new JButton(NEXT);
        finishButton = new JButton(FINISH);
        cancelButton = new JButton(CANCEL);

        /* Create listeners for the buttons */
        applyButton.addActionListener(this);
        backButton.addActionListener(this);
        nextButton.addActionListener(this);
        finishButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // general invisibility by default. It will be made visible as required by subclasses.
        applyButton.setVisible(false);

        panel.add(statusLabel); // show any status text in the bottom left corner
        panel.add(Box.createHorizontalStrut(50)); // Keep some empty space between status & buttons
        panel.add(Box.createHorizontalGlue());
        panel.add(applyButton);
        panel.add(backButton);
        panel.add(nextButton);
        backButton.setEnabled(false);
        nextButton.setEnabled(false);

        // Construct the panel with all buttons on the same dialog
        panel.add(Box.createHorizontalStrut(MARGIN));
        panel.add(finishButton);
        finishButton.setEnabled(false);
        panel.add(Box.createHorizontalStrut(MARGIN));
        panel.add(cancelButton);
        // This is read while the constructor is still running. At that point enableCSH has already
        // been assigned from enableHelp, so the order of the two statements matters.
        if (enableCSH)
        {
            panel.add(Box.createHorizontalStrut(MARGIN));
            helpButton = new CSHelpButton(); // Add help support
            helpButton.addActionListener(this);
            panel.add(helpButton);
        }
        panel.setBorder(BorderFactory.createEtchedBorder());

        return panel;
    }

    /** Override this method to add the various panes to the map that prevents re-creation
     * of these Panes every time you use the wizard. Also, don't forget to set the 
     * initial pane, typically the leftmost item in the status panel. 
     */
    protected abstract void createPanesAndSetCurrent();

    /** Push the component onto the status panel */
    public void pushStatusInfo(JComponent info)
    {
        // Throws NullPointerException if no pane is current.
        pushStatusInfo(info, currentWzPane.getShortName());
    }

    /** Push the component onto the status panel, displaying the given string as the panel name */
    public void pushStatusInfo(JComponent info, String name)
    {
        statusPanel.push(info, name);
    }

    /** Pop the top status info component off the stack, returning it */
    public JComponent popStatusInfo()
    {
        return statusPanel.pop();
    }

    /** Change the background of the status panel */
    public void setStatusPanelBackground(Color color)
    {
        statusPanel.setEntireBackground(color);
    }

    /* Sets the text in the bottom left corner */
    public void setStatusLabelText(String statusText)
    {
        statusLabel.setText(statusText);
    }

    /* clear text in the bottom left corner */
    public void clearStatusLabelText()
    {
        setStatusLabelText("");
    }

    /** Gets a pane from the map of Panes by name you have provided. */
    public WzPane getPaneByName(String name)
    {
        return (WzPane) wzPaneMap.get(name);
    }

    /** Calls the setCurrentPane(WzPane)  */
    protected void setCurrentPane(String name)
    {
        // An unknown name gives a null pane, and setCurrentPane then fails when it adds that pane
        // to the panel.
        setCurrentPane(getPaneByName(name));
    }

    protected void setCurrentPane(WzPane wzPane)
    {
        setCurrentPane(wzPane, true);
    }

    /**
     * Shows the pane and titles it with its name. When callEnteringPane is true, enteringPane()
     * runs first, and any exception it throws is only printed.
     */
    protected void setCurrentPane(WzPane wzPane, boolean callEnteringPane)
    {
        if (db.on())
            db.fine("Making pane current: " + ((wzPane != null) ? wzPane.getName() : "NULL") +
                "; enterPane flag= " + callEnteringPane);

        /* Make this pane the active one */
        currentWzPane = wzPane;
        currentPanel.removeAll();
        currentPanel.add(currentWzPane, BorderLayout.CENTER);

        // This code is used to prepare an already visited page again.
        if (callEnteringPane)
        {
            try
            {
                currentWzPane.enteringPane();
            }
            catch (Exception e)
            {
                WzDiagDebug.printStackTrace(e);
                // Nothing to really handle here.
            }
        }

        // Create a title of the currently displayed subpage
        Border lineBorder = BorderFactory.createMatteBorder(1, 0, 0, 0,
            SystemColor.controlDkShadow);

        TitledBorder subBorder = BorderFactory.createTitledBorder(lineBorder, currentWzPane.getName(),
            TitledBorder.LEFT, TitledBorder.ABOVE_TOP);

        currentPanel.setBorder(subBorder);
        currentPanel.revalidate();
        currentPanel.repaint();
    }

    /** Calls the revalidateData() method on the current active pane */
    public void revalidateCurrentPane()
    {
        if (currentWzPane != null)
        {
            currentWzPane.revalidateData();
        }
    }

    /** Pushes the current Wizard Pane onto the hidden stack, so we can get back to it */
    protected void pushCurrentPane()
    {
        wzPaneStack.push(currentWzPane);
    }

    /** Pop the previous wizard pane from the stack. This will also set the new active pane. */
    protected void popCurrentWzPane()
    {
        popCurrentWzPane(true);
    }

    protected void popCurrentWzPane(boolean enterPane)
    {
        // Assume that if we are popping the stack, we are going forward to the children
        currentWzPane.goingForward = true;
        setCurrentPane((WzPane) wzPaneStack.pop(), enterPane);
    }

    /** Pops panes (and their status entries) off the stack until the named pane is current
     * or the stack is empty, then makes the resulting pane current again.
     * A null name pops the entire stack.
     */
    protected void popStackUntil(String paneName)
    {
        if (db.on())
            db.fine("popStackUntil() paneName=" + paneName);

        // Stops when the named pane is current or the stack is empty. The loop pops one status
        // entry for each pane, so both stacks stay the same depth. An unknown name empties the
        // whole stack.
        while (currentWzPane != null && !wzPaneStack.empty() &&
            (paneName == null || !currentWzPane.getName().equals(paneName)))
        {
            // Remove the name of the panel in the stack on either a cancel or back operation
            popStatusInfo();
            // enteringPane is skipped for the intermediate panes. It runs once, on the pane where
            // the loop stops, through the setCurrentPane below.
            popCurrentWzPane(false);
        }

        if (currentWzPane != null)
        {
            setCurrentPane(currentWzPane);
        }
        else if (db.on())
        {
            db.println("popStackUntil() problem: wzPane is null");
        }
    }

    /** Pop the entire stack of WzPane objects,till no more exist */
    public void popEntireStack()
    {
        popStackUntil(null);
    }

    /** Forces the enabled next sub wizard page to be displayed, if available.
      * If you set next button to be disabled (setButtonsEnabled(disableNext)),
      * forceNext() has no effect. Called by one of the sub wizard pages when it
      * detects that the current data results in no more user input necessary. */
    public void forceNext()
    {
        // doClick goes through actionPerformed, so localValidation and handleNext run just as they
        // do for a real click.
        if (nextButton.isEnabled())
            nextButton.doClick();
        else
            db.println("could not force next, button not enabled.");
    }

    /** Forces back on processing of previous wizard page */
    public void forceBack() throws Exception
    {
        if (db.on())
            db.fine("Received request from " + currentWzPane.getName() + " to forceBack()");
        // Unlike forceNext, this throws when the button is disabled instead of just logging.
        if (backButton.isEnabled())
        {
            backButton.doClick();
        }
        else
            throw new Exception("Could not go back; back button not enabled.");
    }

    /** Called when an action is detected from a button, typically next, back,
     * cancel, or finish. Apply indicates an opportunity to apply changes at
     * any point.
     */
    public void actionPerformed(ActionEvent ae)
    {
        Object o = ae.getSource();
        if (db.on())
            db.println("User action/actionPerformed, o= " + o);

        if (o == applyButton)
            applyChanges();
        else if (o == finishButton)
            finish();
        else if (o == cancelButton)
            cancel(true);
        // outline for back action
        else if (o == backButton)
        {
            // Do some specialized handling for subclassed WzPanes
            localValidation(OP_BACK);

            /* Leave when the current WizardPanel is null */
            if (currentWzPane != null)
            {
                // Ask the current pane whether going back is confirmed
                if (currentWzPane.handleBack())
                {
                    // The back button is disabled here. Whatever pane becomes current must enable
                    // it again, typically through setButtonsEnabled.
                    backButton.setEnabled(false);

                    /* Make current the previous Wizard Pane on the saved stack */
                    if (!wzPaneStack.empty())
                    {
                        if (db.on())
                            db.fine("[back] leaving currentWzPane=" + currentWzPane.getName());
                        popCurrentWzPane();
                    }
                    else
                    {
                        if (db.on())
                            db.fine("WzDialog has an empty pane stack. Calling backFromEmptyStack() to see where to go now.");

                        // Note that we really shouldn't come out of here, since the back
                        // button should be disabled based on being at the first page
                        try
                        {
                            currentWzPane.goingForward = true;
                            backFromEmptyStack();
                        }
                        catch (Exception ex)
                        {
                            if (db.on())
                                WzDiagDebug.printStackTrace(ex);
                        }
                    }
                }
                else if (db.on())
                    db.println("User did not confirm the handleBack()");
            }
        }
        else if (o == nextButton)
        {
            // Do some specialized handling for subclassed WzPanes
            localValidation(OP_NEXT);

            // Since a handler on the status panel for disposing the dialog has been added,
            // this test is for making sure the next button code is not processed
            // after that and before the dialog is completely gone.
            if (!disposed)
                next();
        }
        else if ((helpButton != null) && (o == helpButton))
        {
            // get guid from a pane and launch help
            helpButton.launchHelp(currentWzPane.getHelpID());
        }
        else
        {
            db.println("unknown action source= " + o);
        }
    }

    /** Override this in your subclass if you require special null/input field checking beyond
     * built in functionality.
     *  @param id integer corresponding to the next or back buttons.
     */
    protected void localValidation(int id)
    {
    } // default is to leave the method empty

    /** Goes to the next pane in the wizard. Each page must indicate which pane to go next to */
    public void next()
    {
        boolean pause = false;

        try
        {
            String nextPaneName;
            if (db.on())
                db.fine("[next] leaving currentWzPane=" + currentWzPane.getName());
            // A null result means the pane refused to advance, usually after it has shown its own
            // error.
            nextPaneName = currentWzPane.handleNext();

            if (nextPaneName != null)
            {
                // The next button is disabled until the new pane enables it again, for example
                // through setButtonsEnabled.
                nextButton.setEnabled(false);

                // If we are going to the parent pane by moving farther "up", set this as not "goingForward"
                currentWzPane.goingForward = false;
                pushCurrentPane();
                setCurrentPane(nextPaneName);

            }
            else
            {
                pause = true;
                if (db.on())
                {
                    db.println("Failure to go to next: nextPaneName was null");
                    db.println("If exception window popped up, this is probably ok, as pane validation " +
                        "caught this.");
                }
            }
        }
        catch (Exception e)
        {
            displayValidationError(e);
            WzDiagDebug.printStackTrace(e);
            pause = true;
        }

        // When a driver is replaying the wizard, a failed Next stops it, so the driver does not
        // keep pressing Next on a page that did not move.
        if (pause && (driver != null))
        {
            if (db.on())
                db.println("automation was signalled to stop the driver.");

            driver.stop();
        }
    }

    /** Apply all changes, doing nothing if apply is not appropriate. */
    public void applyChanges()
    {
        /* These throw needs to be caught just as in the finish() method. Also need to 
        carry out postvalidation and be concerned with the handling the same, if the
        suggested changes do not go through. What happens in this case? What do 
        we tell the user? */
        try
        {
            currentWzPane.handleApply();
        }
        catch (Exception e)
        {
            WzDiagDebug.printStackTrace(e);
            displayValidationError(e);
        }
    }

    /** This should be overriden if you expect hitting "back" on an empty stack to be
     * ok for your wizard. Otherwise, the back button should be disabled in handleNext()
     * of the appropriate wizard pane.
     * @throws Exception Pass off exceptions back to your subclass.
     */
    protected void backFromEmptyStack() throws Exception
    {
        throw new Exception("Attempting to go back from an empty stack.");
    }

    /** Set the buttons to be enabled and disable if the Wizard Stack is currently empty or not, 
     * or if finish is currently an option (some intermediate Panes may not be done with the data).s
     */
    public void setButtonsEnabled(boolean next, boolean finish)
    {
        backButton.setEnabled(!wzPaneStack.empty());
        nextButton.setEnabled(next);
        finishButton.setEnabled(finish);
    }

    /** Prints every pane in the map with its goingForward flag, for debugging. */
    protected void dumpMap()
    {
        System.out.println("-- map dump begin");
        WzPane wzPane;

        Object[] keys = wzPaneMap.keySet().toArray();
        for (int i = 0; i < keys.length; i++)
        {
            wzPane = (WzPane) wzPaneMap.get(keys[i]);
            System.out.println("Pane: " + keys[i] + "\tgoingForward? " + wzPane.goingForward);
        }

        System.out.println("-- map dump end");
    }

    /** Handle specific exception types in subclasses of ValidationException.
      * If this is overridden, it must do enough error handling. 
      * @param e is the Exception to handle
      * @return true if the exception was handled, and false if not.
      */
    public boolean handleFinishException(Exception e)
    {
        return false;
    }

    /** Implement applying all changes in the complete wizard, if this is part of our
      * wizard functionality, in particular, classes that override the default wzPane
     * "Apply" button, such as BuildWizard. */
    protected abstract void apply() throws Exception;

    /* applies all and closes the dialog.  */
    public void finish()
    {
        try
        {
            // NOTE: in case of finish, we are validating the last page here directly
            // so we have to do the post validation as well, if it is needed by some wzPane
            if (db.on)
                db.println("finish: validating page " + currentWzPane.getName());

            // On Finish, the last page is never left through next(), so it is validated here. The
            // flag is reset first, so a value left over from an earlier attempt cannot let an
            // invalid page through.
            currentWzPane.resetOkToPostValidate();
            currentWzPane.validatePage();
            if (!currentWzPane.isOkToPostValidate())
                return;

            currentWzPane.handlePostValidate();
            // apply() runs only after pre-validation and post-validation have passed.
            // handleFinish, which disposes the dialog, runs only if apply() succeeds.
            apply();
            handleFinish();
        }

        /*   Future work needs to describe here exactly what it is that can go wrong when applying
        for a finished wizard. Put this at the level of the CMS or Build Wizard? */
        // Separate validation errors from exceptions that occurred somewhere while applying changes
        catch (Exception e) // catch ValidationExceptions != ProductExceptions
        {
            // The driver is given the exception, so its next stop check rethrows it.
            if (driver != null)
                driver.stop(e);

            // A subclass that handles the exception also takes over reporting it. Otherwise the
            // exception is printed and shown to the user.
            if (!handleFinishException(e))
            {
                WzDiagDebug.printStackTrace(e);

                displayValidationError(e);
            }
        }
    }

    /**
     * Adds a period only when the last character is a letter or digit. For example, "Bad value"
     * becomes "Bad value.", while "Done!" and "" are returned unchanged.
     */
    public static String closeSentence(String text)
    {
        //Make sure sentence ends with a period, if it does not already have one.
        if (text.length() > 0 && Character.isLetterOrDigit(text.charAt(text.length() - 1)))
            text += ".";

        return text;
    }

    /** Displays any error of the given Exception e, as the validation has gone wrong.
     * Possibly consolidate this error message with other ones. Shared by next and finish.*/
    protected void displayValidationError(Exception e)
    {
        String message = e.getMessage();
        // Falls back to toString() so that exceptions without a message still show their type.
        if (message == null)
            message = e.toString();

        message = closeSentence(message);
        ErrorMsg.displayError(this, CEMC.EID_FAIL_WIZARD_VALIDATION_PARAM_1,
            "\n" + message);
    }

    /** Operations to carry out upon successful finish of the wizard. You may well
      * want to close the window quietly. */
    protected void handleFinish()
    {
        // force a repaint to flush the buttons out of the GUI
        this.setLocation(this.getLocation().x + 1, this.getLocation().y + 1);
        this.dispose();
    }

    /** Get Cancel Message, in case you change the string built into the code.*/
    protected String getCancelMessage()
    {
        return "Really cancel " + getTitle() + "?";
    }

    /** Perform cancel action. Default is to do nothing. */
    protected void handleCancel()
    {
    }

    /** Operations to carry out upon cancelling the wizard. Implement to close
      * the dialog window and clean up resources. 
     * @param askConfirm Flag to turn user confirmation on/off */
    public void cancel(boolean askConfirm)
    {
        if (!askConfirm || SellatixDialog.yesNoDialog(this, getCancelMessage(),
            "Confirm Cancel"))
        {
            handleCancel();
            // force a repaint to flush the buttons out of the GUI
            this.setLocation(this.getLocation().x + 1, this.getLocation().y + 1);
            this.dispose();
        }
    }

    public int getPageCount()
    {
        return pageCount;
    }

    /** @return Current Pane name. */
    public String getPageName()
    {
        if (currentWzPane != null)
            return currentWzPane.getName();

        return null;
    }

    /** In case we need to override this. */
    public String getResultString(Exception e)
    {
        return (e != null) ? "Failed" : "Completed";
    }

    protected void setDriver(WzDriver driver)
    {
        this.driver = driver;
    }

    protected WzDriver getDriver()
    {
        return driver;
    }

    /**
     * Every pane in the map is disposed and then the map is emptied. The pane stack, statusPanel
     * and statusScrollPane are set to null, so methods that use them fail after this call. The
     * disposed flag lets actionPerformed skip next().
     */
    public void dispose()
    {
        // Pass along disposal to associated panes
        Object[] keys = wzPaneMap.keySet().toArray();
        WzPane wsp;
        for (int i = 0; i < keys.length; i++)
        {
            wsp = (WzPane) wzPaneMap.get(keys[i]);
            if (db.on())
                db.println("Will dispose of WzPane " + wsp.getName());
            wsp.removeListeners();
            wsp.dispose();
        }

        db.dispose();

        wzPaneMap.clear();

        // No more stack for you
        wzPaneStack = null;
        statusPanel = null;
        statusScrollPane = null;
        disposed = true;

        super.dispose();
    }

    /** Provide debug metrics of the current dialog. All refs to Panes, (active, stack, map) */
    public String getDiagString()
    {
        StringBuffer diagBuffer = new StringBuffer();

        if (currentWzPane != null)
            diagBuffer.append("Current Pane: " + currentWzPane.getName() + "\n");

        diagBuffer.append("Pane Map (all Panes): ");
        if (wzPaneMap != null)
        {
            diagBuffer.append("WzPaneMap: ");
            diagBuffer.append("Size= " + wzPaneMap.size() + "\n");
            Iterator iter = wzPaneMap.keySet().iterator();
            Object key;

            while (iter.hasNext())
            {
                key = iter.next();
                // The value looked up here is not used. Only the keys are listed.
                wzPaneMap.get(key);
                diagBuffer.append("Key= " + key + "\n");
            }
        }
        else
            diagBuffer.append("WzPaneMap was null!\n");

        /* Display the items in the stack. */
        diagBuffer.append("Pane Stack (visited Panes): " + wzPaneStack + "\n");
        // This null check matters after dispose(), which sets the stack to null.
        if (wzPaneStack != null)
        {
            diagBuffer.append("Size= " + wzPaneStack.size() + "\n");
            for (int i = 0; i < wzPaneStack.size(); i++)
            {
                diagBuffer.append("#" + i + ": " + wzPaneStack.elementAt(i) + "\n");
            }
        }

        diagBuffer.append("Driver: " + driver + "\n");

        diagBuffer.append("Page Count: " + pageCount + "\n");

        return diagBuffer.toString();
    }
}
