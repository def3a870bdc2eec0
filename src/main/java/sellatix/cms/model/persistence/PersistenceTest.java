/*
 * PersistenceTest is a command-line run of StateDAO against a database given by URL, user and
 * password. It builds objects of this class with nested fields, then saves, retrieves,
 * batch-saves, counts and deletes them under several model identities. Each result is printed next
 * to the value the run expects, so a person judges correctness by reading the output. toString
 * prints every field, with map entries sorted by key, so original and retrieved objects can be
 * compared line by line. Any failure stops the run and prints the innermost wrapped cause.
 */
package sellatix.cms.model.persistence;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.StateBatchInfo;
import sellatix.util.id.INetwideModelTypeIdentity;
import sellatix.util.id.INetwideNodeIdentity;
import sellatix.util.id.ModelIdentityFactory;
import sellatix.util.id.NetwideModelIdentity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

public class PersistenceTest extends Bar implements Serializable
{
    private String s1;
    private int i1;
    private int[] ia1;
    private String s2;

    private ArrayList l1;
    private HashMap h1;
    /**
     * Because t1 is transient, Java serialization skips it, and a copy restored that way shows 0.
     */
    private transient int t1;
    static int I1;

    public PersistenceTest(String parentName, String name, String s1, int i1, int[] ia1, String s2, ArrayList l1, HashMap h1, int t1)
    {
        super(parentName, name);
        this.s1 = s1;
        this.i1 = i1;
        this.ia1 = ia1;
        this.s2 = s2;
        this.l1 = l1;
        this.h1 = h1;
        this.t1 = t1;
    }

    public String toString()
    {
        StringBuffer str = new StringBuffer();

        // The identity hash code tells the retrieved instance apart from the original even when
        // all other lines match.
        str.append("hash code: 0x" + Integer.toHexString(hashCode()) + "\n");
        str.append(super.toString());
        str.append("s1: '" + s1 + "'\n");
        str.append("i1: " + i1 + "\n");
        // ia1, l1 and h1 must be non-null, or building the string throws a NullPointerException.
        for (int i = 0; i < ia1.length; i++)
        {
            str.append("ia1[" + i + "]: " + ia1[i] + "\n");
        }

        str.append("s2: '" + s2 + "'\n");

        for (int i = 0; i < l1.size(); i++)
        {
            str.append("l1[" + i + "]: " + l1.get(i) + "\n");
        }

        // The keys are sorted so the map prints in a stable order; this requires mutually
        // comparable keys, such as the strings "8" and "9" used below.
        TreeSet treeSet = new TreeSet();
        treeSet.addAll(h1.keySet());
        int i = 0;
        for (Iterator iter = treeSet.iterator(); iter.hasNext(); i++)
        {
            Object key = iter.next();
            str.append("h1(" + key + "): " + h1.get(key) + "\n");
        }
        str.append("t1: " + t1 + "\n");

        return str.toString();
    }

