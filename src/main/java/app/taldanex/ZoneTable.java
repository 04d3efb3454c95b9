package app.taldanex;

public final class ZoneTable extends BaseTable implements Refreshable {

    public static ZoneTable getInstance() {
        return instance == null ? instance = new ZoneTable() : instance;
    }

    public final void refreshAll() {
        TowerTable.getInstance().refresh();
        // Only holder entries from SCOPE[3] onward are refreshed; earlier ones are skipped.
        for (int i = SCOPE[3]; i < holder.length; i++)
            holder[i].refresh();
    }
}
