/**
 * Holds one collection's descriptive strings and its list of attribute descriptions. The
 * constructor sets nothing, so the strings and attrDesc stay null and attrcount stays 0 until they
 * are assigned. println prints every string and the attribute count between markers, for
 * inspection.
 */
public class CollectionDesc {

    String CollectionName,
            CollectionAlias,
            ContentCharsets,
            ContentLanguages,
            ContentTypes,
            FieldsSupported,
            FieldsWithTypes,
            NumberOfDocuments,
            ScoreRange;

    // list hold in the array
    int attrmax = 256;
    /**
     * Number of valid entries at the start of attrDesc; readers loop only up to this count.
     */
    int attrcount;

    AttributeDesc[] attrDesc;


    public CollectionDesc() {

    }

    public void println() {

        System.out.println("************* Collection Desc *******************");
        System.out.println("*** "+CollectionName+" ***");
        System.out.println("*** "+CollectionAlias+" ***");
        System.out.println("*** "+ContentCharsets+" ***");
        System.out.println("*** "+ContentLanguages+" ***");
        System.out.println("*** "+ContentTypes+" ***");
        System.out.println("*** "+FieldsSupported+" ***");
        System.out.println("*** "+FieldsWithTypes+" ***");
        System.out.println("*** "+NumberOfDocuments+" ***");
        System.out.println("*** "+ScoreRange+" ***");
        System.out.println("*** "+attrcount+" ***");

    }

    public void performCommand(String command, java.lang.Object object) {
        // not used
    }

}
