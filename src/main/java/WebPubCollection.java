/**
 * Describes a fixed collection named web_htm with the alias WebPub by filling the inherited
 * descriptor fields. These hold the charset, language, content types, field codes with their
 * display names and types, a zero document count and a 0..100 score range.
 */
public class WebPubCollection extends CollectionDesc {
    
    static final String COLLECTION_NAME = "web_htm";
    static final String COLLECTION_ALIAS = "WebPub";
    boolean advanced = false;
    
    public WebPubCollection() {
        CollectionName      = COLLECTION_NAME;
        CollectionAlias     = COLLECTION_ALIAS;
        ContentCharsets     = "8859" ;
        ContentLanguages    = "english";
        ContentTypes        = "text/plain,text/html";
        // FieldsWithTypes pairs with this list by position: both hold seventeen entries, and both
        // include the recent-author entry twice.
        FieldsSupported     = "CM_AUTHOR,CM_TITLE,CM_URI,CM_PPATH,CM_MDATE,CM_CDATE,CM_SIZE,CM_OWNER,CM_COUNTER,CM_VERSION,CM_LINK_STAT,CM_LOCK_STAT,CM_LOCK_OWNER,CM_RECENT_AUTHOR,CM_RECENT_AUTHOR,CM_RECENT_COMMENT,CM_VERSIONED" ;
        FieldsWithTypes     = "Author{TXT},Title{TXT},URI{TXT},Path{TXT},Modified Date{DAT},Creation Date{DAT},Size{NUM},Owner{TXT},Number of Hits{NUM},Version{TXT},Link Status{TXT},Lock Status{TXT},Lock Owner{TXT},Recent Author{TXT},Recent Author{TXT},Recent Comment{TXT},Versioned{TXT}";
        NumberOfDocuments   = "0";
        ScoreRange          = "0..100";
    }
}