    public static void main(String[] params)
    {
        // With fewer than three arguments, the run prints its usage and exits with status 0.
        if (params.length < 3)
        {
            System.out.println("sellatix.cms.model.persistence.PersistenceTest database user password");
            System.exit(0);
        }

        String url = params[0];
        String user = params[1];
        String password = params[2];

        StateDAO sd;
        try
        {
            sd = new StateDAO(url, user, password);
            // init() is called here without a streamer or context.
            sd.init();

            ArrayList arrayList = new ArrayList();
            arrayList.add(new Integer(5));
            arrayList.add(new Integer(6));
            arrayList.add(new Integer(7));

            HashMap hashMap = new HashMap();
            hashMap.put("8", new Integer(8));
            hashMap.put("9", "9");

            // obj1 and obj1a differ only in s1. Every object shares the same list and map
            // instances.
            PersistenceTest obj1 = new PersistenceTest("foo", "bar", "obj1", 1, new int[]{2, 3}, "4", arrayList, hashMap, 1);
            PersistenceTest obj1a = new PersistenceTest("foo", "bar", "obj1a", 1, new int[]{2, 3}, "4", arrayList, hashMap, 1);
            PersistenceTest obj1b = new PersistenceTest("foo", "bar", "obj1b", 21, new int[]{22, 23}, "24", arrayList, hashMap, 1);
            PersistenceTest obj1c = new PersistenceTest("foo", "bar", "obj1c", 25, new int[]{26, 27}, "28", arrayList, hashMap, 1);
            PersistenceTest obj1d = new PersistenceTest("foo", "bar", "obj1d", 29, new int[]{30, 31}, "32", arrayList, hashMap, 1);
            // obj1c2 reuses the s1 value "obj1c" but has different numbers, so the batch holds two
            // objects with equal names.
            PersistenceTest obj1c2 = new PersistenceTest("foo", "bar", "obj1c", 33, new int[]{34, 35}, "36", arrayList, hashMap, 1);

            PersistenceTest[] objs1 = {obj1b, obj1c, obj1d, obj1c2};

            NetwideModelIdentity id1;
            int nid = 1;
            int mid = 2;
            int runtimeId = 3;

            ModelIdentityFactory factory = ModelIdentityFactory.instance();
            // id1 is built from nid 1, mid 2 and runtimeId 3.
            id1 = factory.createNetwideModelIdentity(nid, mid, runtimeId);

            System.out.println("");
            System.out.println("*******************");
            System.out.println("original obj1:");
            System.out.println(obj1);
            sd.save(id1, obj1);

            // After a single save, one row is expected.
            int count = sd.retrieveCount(id1);
            System.out.println("# db count (should be 1): " + count);

            PersistenceTest persistenceTest;
            persistenceTest = (PersistenceTest)sd.retrieve(id1, null);

            System.out.println("");
            System.out.println("*******************");
            System.out.println("retrieved obj1:");
            System.out.println(persistenceTest);

            StateBatchInfo[] batch = new StateBatchInfo[objs1.length];

            for (int i = 0; i < batch.length; i++)
            {
                StateBatchInfo info = new StateBatchInfo();
                // Each entry is spaced four values apart so the identities never collide. For
                // example, i = 0 gives 21, 22, 23 with sequence 24, and i = 3 gives 33, 34, 35
                // with sequence 36.
                info.id = factory.createNetwideModelIdentity(21 + 4 * i, 22 + 4 * i, 23 + 4 * i);
                info.state = objs1[i];
                info.seqNum = new Long(24 + 4 * i);
                batch[i] = info;
            }

            sd.batchSave(batch);

            // Each batch entry is read back, and only the entries that are missing are reported.
            for (int i = 0; i < batch.length; i++)
            {
                StateBatchInfo info = batch[i];
                Object o = sd.retrieve(info.id, null);
                if (o == null)
                {
                    System.out.println("error: did not find batch obj for: " + info.id);
                }
            }

            int expected;
            //
            // expected delete # rows is 1
            //

            expected = 7;

            // The value of expected is passed as the sequence number that qualifies this delete,
            // and it is then printed as the number retrieveSequenceNum should report.
            int rowsDeleted = sd.delete(id1, (long)expected);
            System.out.println("# rows deleted (should be 1): " + rowsDeleted);

            long sn = sd.retrieveSequenceNum(id1, -1l);
            System.out.println("# db seq # (should be " + expected + "): " + sn);

            count = sd.retrieveCount(id1);
            System.out.println("# db count (should be 0): " + count);

            //
            // expected delete # rows is 0; obviously, because the object 
            // should have only had one row.
            //

            rowsDeleted = sd.delete(id1);
            System.out.println("# rows deleted (should be 0): " + rowsDeleted);

            // According to IStateDAO, save returns true when it inserts rather than replaces.
            boolean insert = sd.save(id1, obj1);
            System.out.println("insert happened (should return true): " + insert);

            // The cast selects the type-wide overload, which deletes every row of id1's model type
            // rather than only id1's row.
            rowsDeleted = sd.delete((INetwideModelTypeIdentity)id1);
            System.out.println("# rows deleted (should be 1): " + rowsDeleted);

            persistenceTest = (PersistenceTest)sd.retrieve(id1, null);
            if (persistenceTest == null)
            {
                System.out.println("obj3 null as expected");
            }

            sd.save(id1, obj1);

            // id2 shares nid 1 and runtimeId 3 with id1 but uses model 3.
            NetwideModelIdentity id2 = factory.createNetwideModelIdentity(1, 3, 3);
            sd.save(id1, obj1);
            sd.save(id2, obj1a);

            // id1 is now saved twice, with the second save replacing the first, and id2 once; the
            // expected 2 counts those two rows.
            int affectedRows = sd.deletePartition(id2);
            System.out.println("deletePartition(mid2) returned (should return 2): " + affectedRows);

            // Node 4 holds no rows, so false is expected. The next two calls move node 1 to 6 and
            // back, so that later identities using node 1 still match.
            boolean ok = sd.changeNodeId(4, 5);
            System.out.println("changeNodeId(4,5) returned (should be false): " + ok);

            ok = sd.changeNodeId(1, 6);
            System.out.println("changeNodeId(1,6) returned (should be true): " + ok);

            ok = sd.changeNodeId(6, 1);
            System.out.println("changeNodeId(6,1) returned (should be true): " + ok);

            int nodeId = 1;
            int modelId = 3;

            NetwideModelIdentity id0 = factory.createNetwideModelIdentity(nodeId, modelId, 5);
            NetwideModelIdentity id11 = factory.createNetwideModelIdentity(nodeId, modelId, 6);

            // ContextFactory counts its find calls and returns null for each one.
            ContextFactory cf = new ContextFactory();

            sd.save(id1, obj1);
            sd.save(id0, obj1);
            sd.save(id11, obj1);

            cf.count = 0;
            // The expected count of 2 covers id0 and id11, which share node 1 and model 3; id1
            // uses model 2.
            sd.bulkRetrieve(id0, cf);
            System.out.println("context factory count (should be 2): " + cf.count);

            cf.count = 0;
            // The node-wide lookup is expected to reach all three rows saved on node 1.
            sd.bulkRetrieve((INetwideNodeIdentity)id0, cf);  // node-wide retrieve
            System.out.println("context factory count (should be 3): " + cf.count);

            // This removes the rows on id2's node (node 1), and the count is only printed.
            rowsDeleted = sd.delete((INetwideNodeIdentity)id2);
            System.out.println("system wide node delete deleted: " + rowsDeleted + " rows");

            // With node 1 deleted, id1 has no row left, so IStateDAO's not-found value of -1 is
            // expected.
            int i = (int)sd.retrieveSequenceNum(id1, -1);
            System.out.println("sequence number (should be -1): " + i);

            sd.delete();
            System.out.println("*** completed tests");

        }
        catch (Throwable t)
        {
            // This unwraps nested CTCUserException targets until a different exception type or a
            // null target is reached.
            while (t instanceof CTCUserException)
            {
                Throwable target = ((CTCUserException)t).getTargetException();
                if (target == null)
                {
                    break;
                }
                t = target;
            }

            System.out.println(t.getMessage());

            // The stack trace goes to standard output along with the message.
            t.printStackTrace(System.out);
        }
    }
}
