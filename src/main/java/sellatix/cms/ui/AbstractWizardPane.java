package sellatix.cms.ui;

import sellatix.cms.model.IModel;

/**
 * This pane is to be hosted by a WizardDialog or by another WizardPane that
 * contains a flat list of WizardPanes.
 */
public abstract class AbstractWizardPane extends AbstractPane {

    /**
     * Constructor.
     * 
     * @param layoutType
     *            type of layout of pane
     */
    public AbstractWizardPane(String layoutType) {
        super(layoutType);
    }

    /**
     * Constructor.
     * 
     * @param layoutType
     *            type of layout of pane
     * @param parent
     *            parent view
     */
    public AbstractWizardPane(String layoutType, TabbedView parent) {
        super(layoutType, parent);
    }

    /**
     * Constructor.
     * 
     * @param layoutType
     *            type of layout of pane
     * @param uiModel
     *            ui model
     * @param parent
     *            parent view
     */
    public AbstractWizardPane(String layoutType, IModel uiModel, TabbedView parent) {
        super(layoutType, uiModel, parent);
    }

    /**
     * Constructor.
     * 
     * @param layoutType
     *            the layout type for the panel.
     * @param wd
     *            the dialog that holds this WizardPage
     */
    public AbstractWizardPane(String layoutType, WizardDialog wd) {
        // This constructor and the next set only one parent; the other parent field stays null.
        super(layoutType);
        parentWD = wd;
    }

    /**
     * Constructor.
     * 
     * @param layoutType
     *            the layout type for the panel.
     * @param wp
     *            the WizardPane that holds this WizardPane
     */
    public AbstractWizardPane(String layoutType, WizardPane wp) {
        super(layoutType);
        parentWP = wp;
    }

    /** containing WizardDialog (if this was set by a WizardDialog) */
    protected WizardDialog parentWD;

    /** containing WizardPane (if this was set by a WizardPane) */
    protected WizardPane parentWP;

    /**
     * Returns the WizardDialog that contains this WizardPane.
     * 
     * @return the WizardDialog (may be null).
     */
    public WizardDialog getParentDialog() {
        return parentWD;
    }

    /**
     * Destroys this WizardPane.
     */
    public void destroy() {
        // The parent references are cleared before the superclass teardown so this pane holds no
        // link to its parent once destroyed.
        parentWD = null;
        parentWP = null;
        super.destroy();
    }
}
