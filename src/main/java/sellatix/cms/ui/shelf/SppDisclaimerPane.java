package sellatix.cms.ui.shelf;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.HtmlLabelEditor;

import java.util.Observable;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Pane used to display and edit the system disclaimer.
 */
public class SppDisclaimerPane extends NodeProvPane
                               implements DocumentListener {

    /**
     * Label Editor for html stuff
     */
    private HtmlLabelEditor editor;

    /**
     * Security model holding the disclaimer text.
     */
    private SecurityModel secM;

    protected static final SDebug db =
        new SDebug(AbstractShelfProvPane.db, "SppDisclaimerPane");

    /**
     * Create a new SppDisclaimerPane.
     * @param name        The name of this Pane
     * @param view        The tabbed view managing this pane.
     * @param secM        Security model to monitor events on.
     */
    public SppDisclaimerPane(String name,
                             TabbedView view,
                             SecurityModel secM) {
        // Keeps the model only; the editor and observer registration wait for init() so nothing is
        // built until the page is first shown.
        super(name, view);
        this.secM = secM;
    }

    /**
     * Initialize the actual widget instance variables in the GUI.
     */
    private void init() {
        try {
            if ( db.on() ){
                db.println("init: start");
            }

            // Must precede isUserAuthorized() below, which decides editability against this level.
            setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);

            editor = new HtmlLabelEditor();
            // Editability is fixed here from the current user and later toggled in update() when
            // the security model reports a change.
            editor.setEditable(isUserAuthorized());
            
            // Schedule change method to be called if the text field changes.
            editor.addDocumentListener(this);

            add(editor);

            // register as observer so we know when the SecurityModel changes.
            if (secM != null)
                secM.addObserver(this);

            // Runs after add() and the listener hookup, so the setText here fires the document
            // listener and marks the pane dirty.
            refreshFromModel();
 
            if ( db.on() ){
                db.println("init: finish");
            }
        }
        catch(Exception e){
            db.printStackTrace(e);
        }

    }

    /**
     * Update the GUI. (Called by model to notify change.)
     */
    public void update(Observable model, Object arg) {
        if ( db.on() ){
            db.println
                ("SppDesclaimerPane:update:from: " + model.toString());
        }

        // Only update if the user has changed.
        if (model instanceof SecurityModel &&
            arg == ModelUpdateType.CHANGED) {

            // update() can arrive before enteringPage() builds the editor, or after destroy()
            // clears secM; both cases are ignored.
            if (editor == null || secM == null) {
                if ( db.on() ){
                    db.println
                        ("SppDesclaimerPane:update:SecurityModel is null");
                }

                return;
            }

            // Only SUPERUSER gets an editable field, matching the default privilege level set in
            // init().
            SecurityLevel sl =
                secM.getNodeModelDelegate().getSecurityLevel();

            // Toggle the editable state of the editor based upon the
            // privilege level of the current user.
            editor.setEditable(sl == SecurityLevel.SUPERUSER);
        }
    }

    /**
     * The observer is removed only if init() ran, since registration happens there; secM is then
     * cleared so later updates return early.
     */
    public void destroy() {
        // Remove from observer list
        if (editor != null && secM != null) {
            secM.deleteObserver(this);
            secM = null;
        }

        super.destroy();
    }

    public void enteringPage() throws Exception
    {
        // A null editor means init() has not run yet; it is built once, on first entry.
        if (editor == null)
            init();

        super.enteringPage();
    }
    
    // Implementation of DocumentListener interface

    public void changedUpdate(DocumentEvent e) {
        // Any edit to the document, including programmatic setText, marks the pane as having
        // unsaved changes.
        setDirty();
    }
    public void insertUpdate(DocumentEvent e) {
        setDirty();
    }
    public void removeUpdate(DocumentEvent e) {
        setDirty();
    }

    /**
     * Set the disclaimer text in the model.
     */
    public void applyChangesToModel() throws Exception
    {
        if (db.on()) {
            db.println("applyChangesToModel: start");
        }

        // Assumes init() has run; editor and secM are dereferenced without null checks.
        String disclaimer = editor.getText();

        if ( db.on() ){
            db.println("set disclaimer text to: \"" + disclaimer + "\"");
        }

        secM.setLegalDisclaimer(disclaimer);
 
        if ( db.on() ){
            db.println("applyChangesToModel: finish");
        }
    }

    /**
     * Update the UI from the model.
     */
    public void refreshFromModel() throws Exception {

        if ( db.on() ){
            db.println("refreshFromModel: start");
        }

        // Retrieve text field from model
        String disclaimer = secM.getLegalDisclaimer();
 
        if ( db.on() ){
            db.println("get disclaimer text: \"" + disclaimer + "\"");
        }

        // Update the Text component GUI elements.
        editor.setText(disclaimer);

        if ( db.on() ){
            db.println("refreshFromModel: finish");
        }
    }

    /**
     * Retrieve context sensitive HTML help ID of this pane.
     * @return  A CSHelpID or null if there is none.
     * @see CSHelpID
     */
    public CSHelpID getHelpID() { return CSHelpConst.SppDisclaimerPane; }

}
