package sellatix.cms.ui.blsr;

import sellatix.cms.ui.WizardPane;

/**
 * A page of a BLSR wizard; it says whether the wizard may finish while it is shown.
 */
public abstract class AbstractBlsrWizardPane extends WizardPane {

    /**
     * Pages are built only for a BLSR wizard dialog, which is passed up as the page's parent.
     */
    public AbstractBlsrWizardPane(String name, AbstractBlsrWizardDialog parent) {
        super(name, parent);
    }

    /** @return true if the wizard may finish from this page */
    protected abstract boolean okToProceed();
}
