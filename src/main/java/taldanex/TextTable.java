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
	// After this, the (n, s) constructor throws NullPointerException until initStatics() runs
	// again.
	table = null;
    }

    public TextTable()
    {
	
	}
        public final String text()
        {
	    return TextUtil.compose(helper.label,
		    StringCodec.decode("4B"),
		    new StringBuffer(String.valueOf ( scale )).toString());
        }
    public byte kind;
    public int scale;
    public TextTable(int n, int s)
    {
	// ids 22 and 23 are mapped to 6 and 7, with the scale multiplied by 1000
	if ( n == table[0] )
	    {
		n = table[1];
		// Example: n=22, s=5 selects entries[6] with scale 5000.
		s *= table[2];
	    } 
	if ( n == table[3] )
	    {
		n = table[4];
		s *= table[2];
	    } 
	scale = s;	
	// Other ids index entries unchanged.
	helper = CacheOwner.getInstance().entries[ n ];
    }
    public LabelTable helper;
}
