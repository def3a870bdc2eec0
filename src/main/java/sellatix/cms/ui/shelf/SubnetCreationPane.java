/*
 * Wizard page that shows the creation dialog's subnet panel and sets its buttons from
 * dlg.hasLapdPage(): Next is enabled when that is true, Finish when false, so exactly one of them
 * ends the page.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.ui.WizardPane;

public class SubnetCreationPane extends WizardPane {

    private AbstractTermCreationDialog dlg;

    public SubnetCreationPane(String title, AbstractTermCreationDialog dlg) {
        super(title, dlg);
        this.dlg = dlg;
        add(dlg.getSubnetPane());
    }

    public void refresh() {
        dlg.setBackEnabled(true);
        dlg.setCancelEnabled(true);
        dlg.setNextEnabled(dlg.hasLapdPage());
        dlg.setFinishEnabled(!dlg.hasLapdPage());
    }

    public void validatePage() throws Exception {
        // Allow
    }

    public void enteringPage() {
        dlg.setSize(dlg.WIDTH, dlg.HEIGHT - 160);
        dlg.validate();
    }
}
