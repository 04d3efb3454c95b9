package app.taldanex;

import taldanex.StringCodec;
import app.main.BitGrid;

public final class MenuBuilder
  implements Menu
{

  // Builds the option group and hands it to BitGrid.
  public final void build()
  {
    // Options take labels[0] through labels[6] in order, so labels needs at least seven entries.
    ElementGroup grp;
    (grp = new ElementGroup(StringCodec.decode("1E380B0945"))).addElement(
      new Option(
        StringCodec.decode("2A94D4C45E146558ABD700"),
        this,
        labels[0],
        null));
    grp.addElement(
      new Option(
        StringCodec.decode("29001A0810785E57011B"),
        this,
        labels[1],
        null));
    // The suffix is chosen from GameSettings.enabled at build time, so the label keeps that state
    // until build runs again.
    grp.addElement(new Option(new StringBuilder(StringCodec.decode("29001A08107A59D1D2C21A6D")).
      append(
        GameSettings.enabled ? StringCodec.decode("2A94D4CA44")
          : StringCodec.decode("3C94D4C844")).
      toString(), this, labels[2], null));
    grp.addElement(new Option(StringCodec.decode("2C1C4E24584148D1D3F600"),
      this,
      labels[3],
      null));
    grp.addElement(new Option(new StringBuilder(StringCodec.decode("2F1A0C06535F3B")).
      append(
        PlayerSettings.active ? StringCodec.decode("2A94D4CA44")
          : StringCodec.decode("3C94D4C844")).
      toString(),
      this,
      labels[4],
      null));
    grp.addElement(new Option(StringCodec.decode("2B1D8FDC9957117EACF600001070F290061D4E24585B11F4F894D5E01060D08BC5"),
      this,
      labels[5],
      null));
    grp.addElement(new Option(StringCodec.decode("3C1D07868A8B45102494D4CA40"),
      this,
      labels[6],
      null));
    // The group is handed over only after all seven options are added.
    BitGrid.add(grp);
  }
}
