package app.taldanex;
import javax.microedition.lcdui.CommandListener;

public final class ScoreTable implements CommandListener {

    // Fills the eleven-entry score table with its starting values.
    private static void initScores() {
        (scores = new int[11])[0] = 1000;
        // Slots 1 to 8 hold 0 to 7 once each; any earlier array was replaced above.
        scores[1] = 1;
        scores[2] = 0;
        scores[3] = 2;
        scores[4] = 7;
        scores[5] = 3;
        scores[6] = 4;
        scores[7] = 5;
        scores[8] = 6;
        scores[9] = 500;
        scores[10] = 5000;
    }
}
