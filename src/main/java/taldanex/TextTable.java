package taldanex;

import unnamed.Static;

final public class TextTable
{
    private static int [] table ;
    static
    {
    	Static.regClass(133);
        initStatics();
    }
    public static void initStatics()
    {
	table = new  int[5];
	table[0] = 22;
	table[1] = 6;
	table[2] = 1000;
	table[3] = 23;
	table[4] = 7;


    }
    public static void clearStatics()
    {
	// After this, the (id, value) constructor throws NullPointerException until initStatics() runs
	// again.
	table = null;
    }

    public TextTable()
    {
	
	}
        public final String text()
        {
	    return TextUtil.compose(entry.label,
		    StringCodec.decode("4B"),
		    String.valueOf ( value ));
        }
    public byte kind;
    public int value;
    public TextTable(int id, int value)
    {
	// ids 22 and 23 are mapped to 6 and 7, with the value multiplied by 1000
	if ( id == table[0] )
	    {
		id = table[1];
		// Example: id=22, value=5 selects entries[6] with value 5000.
		value *= table[2];
	    } 
	if ( id == table[3] )
	    {
		id = table[4];
		value *= table[2];
	    } 
	this.value = value;	
	// Other ids index entries unchanged.
	entry = CacheOwner.getInstance().entries[ id ];
    }
    public LabelTable entry;
}
