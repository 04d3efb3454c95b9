/*
 * Carries public record fields and answers id checks from a shared static int array, filled when
 * the class loads after Static.regClass(113). Each isId method compares id with one entry,
 * returning codes[1] != 0 on a match and codes[2] != 0 otherwise.
 */
package app.taldanex;

import taldanex.Item;

import unnamed.Static;

public final class Table {
    public String label;
    public String[] aliases;
    public int count;
    public int size;
    public int id;
    public byte flag;
    public int depth;
    public String name;
    public Item[] slots;
    
    private static int[] codes;
    
    static {
        Static.regClass(113);
        initStatics();
    }
    
    public static void initStatics() {
        Table.codes = new int[5];
        Table.codes[0] = 2;
        Table.codes[1] = 1;
        Table.codes[2] = 0;
        Table.codes[3] = 3;
        Table.codes[4] = 4;
    }
    
    /**
     * Until initStatics runs again, every isId method throws NullPointerException.
     */
    public static void clearStatics() {
        Table.codes = null;
    }
    
    public final boolean isId3() {
        // With the initStatics values, this is true only for id 3, since codes[1] is 1 and
        // codes[2] is 0.
        return (this.id == Table.codes[3]) ? (Table.codes[1] != 0) : (Table.codes[2] != 0);
    }
    
    public final boolean isId2() {
        return (this.id == Table.codes[0]) ? (Table.codes[1] != 0) : (Table.codes[2] != 0);
    }
    
    public final boolean isId4() {
        return (this.id == Table.codes[4]) ? (Table.codes[1] != 0) : (Table.codes[2] != 0);
    }
}
