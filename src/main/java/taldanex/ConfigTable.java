package taldanex;
import javax.microedition.lcdui.CommandListener;

public final class ConfigTable implements CommandListener
{
    // fills the table with its default values
    private static void initTable() {
        // Each call allocates a new 11-entry array, discarding any values set before.
        table = new int[11];
        table[0] = 1000;
        table[1] = 1;
        table[2] = 0;
        table[3] = 2;
        table[4] = 7;
        table[5] = 3;
        table[6] = 4;
        table[7] = 5;
        table[8] = 6;
        table[9] = 500;
        table[10] = 5000;
    }
}
