package weblogic.marathon.old.model;

public class CMRField extends CMField {

    public CMRField() {

        super();
        
    }

    /**
     * Constructs a new container managed relation field.
     * @param incoming_name the field name.
     * @param incoming_fk the field type.
     * @param cardinality the column name.
     * @param related_ejb the column type.
     */
    public CMRField(String incoming_name, 
                    String incoming_fk, 
                    String cardinality, 
                    String related_ejb)	{
        
        // Relation data goes into the base slots: foreign key as type, cardinality as column,
        // related EJB as column type. isCMP is always false.
        super(incoming_name, 
              incoming_fk /* type */, 
              cardinality /* column */, 
              related_ejb /* column type */, 
              false /* isCMP */);
        
    }

    private static void p(String s) { System.out.println("[CMRField] " + s); }

}
