/*
 * Command-line report of attribute command classifications. It calls MetaDataRepository's static
 * methods by reflection and sorts the classifications with AttributeCmdClassification.comparator.
 * It then prints the total count, each known classification, and a count of those left as
 * UNKNOWN_CLS. The exit code is 0 on success and 1 on any exception.
 */
package sellatix.cms.xml;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Print the known attribute command classifications of a model
 */
public class TestAttributeCmdClassification
{
    static TestAttributeCmdClassification Me = new TestAttributeCmdClassification();
    static Comparator comparator = AttributeCmdClassification.comparator;
    
    public static void main(String[] argv) {
        int exitCode = 0;
        try {
            // The optional first argument is the model name; with no arguments, null is passed to
            // getAttrCmdClassifications.
            String model = (argv.length==0) ? null : argv[0];
            Class mrCls = Class.forName("sellatix.cms.xml.MetaDataRepository");
            // A null parameter-type array selects the no-argument method, and the null target
            // works because the method is static.
            String[] modelNames = (String[]) mrCls.getMethod("getModelClassnames",
                                                             null).invoke(null, null);
            Arrays.sort(modelNames);
            final int nModels = modelNames.length;
            IAttributeCmdClassification[] acmds = (IAttributeCmdClassification[]) 
                mrCls.getMethod("getAttrCmdClassifications", String.class)
                .invoke(null, model);
            Arrays.sort(acmds, comparator);
            final int nClass = acmds.length;
            System.out.println("");
            System.out.println("# of attr cmd class': " + nClass);
            int nUnknown = 0;
            for(int i=0; i<nClass; ++i) {
                IAttributeCmdClassification acmd = acmds[i];
                // Unknown classifications are counted instead of printed, and that count is shown
                // only when it is above zero.
                if(acmd.getCmdClassification() != IAttributeCmdClassification.UNKNOWN_CLS)
                    System.out.println(acmd.toString());
                else ++nUnknown;
            }
            if(nUnknown>0) System.out.println("# unknown classifications: " + nUnknown);
        } catch(InvocationTargetException e) {
            // Reflection wraps exceptions thrown by the called method, so the cause's stack trace
            // is printed instead of the wrapper's.
            e.getTargetException().printStackTrace();
            exitCode = 1;
        } catch(Exception e) {
            System.out.println("(" + e.getClass().getName() + ") " + e.getMessage());
            e.printStackTrace(System.out);
            exitCode = 1;
        }
        System.exit(exitCode);
    }
}
