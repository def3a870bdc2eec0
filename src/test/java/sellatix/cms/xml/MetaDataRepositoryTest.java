package sellatix.cms.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import sellatix.cms.idl.OpticsTopology.sOscRingParams;
import sellatix.cms.model.CTCUserException;

/**
 * The XML layer's metadata as the program loads it: CTCMetaData.ini and ExpandedCTCTypeInfo.xml
 * from the class path, then the lookups BaseModelHelper makes to choose between a model's public
 * method and an attribute.
 */
public class MetaDataRepositoryTest {
    /**
     * The metadata is keyed by fully qualified class names.
     */
    private static final String RING = "sellatix.cms.model.DwdmRingModelDelegate";
    private static MetaDataRepository repository;

    @BeforeClass
    public static void loadFromTheClassPath() throws Exception {
        // Loaded once for all tests of the class. Every later lookup reads this repository.
        repository = MetaDataRepository.getInstance(false);
        assertNotNull("type info not loaded", repository.getTypeInfoRepository());
    }

    /** A command's argument tags name the parameters, in any order. */
    @Test
    public void aCommandFindsTheModelsPublicMethodByItsArgumentNames() throws Exception {
        // The argument names are given out of their declared order.
        MethodTypeInfo mti = repository.getInfoForPublicMethod(RING, "createRingId",
            new String[] {"oscport2_", "ringId_", "oscport1_"});
        assertNotNull(mti);
        assertEquals(3, mti.getNumParms());
        assertEquals(RING + ".createRingId", mti.getFullyQualifiedMethodName());
        // an unknown argument name: no public method, the helper treats it as an attribute
        assertNull(repository.getInfoForPublicMethod(RING, "createRingId",
            new String[] {"ringId_", "oscport1_", "port"}));
    }

    /** ProxyTunnelsModel declares no method of its own; it takes TunnelsModel's from "extends". */
    @Test
    public void aSubclassInheritsTheMethodsOfItsBaseType() throws Exception {
        // The qualified name keeps the subclass that was asked for, not the base type.
        MethodTypeInfo mti = repository.getInfoForPublicMethod("sellatix.cms.model.ProxyTunnelsModel",
            "addTunnel", new String[] {"t"});
        assertNotNull(mti);
        assertEquals("sellatix.cms.model.ProxyTunnelsModel.addTunnel", mti.getFullyQualifiedMethodName());
    }

    @Test
    public void aMethodIsPublicOnlyForItsOwnArgumentTypes() {
        // The argument types must match: deleteRingId is public for sOscRingParams but not for
        // String.
        assertTrue(repository.isPublicMethodByType(RING, "deleteRingId", new Class[] {sOscRingParams.class}));
        assertFalse(repository.isPublicMethodByType(RING, "deleteRingId", new Class[] {String.class}));
    }

    @Test
    public void unknownClassesAndKeysGiveTheProgramsError() {
        try {
            // An unknown class is refused before the other arguments, here null, are used.
            repository.getTypeInfoRepository().lookupMethodTypeInfo("sellatix.cms.model.NoSuchModel",
                "getName", null, null);
            fail("an unknown class was looked up");
        } catch (CTCUserException e) {
            // The message is exactly the class name followed by " not found".
            assertEquals("sellatix.cms.model.NoSuchModel not found", e.getMessage());
        }
        try {
            // The key has the form "<class>$<attribute>". The error names it with ".IsAction"
            // added.
            repository.isAction("sellatix.cms.model.NoSuchModel$Attr");
            fail("an unknown attribute has metadata");
        } catch (CTCUserException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(
                "MetaData not found for sellatix.cms.model.NoSuchModel$Attr.IsAction"));
        }
    }
}
